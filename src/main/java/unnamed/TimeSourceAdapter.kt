package unnamed

/** Passes post-scroll deltas and leftover fling velocity to [tx] while enabled. */
class ScrollFlingConnection(val tx: TimeVm, var startPosition: Boolean) : LongTransform {
    override suspend fun produceValue(l: Long): VelocityUtils = VelocityUtils(0L)

    /**
     * This always consumes nothing.
     */
    override fun computeLong(i: Int, l: Long): Long {
        return 0L
    }

    override fun computeLongPair(i: Int, l: Long, l1: Long): Long {
        // When disabled or when scrollingLogic is empty, nothing is consumed.
        if (!startPosition || tx.scrollingLogic.isEmpty()) {
            return 0L
        }
        // The delta is reversed before dispatch and reversed back afterwards, so the result points
        // the same way as l1.
        val deltaPixels = tx.scrollingLogic.dispatchDelta(
            tx.reverseIfNeeded(tx.toMainAxisFloat(l1))
        )
        return tx.toPackedOffset(tx.reverseIfNeeded(deltaPixels))
    }

    override suspend fun produceValueRange(available: Long, boundsSize: Long): VelocityUtils {
        if (!startPosition) return VelocityUtils(0L)
        // A fling starts only when no scroll is in progress. The result is boundsSize minus the
        // fling's value, or the whole boundsSize while scrolling.
        val scrollToUse = if (!tx.isScrollInProgress) {
            tx.fling(boundsSize).packedValue
        } else {
            0L
        }
        return VelocityUtils(VelocityUtils.subtract(boundsSize, scrollToUse))
    }

    // Compile-only shapes: Compose foundation's scrollable node as this nested-scroll connection reads
    // it (its scrolling logic, direction and axis helpers and fling) and Velocity under this copy's
    // name, internal to Compose; nothing constructs this connection.
    interface TimeVm {
        val scrollingLogic: ScrollingLogic
        val isScrollInProgress: Boolean
        fun reverseIfNeeded(value: Float): Float
        fun toMainAxisFloat(value: Long): Float
        fun toPackedOffset(value: Float): Long
        suspend fun fling(velocity: Long): VelocityUtils
    }

    interface ScrollingLogic {
        fun isEmpty(): Boolean
        fun dispatchDelta(delta: Float): Float
    }

    class VelocityUtils(val packedValue: Long) {
        companion object {
            fun subtract(first: Long, second: Long): Long = throw UnsupportedOperationException()
        }
    }
}
