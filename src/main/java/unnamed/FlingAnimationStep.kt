package unnamed

class FlingAnimationStep(
    val state: k3,
    val stiffness: Float
) {

    // Animates from the current value to the anchor position of the target, if that position is known.
    suspend fun run(dragScope: jm, anchors: uv3, target: Any?): Any? {
        val targetValue = anchors.d(target)

        // A NaN position means the target has no anchor, and nothing animates.
        if (!targetValue.isNaN()) {
            val lastValue = j75()
            // A NaN current value makes the animation start from 0.
            val startValue = if ((state.j as dz5).g().isNaN()) 0.0f else (state.j as dz5).g()
            lastValue.U = startValue
            val spec = state.c as hv
            SuspendAnimationKt.animate(startValue, targetValue, stiffness, spec, qk(dragScope, 1, lastValue))
        }

        return Unit
    }

    // Compile-only shapes: the anchored draggable's state (its offset and animation spec), its drag scope and anchors,
    // the float holder of the last animated value, the offset's float state, the spec and the frame block handed to
    // SuspendAnimationKt.animate (Compose foundation and animation internals under their short names); nothing constructs this step here.
    class k3(val j: Any?, val c: Any?)

    interface jm

    interface uv3 {
        fun d(target: Any?): Float
    }

    class j75 {
        var U: Float = 0f
    }

    interface dz5 {
        fun g(): Float
    }

    interface hv

    class qk(val scope: jm, val kind: Int, val value: j75) {
        init {
            throw UnsupportedOperationException()
        }
    }
}
