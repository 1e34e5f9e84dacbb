// Compile-only shapes for DraggableScrollState (a copy of Compose foundation's internal scrolling node logic, which nothing constructs): only the members it calls; the shapes throw if run.
package unnamed

import androidx.compose.foundation.MutatePriority

/** The priority a scroll runs with (Compose's own enum). */
@Suppress("ClassName")
typealias q84 = MutatePriority

@Suppress("ClassName", "UNUSED_PARAMETER", "FunctionName")
object DraggableScrollShapes {
    /** The scrolling logic: whether it can scroll each way, and the scroll call. */
    abstract class ul5 {
        abstract fun d(): Boolean
        abstract fun b(): Boolean
        abstract suspend fun c(priority: q84, block: an4)
    }

    /** The overscroll effect's fling hook. */
    abstract class wp {
        abstract suspend fun b(velocity: Long, block: am5)
    }

    /** The fling behaviour. */
    abstract class hk1

    /** The overscroll effect. */
    abstract class hu4

    /** The scroll scope: scrolls by a main-axis delta and returns what it consumed. */
    abstract class il5 {
        abstract fun a(delta: Float): Float
    }

    /** The scope used before a scroll starts. */
    object NoOpScrollScope : il5() {
        override fun a(delta: Float): Float = throw UnsupportedOperationException()
    }

    /** A nested-scroll connection node. */
    abstract class ec4 {
        abstract val h0: Boolean
        abstract fun G(source: Int, available: Long): Long
        abstract fun W(source: Int, consumed: Long, available: Long): Long
        abstract suspend fun t(velocityX: Long, velocityY: Long): ms6?
        abstract suspend fun a0(velocity: Long): ms6?
    }

    /** Finds the attached ancestor connection of a node. */
    object im7 {
        fun a(node: ec4): Any? = throw UnsupportedOperationException()
    }

    /** Offset arithmetic on packed offsets, as PackedOffset does it. */
    object dg4 {
        fun e(a: Long, b: Long): Long = PackedOffset.minus(a, b)
        fun f(a: Long, b: Long): Long = PackedOffset.plus(a, b)
        fun g(scale: Float, a: Long): Long = PackedOffset.times(scale, a)
        fun a(packed: Long, value: Float, mask: Int): Long = PackedOffset.pack(packed, value, mask)
    }

    /** A packed velocity. */
    class ms6(val a: Long) {
        companion object {
            fun a(velocity: Long, x: Float, y: Float, mask: Int): Long = throw UnsupportedOperationException()
        }
    }

    /** The velocity left over by a fling. */
    class l75 {
        var U: Long = 0L
    }

    class zl5(state: DraggableScrollState)

    class bf4(frames: Int, state: DraggableScrollState)

    /** The fling block run inside the scroll. */
    class yl5(state: DraggableScrollState, remaining: l75, velocity: Long, completion: Any?) : (Any?, Any?) -> Any? {
        override fun invoke(scope: Any?, completion: Any?): Any? = throw UnsupportedOperationException()
    }

    /** The fling through the overscroll effect. */
    class am5(state: DraggableScrollState, completion: Any?) {
        suspend operator fun invoke(velocity: Long): Any? = throw UnsupportedOperationException()
    }

    /** The scroll block run under the scrolling logic. */
    class an4(state: DraggableScrollState, block: Function2<Any?, Any?, Any?>, completion: Any?, flags: Int)
}
