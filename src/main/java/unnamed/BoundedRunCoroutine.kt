package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs the owner's bounded loop on a fresh copy of its state and reports how it ended.
 */
internal class BoundedRunCoroutine(
    private val owner: RunController,
    private val arg: Any?,
    private val resultRef: RunSpec,
    private val bound: Long,
    private val block: ((RunState) -> Unit)?
) {
    suspend fun run(): RunResult {
        val m = resultRef
        val controller = owner
        try {
            controller.state.vector = controller.config.videoSource.invoke(arg)

            val target = m.target
            controller.targetState.setValue(target)
            controller.runningState.setValue(true)

            val current = controller.state
            // The loop works on a copy of the vector, so the controller's own vector is not
            // changed while it runs.
            val videoCtx = RunState(
                current.source,
                current.valueState.getValue(),
                Vectors.copy(current.vector),
                current.startTime,
                Long.MIN_VALUE,
                current.running
            )

            val flagHolder = BoundFlag()
            val playBlock = RunStep(controller, videoCtx, block, flagHolder, 0)
            RunLoop.run(videoCtx, m, bound, playBlock)

            // BoundReached only if the loop set flagHolder.reached; otherwise the run counts as
            // Finished.
            val status = if (flagHolder.reached) RunEndReason.BoundReached else RunEndReason.Finished
            RunController.finish(controller)
            return RunResult(videoCtx, status)
        } catch (e: CancellationException) {
            RunController.finish(controller)
            throw e
        }
    }
}
