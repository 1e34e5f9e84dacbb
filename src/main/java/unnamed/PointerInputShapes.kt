// Compile-only shapes for GestureController and PointerTimeout.kt (copies of Compose's internal pointer-input handler coroutine and its await helpers, which nothing constructs): only the members they call; the shapes throw if run.
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** The pass a pointer event is dispatched in (Compose's own enum). */
@Suppress("ClassName")
typealias dt4 = PointerEventPass

object PointerInputShapes {
    /** Cancels the timeout job once the block ends (Compose keeps its own internal). */
    object CancelTimeoutCancellationException : java.util.concurrent.CancellationException()

    /** Density with sizes and offsets packed into longs. */
    interface Density2 {
        val densityScale: Float
        val fontScale: Float
        fun toSp(f: Float): Long
        fun toDp(i: Int): Float
        fun toDp(f: Float): Float
        fun toPx(f: Float): Float
        fun roundToPx(f: Float): Int
        fun toSize(l: Long): Long
        fun toDp(l: Long): Float
        fun toDpSize(l: Long): Long
        fun toPx(l: Long): Float
    }

    object DensityDefaults {
        fun roundToPx(density: Density2, f: Float): Int = throw UnsupportedOperationException()
        fun toSize(l: Long, density: Density2): Long = throw UnsupportedOperationException()
        fun toDp(l: Long, density: Density2): Float = throw UnsupportedOperationException()
        fun toDpSize(l: Long, density: Density2): Long = throw UnsupportedOperationException()
        fun toPx(l: Long, density: Density2): Float = throw UnsupportedOperationException()
    }

    /** The suspending pointer-input node that runs the handlers. */
    @Suppress("ClassName")
    abstract class z66 : Density2 {
        abstract val lock: Any
        abstract val pointerHandlers: MutableList<GestureController>
        abstract val measuredSize: Long
        abstract val coroutineScope: CoroutineScope
        abstract val gestureBatch: GestureBatch
    }

    abstract class ViewConfig {
        abstract val timeoutMillis: Long
        abstract fun size(): Long
    }

    abstract class NodeOwner {
        abstract val viewConfiguration: ViewConfig
    }

    object NodeCoordinatorHolder {
        fun ownerOf(node: z66): NodeOwner = throw UnsupportedOperationException()
    }

    /** One pointer's change in an event. */
    abstract class GestureEvent {
        abstract val id: Long
        abstract val pressed: Boolean
        abstract fun isConsumed(): Boolean
    }

    /** One pointer event: the changes of all pointers. */
    abstract class GestureBatch {
        abstract val changes: List<GestureEvent>
    }

    class PointerState {
        var id: Long = 0L
    }

    object PointerIds {
        fun isSame(a: Long, b: Long): Boolean = throw UnsupportedOperationException()
    }

    object EventUtils {
        fun changedToUpIgnoreConsumed(event: GestureEvent): Boolean = throw UnsupportedOperationException()
        fun positionChange(event: GestureEvent, ignoreConsumed: Boolean): Long = throw UnsupportedOperationException()
    }

    class FlowCollector2 {
        var event: GestureEvent? = null
    }

    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun TimedPointerUp(
        completed: Ref.BooleanRef,
        initial: FlowCollector2,
        result: FlowCollector2
    ): suspend GestureController.() -> Unit = throw UnsupportedOperationException()

    suspend fun GestureController.awaitBatch(): GestureBatch = throw UnsupportedOperationException()
}
