package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation

class FlingCoroutine(
    private val target: DragTarget,
    private val packedVelocity: Long,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> flingPacked(scope)
            else -> flingScalar(scope)
        }
    }

    /**
     * Mode 0 passes the packed velocity to onStart unchanged.
     */
    suspend fun flingPacked(uiKeyProvider: CoroutineScope) {
        target.onStart.invoke(uiKeyProvider, PackedOffset(packedVelocity))
    }

    suspend fun flingScalar(uiKeyProvider: CoroutineScope) {
        // The x1 factor leaves both 32-bit float components as they were.
        val velocity = 1.0f
        val highBits = (packedVelocity shr 32)
        val lowBits = packedVelocity and 0xFFFF_FFFFL

        // Combine the two 32-bit floats into a single packed long value
        val highValue = Float.fromBits(highBits.toInt()) * velocity
        val lowValue = Float.fromBits(lowBits.toInt()) * velocity
        val highRaw = highValue.toRawBits().toLong()
        val lowRaw = lowValue.toRawBits().toLong()
        // The low half is masked so sign extension from toLong cannot overwrite the high half.
        val combinedVelocity = (highRaw shl 32) or (lowRaw and 0xFFFF_FFFFL)

        // Select the velocity component along the drag orientation
        val value = if (target.orientation == Orientation.Vertical) {
            VelocityPacking.y(combinedVelocity)
        } else {
            VelocityPacking.x(combinedVelocity)
        }

        target.onStop.invoke(uiKeyProvider, value)
    }

    // Compile-only shapes: Compose foundation's draggable node as this copy of its drag-start and drag-stop launch
    // reads it (its orientation and its start and stop callbacks, internal there) and Velocity's component getters
    // (value-class members Kotlin code outside Compose can't call on a packed long). Nothing constructs this
    // coroutine here; their bodies throw.
    abstract class DragTarget {
        abstract val orientation: Orientation
        abstract val onStart: suspend (CoroutineScope, PackedOffset) -> Unit
        abstract val onStop: suspend (CoroutineScope, Float) -> Unit
    }

    object VelocityPacking {
        fun x(velocity: Long): Float = throw UnsupportedOperationException()

        fun y(velocity: Long): Float = throw UnsupportedOperationException()
    }
}
