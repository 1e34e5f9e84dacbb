package unnamed

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.obvania.buttonmaster.ui.MainApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

/**
 * MainApplication's startup jobs by kind: 0 clears Glide's caches once per app version, 1 collects
 * the system-settings changes, any other kind runs the deferred setup (initLazily) 3 s after start.
 */
class GlideCacheClearJob(
    private val application: MainApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> clearIfNeeded()
            1 -> observeSystemSettings()
            else -> delayThenInit()
        }
    }

    suspend fun clearIfNeeded() {
        val context = application
        val cachedVersion = AppSettings.getInstance().store.prefs.getInt("GlideCacheVersion", 0)
        // Runs once per cache version: the marker is written before clearing, so a failure after
        // this point is not retried.
        if (cachedVersion == 325) return

        AppSettings.getInstance().store.putInt(325, "GlideCacheVersion")
        withContext(Dispatchers.Main) { Glide.get(context).clearMemory() }

        // The disk cache may only be cleared off the main thread
        val glide = Glide.get(context)
        if (Looper.myLooper() != Looper.getMainLooper()) {
            glide.clearDiskCache()
            return
        }
        throw IllegalArgumentException("You must call this method on a background thread")
    }

    suspend fun observeSystemSettings() {
        val channel = application.systemSettingsChangeChannel
        // Bursts of settings changes are debounced by 100 ms before reaching the collector, which
        // refreshes the notification's buttons and an open quick menu.
        channel.receiveAsFlow().debounce(100L).collect {
            ButtonMasterUtils.updateServicesState("MainApplication", false)
            LocalBroadcastManager.getInstance(application)
                .sendBroadcast(Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED"))
        }
    }

    suspend fun delayThenInit() {
        // lazyInit waits 3000 ms.
        delay(3000L)
        MainApplication.initLazily(application)
    }
}
