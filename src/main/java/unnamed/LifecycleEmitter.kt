package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LifecycleEmitter<T>(private val owner: EmitterOwner<T>) {

    suspend fun emit(collector: FlowCollector<LifecycleEvent>, observerCount: Int) {
        val delayMs = owner.stopDelayMs
        // With any observer present only START is sent; the delays apply only once none remain.
        if (observerCount > 0) {
            collector.emit(LifecycleEvent.START)
            return
        }
        DelayHelper.delay(owner.startDelayMs)
        // A STOP precedes the replay-cache reset only when a positive stop delay is set.
        if (delayMs > 0) {
            collector.emit(LifecycleEvent.STOP)
            DelayHelper.delay(delayMs)
        }
        collector.emit(LifecycleEvent.STOP_AND_RESET_REPLAY_CACHE)
    }

    /**
     * Compile-only shape of kotlinx.coroutines' StartedWhileSubscribed (private), whose stop timeout and
     * replay expiration this copy reads under these names; nothing constructs this copy, and it throws.
     */
    class EmitterOwner<T> {
        val stopDelayMs: Long
            get() = throw UnsupportedOperationException()
        val startDelayMs: Long
            get() = throw UnsupportedOperationException()
    }
}
