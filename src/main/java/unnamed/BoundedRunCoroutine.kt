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

    // Compile-only shapes: Compose's Animatable (its internal state, spec, target and running states), the animation
    // state it copies (its states read and set as Java does), its vector copy, the frame loop and step, and the run's
    // end reason and result, all internal to animation-core and named as this copy of Animatable's run names them.
    // Nothing constructs this coroutine here; their bodies throw.
    abstract class RunController {
        abstract val state: RunState
        abstract val config: RunConfig
        abstract val targetState: StateValue
        abstract val runningState: StateValue

        companion object {
            fun finish(controller: RunController): Unit = throw UnsupportedOperationException()
        }
    }

    abstract class RunConfig {
        abstract val videoSource: (Any?) -> Any?
    }

    abstract class RunSpec {
        abstract val target: Any?
    }

    class RunState(
        val source: Any?,
        value: Any?,
        var vector: Any?,
        val startTime: Long,
        finishedTime: Long,
        val running: Boolean
    ) {
        val valueState: StateValue = throw UnsupportedOperationException()
    }

    interface StateValue {
        fun getValue(): Any?

        fun setValue(value: Any?)
    }

    object Vectors {
        fun copy(vector: Any?): Any? = throw UnsupportedOperationException()
    }

    class BoundFlag {
        val reached: Boolean = throw UnsupportedOperationException()
    }

    class RunStep(
        controller: RunController,
        state: RunState,
        block: ((RunState) -> Unit)?,
        flag: BoundFlag,
        kind: Int
    ) : (Long) -> Unit {
        override fun invoke(frameTimeNanos: Long): Unit = throw UnsupportedOperationException()
    }

    object RunLoop {
        suspend fun run(state: RunState, spec: RunSpec, bound: Long, step: (Long) -> Unit): Unit =
            throw UnsupportedOperationException()
    }

    enum class RunEndReason { BoundReached, Finished }

    class RunResult(state: RunState, reason: RunEndReason)
}
