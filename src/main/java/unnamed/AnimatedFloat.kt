package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimatedFloat(
    source: AnimationSource,
) {

    companion object {
        val ZeroVector = AnimationValue(0f)
    }

    var value = 0f

    var velocity: AnimationValue = ZeroVector

    val scope = source[AnimationDispatcher]

    var isAnimating = false

    var startTime = Long.MIN_VALUE

    suspend fun animateToZero(
        finishEstimation: FinishEstimation,
        averageAnimator: AverageAnimator
    ) {
        // Calls must not overlap, because the fields below hold one animation's state.
        if (isAnimating) {
            Preconditions.fail("animateToZero called while previous animation is running")
        }

        // With no provider in the context, the scale defaults to 1.
        val scaleFactor =
            coroutineContext[AnimationStrategyProvider.key]
                ?.getRemainingDurationEstimator() ?: 1f

        isAnimating = true

        try {
            // Step frame by frame while the value is still visibly away from zero
            do {
                if (abs(value) < 0.01f) break

                ContextDispatcher
                    .of(coroutineContext)
                    .awaitFrame(
                        RenderCallback(
                            this,
                            scaleFactor,
                            finishEstimation
                        )
                    )

                averageAnimator.invoke()
            } while (scaleFactor != 0f)

            // A last release frame runs when the loop stopped above the threshold or left a small
            // nonzero value.
            if (abs(value) != 0f) {
                ContextDispatcher
                    .of(coroutineContext)
                    .awaitFrame(
                        ReleaseCallback(
                            this,
                            22,
                            finishEstimation
                        )
                    )

                averageAnimator.invoke()
            }
        } finally {
            startTime = Long.MIN_VALUE
            velocity = ZeroVector
            isAnimating = false
        }
    }

    // Compile-only shapes: the animation's vector value, the key of its dispatcher in the source, the finish
    // estimation and averaging steps, the duration scale element of the coroutine context, the frame clock and the
    // frame callback (Compose animation and foundation internals under made-up names); nothing constructs this
    // AnimatedFloat here.
    class AnimationValue(val value: Float)

    object AnimationDispatcher

    interface FinishEstimation

    interface AverageAnimator {
        fun invoke()
    }

    interface AnimationStrategyProvider : kotlin.coroutines.CoroutineContext.Element {
        fun getRemainingDurationEstimator(): Float

        companion object {
            val key: kotlin.coroutines.CoroutineContext.Key<AnimationStrategyProvider>
                get() = throw UnsupportedOperationException()
        }
    }

    object ContextDispatcher {
        fun of(context: kotlin.coroutines.CoroutineContext): ContextDispatcher = throw UnsupportedOperationException()

        suspend fun awaitFrame(callback: Any): Any? = throw UnsupportedOperationException()
    }

    class RenderCallback(val owner: AnimatedFloat, val scale: Float, val estimation: FinishEstimation) {
        init {
            throw UnsupportedOperationException()
        }
    }
}
