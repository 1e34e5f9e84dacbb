/*
 * Lets a pointer-input block run against one layout node. GestureController answers density
 * conversions through the node, records a pending continuation and pass when awaitPointerEvent
 * suspends, and serves as the Continuation the block finishes on. On completion resumeWith removes
 * it from the node's pointerHandlers under the node's lock, then resumes outerContinuation.
 * withTimeoutInternal and withTimeoutOrNull bound a block by a timer in the node's coroutine
 * scope, which fails the pending await with PointerEventTimeoutCancellationException.
 */
package unnamed

import unnamed.PointerInputShapes.Density2
import unnamed.PointerInputShapes.DensityDefaults
import unnamed.PointerInputShapes.z66
import unnamed.PointerInputShapes.NodeCoordinatorHolder
import kotlin.Result
import kotlin.coroutines.Continuation

import unnamed.PointerInputShapes.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class GestureController(
    val layoutNode: z66,
    val outerContinuation: CancellableContinuation<Any?>
) : Density2, Continuation<Any?> {

    /**
     * Set by awaitPointerEvent; within this class it is resumed only by the timeout paths, and
     * only with PointerEventTimeoutCancellationException.
     */
    var pendingContinuation: CancellableContinuation<Any?>? = null
    /**
     * Pass requested by the latest awaitPointerEvent, dt4.Main until the first call.
     */
    var pass = dt4.Main

    // Density conversions are answered by the node
    val density = layoutNode

    override val densityScale: Float
        get() = density.densityScale

    override val fontScale: Float
        get() = density.fontScale

    override fun toSp(f: Float): Long = density.toSp(f)

    override fun toDp(i: Int): Float = density.toDp(i)

    /**
     * With densityScale 2.0, toDp(10f) gives 5f and toPx(5f) gives 10f.
     */
    override fun toDp(f: Float): Float = f / density.densityScale

    override fun toPx(f: Float): Float = density.densityScale * f

    override fun roundToPx(f: Float): Int = DensityDefaults.roundToPx(density, f)

    override fun toSize(l: Long): Long = DensityDefaults.toSize(l, density)

    override fun toDp(l: Long): Float = DensityDefaults.toDp(l, density)

    override fun toDpSize(l: Long): Long = DensityDefaults.toDpSize(l, density)

    override fun toPx(l: Long): Float = DensityDefaults.toPx(l, density)

    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // Removing under the node's lock before resuming means the outer caller never continues
        // while this controller is still listed in pointerHandlers.
        synchronized(layoutNode.lock) {
            layoutNode.pointerHandlers.remove(this)
        }
        outerContinuation.resumeWith(result)
    }

    suspend fun awaitPointerEvent(pass: dt4): Any? =
        suspendCancellableCoroutine {
            this.pass = pass
            pendingContinuation = it
        }

    // Half of what the configured size exceeds the node's size by, per axis, packed as two floats
    fun centerOffset(): Long {
        val node = layoutNode
        val containerSize =
            DensityDefaults.toSize(NodeCoordinatorHolder.ownerOf(node).viewConfiguration.size(), node)
        val bounds = node.measuredSize
        // Example: a configured size of 48×48 px and a node of 40×20 give horizontal (48 − 40) / 2
        // = 4 and vertical (48 − 20) / 2 = 14; a node wider than 48 clamps horizontal to 0. The
        // container packs float bits and the measured size packs ints, so fromBits applies to one
        // side only.
        val horizontal = max(0.0f, Float.fromBits((containerSize shr 32).toInt()) - (bounds shr 32).toInt()) / 2.0f
        val vertical = max(0.0f, Float.fromBits((containerSize and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2.0f
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    val viewConfiguration
        get() = NodeCoordinatorHolder.ownerOf(layoutNode).viewConfiguration

    suspend fun <T> withTimeoutInternal(
        timeMillis: Long,
        block: suspend GestureController.() -> T
    ): T {
        // A zero or negative time fails the pending await at once; the timer is still launched and
        // the block still runs.
        if (timeMillis <= 0L) {
            pendingContinuation?.let {
                val e = PointerEventTimeoutCancellationException(timeMillis)
                it.resumeWithException(e)
            }
        }

        // Fails the pending await when the time is up; cancelled once the block ends
        val timeoutJob = layoutNode.coroutineScope.launch {
            delay(timeMillis)
            pendingContinuation?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
        }

        // A timeout surfaces as the exception from the block's own await, and it is rethrown here
        // after the timer is cancelled.
        val result = try {
            block()
        } catch (ex: Throwable) {
            timeoutJob.cancel(CancelTimeoutCancellationException)
            throw ex
        }
        timeoutJob.cancel(CancelTimeoutCancellationException)
        return result
    }

    /**
     * Only the timeout exception becomes null: with timeMillis 300, a block still awaiting after
     * 300 ms returns null, and other exceptions propagate.
     */
    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend GestureController.() -> T
    ): T? = try {
        withTimeoutInternal(timeMillis, block)
    } catch (e: PointerEventTimeoutCancellationException) {
        null
    }
}
