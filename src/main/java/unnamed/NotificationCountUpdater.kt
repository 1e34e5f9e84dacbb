/*
 * Recounts posted notifications per package behind a debounced trigger, with variant choosing the
 * job. Case 1 sends Unit into the listener's event channel. Case 0 reads that same channel, lets
 * through only the last value of a burst once 1000 ms pass without a new one, and hands it to a
 * FlowEmitter. Any other variant rebuilds the shared notificationCache from the listener's active
 * notifications, then broadcasts a menu update on the main thread.
 */
package unnamed

import com.obvania.buttonmaster.service.ServiceNotificationListener
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class NotificationCountUpdater(
    private val listener: ServiceNotificationListener,
    completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            0 -> {
                (listener.eventChannel as Channel<Any?>).consumeAsFlow().debounce(1000L)
                    .collect(FlowEmitter(15, listener))
            }
            1 -> {
                (listener.eventChannel as Channel<Any?>).send(Unit)
            }
            else -> {
                try {
                    val map = ServiceNotificationListener.notificationCache
                    // The cache is emptied first, so a package with no remaining notifications
                    // drops out instead of keeping a stale count.
                    map.clear()
                    
                    val active = listener.activeNotifications
                    if (active != null) {
                        for (sbn in active) {
                            val pkg = sbn.packageName
                            if (!ServiceNotificationListener.isSuppressed(listener, sbn)) {
                                // A package missing from the map starts at 0, so three
                                // unsuppressed notifications from one package leave it mapped to
                                // 3.
                                val old = map[pkg] as Int? ?: 0
                                map[pkg] = old + 1
                            }
                        }
                    }
                    
                    // Open menus rebuild their items, which copy the new counts as their dots.
                    withContext(Dispatchers.Main) {
                        BroadcastSender.of(listener).send(Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED"))
                    }
                    
                } catch (e: Exception) {
                    val tag = listener.tag
                    IntentFactory.error("updateNotificationCount ", e.message, tag)
                }
            }
        }
    }
}
