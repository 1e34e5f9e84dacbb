/*
 * Holds the state of a draggable scroll along one orientation. It moves offsets between packed
 * 64-bit form and main-axis floats, applying reverseDirection in both directions. Scrolls go
 * through the nested-scroll parent before and after the state's own scroll. Flings run through
 * scrollingLogic, optionally wrapped by the overscroll scope.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import unnamed.DraggableScrollShapes.ul5
import unnamed.DraggableScrollShapes.wp
import unnamed.DraggableScrollShapes.hk1
import unnamed.DraggableScrollShapes.hu4
import unnamed.DraggableScrollShapes.il5
import unnamed.DraggableScrollShapes.zl5
import unnamed.DraggableScrollShapes.bf4
import unnamed.DraggableScrollShapes.im7
import unnamed.DraggableScrollShapes.ec4
import unnamed.DraggableScrollShapes.dg4
import unnamed.DraggableScrollShapes.ms6
import unnamed.DraggableScrollShapes.l75
import unnamed.DraggableScrollShapes.yl5
import unnamed.DraggableScrollShapes.am5
import unnamed.DraggableScrollShapes.an4

class DraggableScrollState(
    var scrollingLogic: ul5,
    var scrollScope: wp?,
    var flingBehavior: hk1,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var nestedScrollDispatcher: NestedScrollDispatcher,
    val overscrollEffect: hu4
) {
    /**
     * Set only for the duration of fling's scroll call, and reset in its finally block even if the
     * scroll throws.
     */
    var isScrollInProgress: Boolean = false
    var flingState: Int = 1
    var motionState: il5 = DraggableScrollShapes.NoOpScrollScope
    val dragScope = zl5(this)
    val flingAnimation = bf4(10, this)

    companion object {
        // Nested pre-scroll, own scroll along the main axis, then nested post-scroll; returns the total consumed offset.
        @JvmStatic
        fun dispatchScroll(state: DraggableScrollState, scope: il5, delta: Long, source: Int): Long {
            // The parent is used only while its h0 flag is set; otherwise it counts as consuming
            // 0.
            val preNode = state.nestedScrollDispatcher.parentConnection
            val preParent = if (preNode != null && preNode.h0) im7.a(preNode) as ec4? else null
            val preConsumed = if (preParent != null) preParent.G(source, delta) else 0L
            val available = dg4.e(delta, preConsumed)
            // Reverses the available offset, reduces it to its main-axis float, lets scope consume
            // it, repacks on the same axis and reverses back. For example, with a horizontal,
            // reversed state and available x = 10, scope sees -10; if it consumes -10, the
            // repacked (-10, 0) becomes (10, 0).
            val consumed = state.reverseOffset(
                state.toPackedOffset(
                    scope.a(
                        state.toMainAxisFloat(
                            state.reverseOffset(
                                dg4.a(available, 0.0f, if (state.orientation == Orientation.Horizontal) 1 else 2)
                            )
                        )
                    )
                )
            )
            val left = dg4.e(available, consumed)
            val postNode = state.nestedScrollDispatcher.parentConnection
            val postParent = if (postNode != null && postNode.h0) im7.a(postNode) as ec4? else null
            val postConsumed = if (postParent != null) postParent.W(source, consumed, left) else 0L
            return dg4.f(dg4.f(preConsumed, consumed), postConsumed)
        }
    }

    /**
     * Seeds the holder with next, runs the block at Default priority and returns the holder's
     * value after the block, wrapped in ms6.
     */
    suspend fun fling(next: Long): ms6 {
        val remaining = l75()
        remaining.U = next
        isScrollInProgress = true
        try {
            scroll(q84.Default, yl5(this, remaining, next, null))
        } finally {
            isScrollInProgress = false
        }
        return ms6(remaining.U)
    }

    // Flings along the main axis, through the overscroll effect when the state can scroll.
    suspend fun startFling(velocity: Long, isCancelled: Boolean) {
        if (isCancelled) return
        // Uses the same axis code as dispatchScroll: 1 for horizontal, 2 for vertical.
        val axis = if (orientation == Orientation.Horizontal) 1 else 2
        val axisVelocity = ms6.a(velocity, 0.0f, 0.0f, axis)
        val flingBlock = am5(this, null)
        val overscroll = scrollScope
        // The overscroll scope wraps the fling only when it is set and either scrollingLogic check
        // passes; otherwise the block runs directly.
        if (overscroll != null && (scrollingLogic.d() || scrollingLogic.b())) {
            overscroll.b(axisVelocity, flingBlock)
        } else {
            flingBlock(axisVelocity)
        }
    }

    fun reverseIfNeeded(offset: Float): Float = if (reverseDirection) offset * -1f else offset

    fun reverseOffset(offset: Long): Long {
        return if (reverseDirection) dg4.g(-1.0f, offset) else offset
    }

    /**
     * Wraps block with this state in an4 and hands it to scrollingLogic at the given priority.
     */
    suspend fun scroll(priority: q84, block: Function2<Any?, Any?, Any?>) {
        scrollingLogic.c(priority, an4(this, block, null, 7))
    }

    /**
     * Reads the float bits from the high 32 bits when horizontal and from the low 32 bits when
     * vertical. For example, toPackedOffset(5f) gives the same float back.
     */
    fun toMainAxisFloat(a: Long): Float =
        Float.fromBits(
            if (orientation == Orientation.Horizontal)
                (a shr 32).toInt()
            else
                (a and 4294967295L).toInt()
        )

    fun toPackedOffset(value: Float): Long {
        // 0f has all-zero raw bits, so 0L equals packing it on either axis. -0f also compares
        // equal here and yields 0L.
        if (value == 0.0f) return 0L

        return if (orientation == Orientation.Horizontal) {
            val bits = value.toRawBits()
            val base = 0f.toRawBits()
            (bits.toLong() shl 32) or (base.toLong() and 0xFFFFFFFFL)
        } else {
            val base = 0f.toRawBits()
            val bits = value.toRawBits()
            (base.toLong() shl 32) or (bits.toLong() and 0xFFFFFFFFL)
        }
    }
}
