/*
 * Moves a slider's value toward a target in passes and checks after each pass whether to go again.
 * When no drag is busy and the gap is at least the threshold, it jumps one threshold step in the
 * gap's direction, then animates the rest with a tween of at most 100 ms. Otherwise it scrolls the
 * whole gap at once. After either path, the controller's awaitSettle decides whether the loop
 * repeats, and the frame callback can also ask for another pass through the shared flag.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SliderSnapAnimator(
    private val target: FloatHolder,
    private val current: ObjectHolder<SliderState>,
    private val other: ObjectHolder<DragState>,
    private val threshold: Float,
    private val controller: SliderController,
    private val stepSize: Float,
    private val scope: DraggableScrollState
) {
    suspend fun run(context: DragScope) {
        // Shared with the frame callback, which can set it during the animation to force another
        // pass.
        val shouldContinue = Ref.BooleanRef()
        shouldContinue.element = true
        while (shouldContinue.element) {
            // Cleared first, so a pass ends the loop unless something sets it again.
            shouldContinue.element = false
            val delta = target.value - current.value.value
            val busy = other.value.isBusy
            if (!busy && !(Math.abs(delta) < threshold)) {
                // Jump one threshold-sized step, then animate the remaining distance
                val step = Math.signum(delta) * threshold
                controller.scrollBy(context, step)
                val s = current.value
                val newState = s.copyWithValue(s.value + step)
                current.value = newState
                // Example: target 10, value 0 and threshold 2 leave 8 after the step; with
                // stepSize 0.05 that gives 160 ms, capped to 100.
                var durationMillis = MathUtils.roundToInt(Math.abs(target.value - newState.value) / stepSize)
                if (durationMillis > 100) {
                    durationMillis = 100
                }
                val animationState = current.value
                val targetValue = target.value
                val onFrame = SnapFrameCallback(controller, other, target, scope, shouldContinue, 3)
                val previousValue = FloatHolder()
                // The frame block gets the post-step value as its starting previous value.
                previousValue.value = animationState.value
                AnimationRunner.animateTo(
                    animationState,
                    targetValue,
                    TweenSpecs.tween(durationMillis = durationMillis, easing = Easings.scrollEasing),
                    AnimationFrameBlock(previousValue, controller, context, onFrame, 5)
                )
                if (!shouldContinue.element) {
                    // The settle wait gets what is left of 50 ms after the animation; for example,
                    // 30 ms of animation leaves 20.
                    shouldContinue.element = controller.awaitSettle(other, target, scope, current, 50L - durationMillis)
                }
                continue
            }
            // A small gap or a busy drag skips the animation and scrolls the remaining delta in
            // one call.
            controller.scrollBy(context, delta)
            shouldContinue.element = controller.awaitSettle(other, target, scope, current, 50L)
        }
    }

    // Compile-only shapes: Compose material's slider snapping internals that this copy names (its float holder, the
    // animation state and drag state it reads, the controller that scrolls and waits for the drag to settle, the
    // drag scope, the frame callbacks, the animation runner with its tween spec and easing), internal to material
    // and animation-core. Nothing constructs this animator here; their bodies throw.
    class FloatHolder {
        var value: Float = 0f
    }

    abstract class SliderState {
        abstract val value: Float

        abstract fun copyWithValue(value: Float): SliderState
    }

    abstract class DragState {
        abstract val isBusy: Boolean
    }

    interface DragScope

    abstract class SliderController {
        abstract suspend fun scrollBy(context: DragScope, delta: Float)

        /**
         * Its Boolean result becomes the loop's continue flag.
         */
        abstract suspend fun awaitSettle(
            other: ObjectHolder<DragState>,
            target: FloatHolder,
            scope: DraggableScrollState,
            current: ObjectHolder<SliderState>,
            budgetMillis: Long
        ): Boolean
    }

    class SnapFrameCallback(
        controller: SliderController,
        other: ObjectHolder<DragState>,
        target: FloatHolder,
        scope: DraggableScrollState,
        shouldContinue: Ref.BooleanRef,
        kind: Int
    ) {
        init {
            throw UnsupportedOperationException()
        }
    }

    class AnimationFrameBlock(
        previous: FloatHolder,
        controller: SliderController,
        context: DragScope,
        onFrame: SnapFrameCallback,
        kind: Int
    ) {
        init {
            throw UnsupportedOperationException()
        }
    }

    object AnimationRunner {
        suspend fun animateTo(state: SliderState, targetValue: Float, spec: Any?, block: AnimationFrameBlock): Unit =
            throw UnsupportedOperationException()
    }

    object TweenSpecs {
        fun tween(durationMillis: Int, easing: Any?): Any? = throw UnsupportedOperationException()
    }

    object Easings {
        val scrollEasing: Any? = null
    }
}
