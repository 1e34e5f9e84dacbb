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
}
