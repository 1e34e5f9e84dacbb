package unnamed

import android.os.Looper
import com.bumptech.glide.Glide
import com.obvania.buttonmaster.ui.MainApplication

internal class GlideCacheClearJob(
    private val application: MainApplication
) {
    suspend fun clearIfNeeded() {
        val context = application
        val cachedVersion = AppSettings.getInstance().store.prefs.getInt("GlideCacheVersion", 0)
        // Runs once per cache version: the marker is written before clearing, so a failure after
        // this point is not retried.
        if (cachedVersion == 325) return

        AppSettings.getInstance().store.putInt(325, "GlideCacheVersion")
        CoroutineBuilders.withContext(MainDispatcher.dispatcher, ApplicationTask(context, null, 0))

        // The disk cache may only be cleared off the main thread
        val glide = Glide.get(context)
        if (Looper.myLooper() != Looper.getMainLooper()) {
            glide.U.f.a().clear()
            return
        }
        ErrorHelper.fail("You must call this method on a background thread")
    }

    suspend fun observeSystemSettings() {
        val channel = application.systemSettingsChangeChannel
        val channelFlow = ChannelSourceFlow(channel, false)
        // Bursts of settings changes are debounced by 100 ms before reaching the collector.
        val debounced = FlowOperators.debounce(channelFlow, DebounceTimeout(0, 100L))
        debounced.collect(SettingsChangeCollector.INSTANCE)
    }

    suspend fun delayThenInit() {
        // lazyInit waits 3000 ms.
        CoroutineUtils2.delay(3000L)
        application.lazyInit()
    }
}
