/*
 * Decides, one intent at a time, whether the floating-button overlay runs for the accessibility
 * service. handleIntent holds the mutex, reads a result receiver and flags from the intent, and
 * asks updateOverlay to create or reuse a session and open it. It then publishes the outcome to
 * FloatingButtonUtils.floatingServiceActive, refreshes the session on success and signals the
 * receiver.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.ResultReceiver
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AccessibilityIntentHandler(
    val service: ServiceAppAccessibility,
    val scope: CoroutineScope,
) {
    val sessionFactory: (ServiceAppAccessibility, CoroutineDispatcher, CoroutineScope) -> FloatingButtonSession =
        ::FloatingButtonSession
    /**
     * Reused by later intents; reset to null when opening throws, so the next call builds a fresh
     * session through sessionFactory.
     */
    @JvmField var session: FloatingButtonSession? = null
    val lock = Mutex()

    /**
     * Returns what FloatingButtonSession.open returns. On an exception it closes and drops the
     * session, clears the shared active flag and returns false.
     */
    suspend fun updateOverlay(overlayEnabled: Boolean, initialX: Int, initialY: Int): Boolean {
        return try {
            if (session == null) {
                session = sessionFactory(service, Dispatchers.IO, scope)
            }
            val currentSession = session!!
            FloatingButtonSession.open(currentSession, false, false, overlayEnabled, initialX, initialY)
        } catch (e: Exception) {
            session?.close()
            session = null
            FloatingButtonUtils.floatingServiceActive = false
            false
        }
    }

    suspend fun handleIntent(intent: Intent, applyOverlay: Boolean): Unit? = lock.withLock {
        // API 33 added the typed getParcelableExtra; older releases need the deprecated untyped
        // form.
        val resultReceiver: ResultReceiver? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("resultReceiver", ResultReceiver::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("resultReceiver")
        }
        val intro = intent.getBooleanExtra("intro", false)

        // When applyOverlay is false, no session is created or opened and the state is reported as
        // inactive.
        val newState = if (applyOverlay) {
            val x = intent.getIntExtra("initialX", 0)
            val y = intent.getIntExtra("initialY", 0)
            updateOverlay(intro, x, y)
        } else {
            false
        }
        // Overwrites any value updateOverlay set, so the flag matches the returned state.
        FloatingButtonUtils.floatingServiceActive = newState
        if (newState) {
            try {
                session?.refresh()
            } catch (e: Exception) {
                // A failed refresh does not change the result.
            }
        }

        // Sent with -1 whether or not the overlay opened; a missing receiver is skipped.
        resultReceiver?.send(-1, null)
    }
}
