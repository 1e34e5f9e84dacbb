package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Launches the start work, waits for the owner's result and emits the matching end entry,
 * or a start and end pair when the start work was still running.
 */
internal object ReportingCollector {
    suspend fun collect(
        scope: CoroutineScope,
        owner: CoroutineSource,
        durationMs: Long,
        flow: DispatcherHolder,
        state: ReportState
    ) {
        val pendingJob = scope.launch {
            state.startPending(durationMs, flow)
        }
        val completed = owner.awaitResult()
        // The start work has finished, so the stored pending entry is wrapped as an end entry, or
        // as a fallback entry on failure, and then cleared.
        if (!pendingJob.isActive) {
            val pending = state.pending
            if (pending != null) {
                val end: AnimationSpec = if (completed) WrappedDuration(pending) else FallbackEntry(pending)
                flow.emit(end)
            }
            state.pending = null
        } else {
            // Waiting for the cancellation ensures the start work cannot set pending afterwards.
            // On failure nothing is emitted; on success a start and end pair is emitted.
            pendingJob.cancelAndJoin()
            if (!completed) {
                state.pending = null
            } else {
                val start = Duration(durationMs)
                val wrapped = WrappedDuration(start)
                flow.emit(start)
                flow.emit(wrapped)
                state.pending = null
            }
        }
    }

    // Compile-only shapes: the clickable's press state (its pending press and the delayed press start) and the
    // release and cancel interactions of a press (Compose foundation's PressInteraction.Release and Cancel, on this
    // project's press shape) under made-up names; nothing calls collect here.
    class ReportState {
        var pending: AnimationSpec? = null

        suspend fun startPending(durationMs: Long, flow: DispatcherHolder): Unit = throw UnsupportedOperationException()
    }

    class WrappedDuration(val press: AnimationSpec) : AnimationSpec {
        init {
            throw UnsupportedOperationException()
        }
    }

    class FallbackEntry(val press: AnimationSpec) : AnimationSpec {
        init {
            throw UnsupportedOperationException()
        }
    }
}
