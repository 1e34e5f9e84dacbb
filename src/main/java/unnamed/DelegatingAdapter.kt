package unnamed

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.recyclerview.widget.RecyclerView
import coil.memory.MemoryCache.Key
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedHashMap

// The 12 other made-up interfaces (library internals, see below) are dropped with their methods.
/**
 * Each override casts target to the type it needs, so an instance must be built with a target
 * matching the callbacks it serves; any other target throws ClassCastException on first use.
 */
class DelegatingAdapter : ShakeListener {
    @JvmField var target: Any? = null

    constructor(view: View) {
        // androidx's keyboard controller: from API 30 it works through the view's
        // WindowInsetsController; older releases use the input method manager.
        target = SoftwareKeyboardControllerCompat(view)
    }

    // (Int) constructor: a StateStore/FixedDelay holder copied from library internals, never constructed

    constructor(target: Any?) {
        this.target = target
    }

    constructor()

    // Coil memory-cache keyers and lookups, gRPC request, Crashlytics settings, in-app messaging timer,
    // RecyclerView/BottomNavigationView/ExtendedFloatingActionButton callbacks: copies of library
    // internals behind 12 made-up interfaces, never constructed or called; removed.

    override fun triggerShakeAction() {
        // Does nothing unless recording is running. Off the main thread, a TaskRunnable3 is posted
        // to the main looper after 100 ms; otherwise recording is stopped at once.
        when (ServiceRecordScreen.isRecordingRunning) {
            true -> when (Looper.myLooper() != Looper.getMainLooper()) {
                true -> Handler(Looper.getMainLooper()).postDelayed(TaskRunnable3(28, this), 100L)
                else -> (target as ServiceRecordScreen).stopRecording()
            }
            else -> {}
        }
    }

    // (more of the same library-internal callbacks, removed)

    fun isSessionsEnabled(): Boolean? {
        val bundle: BaseBundle = target as Bundle
        // Null means the key is absent, which callers can tell apart from an explicit false.
        return when (bundle.containsKey("firebase_sessions_enabled")) {
            true -> bundle.getBoolean("firebase_sessions_enabled")
            else -> null
        }
    }
}
