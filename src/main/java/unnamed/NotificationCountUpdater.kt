package unnamed

import com.obvania.buttonmaster.service.ServiceNotificationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationCountUpdater(
    private val variant: Int,
    private val listener: ServiceNotificationListener,
) {
    suspend fun run() {
        // The variant picks the behaviour: 0 collects refresh events, 1 emits one event, anything
        // else recounts.
        when (variant) {
            0 -> {
                FlowUtils
                    .receive(listener.eventChannel, TickerConfig(0, 1000L))
                    .collect(FlowEmitter(15, listener))
            }
            1 -> {
                listener.eventChannel.emit(Unit)
            }
            else -> {
                try {
                    val map = ServiceNotificationListener.notificationCache
                    // Cleared first so the counts only cover notifications active now, not ones
                    // already dismissed.
                    map.clear()
                    
                    val active = listener.activeNotifications
                    if (active != null) {
                        for (sbn in active) {
                            val pkg = sbn.packageName
                            // Suppressed notifications add nothing, so a package with only
                            // suppressed ones gets no entry.
                            if (!listener.isSuppressed(sbn)) {
                                val old = map[pkg] ?: 0
                                map[pkg] = old + 1
                            }
                        }
                    }
                    
                    withContext(Dispatchers.Main, ErrorReportJob(listener, null, 10))
                    
                } catch (e: Exception) {
                    val tag = listener.tag
                    IntentFactory.error("updateNotificationCount ", e.message, tag)
                }
            }
        }
    }
}
