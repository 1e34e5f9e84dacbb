package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.animatedValueSetter(
    target: Any?,
    previous: Any?,
    state: SeekableState,
    transition: TransitionController,
    fraction: Float
) {
    // A changed target restarts the animation. An unchanged target only clears the running one,
    // and returns early if already reached.
    if (target != previous) {
        SeekableState.resetAnimation(state)
    } else {
        state.currentAnimation = null
        if ((state.currentValue as ValueState).value == target) {
            return
        }
    }
    if (target != previous) {
        transition.setTarget(target)
        transition.setPlayTime(0L)
        (state.targetValue as ValueState).value = target
        transition.seek(fraction)
    }
    state.setFraction(fraction)
    // Pending animations are driven from a launched coroutine; otherwise the frame time is reset.
    if (state.pendingAnimations.isNotEmpty()) {
        CoroutineBuilders.launch(this, block = PremiumStateAction(state, null, 17))
    } else {
        state.lastFrameTime = Long.MIN_VALUE
    }
    SeekableState.runAnimation(state)
    state.updateDuration()
}

// Compile-only shapes: Compose animation's seekable transition state (its animation bookkeeping, internal to
// animation-core) and the transition it drives, under the names this copy of its animateTo uses. Nothing calls it
// here; their bodies throw.
abstract class SeekableState {
    abstract var currentAnimation: Any?
    abstract val currentValue: Any?
    abstract val targetValue: Any?
    abstract val pendingAnimations: Collection<Any?>
    abstract var lastFrameTime: Long

    abstract fun setFraction(fraction: Float)

    abstract fun updateDuration()

    companion object {
        fun resetAnimation(state: SeekableState): Unit = throw UnsupportedOperationException()

        fun runAnimation(state: SeekableState): Unit = throw UnsupportedOperationException()
    }
}

interface TransitionController {
    fun setTarget(target: Any?)

    fun setPlayTime(playTimeNanos: Long)

    fun seek(fraction: Float)
}
