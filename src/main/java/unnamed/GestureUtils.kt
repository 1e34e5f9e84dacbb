/*
 * Reads pointer events to drive text selection and long-press drags. waitUntilReady suspends until
 * an event made only of down changes, and that event is the input that handleTap and
 * handleLongPress take. handleTap keeps its click count and last down in the DialogTextParams it
 * is given, so that object must live across calls for double and multi clicks to be seen. It then
 * starts a selection on the manager and forwards drag moves to the observer. handleLongPress
 * reports start, drag deltas and the end to a ButtonFactory, while isPointInBounds and
 * allEventsEnded are standalone checks.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireLayoutCoordinates
import java.util.concurrent.CancellationException
import unnamed.GestureUtilsShapes.AwaitPointerScope
import unnamed.GestureUtilsShapes.ButtonFactory
import unnamed.GestureUtilsShapes.CursorAnimator
import unnamed.GestureUtilsShapes.DialogTextParams
import unnamed.GestureUtilsShapes.DragGestures
import unnamed.GestureUtilsShapes.MouseSelectionObserver
import unnamed.GestureUtilsShapes.PointerEventData
import unnamed.GestureUtilsShapes.PointerPass
import unnamed.GestureUtilsShapes.SelectionModes

// Ждёт событие, в котором все изменения указателя являются нажатиями
suspend fun AwaitPointerScope.waitUntilReady(): PointerEventData {
    // An event where only some changes are downs is skipped and the loop waits again; an event
    // with no changes passes at once, since all on an empty list is true.
    while (true) {
        val event = awaitPointerEvent(PointerPass.Main)
        if (event.events.all { it.changedToDown() }) {
            return event
        }
    }
}

// Проверяет, лежит ли точка (в корневых координатах) внутри узла
fun isPointInBounds(node: LayoutNode, point: Long): Boolean {
    // A detached node or layout gives false before any coordinates are converted.
    if (!node.node.isAttached) return false

    val coordinates = node.requireLayoutCoordinates()
    if (!coordinates.isAttached) return false

    // The origin gives the node's top-left corner in root coordinates, the same space the point is
    // expected in.
    val origin = coordinates.localToRoot(Offset.Zero)
    val left = origin.x
    val top = origin.y

    // node.timestamp is split into two 32-bit integers, the high half added to left and the low
    // half to top; for example high 100 and low 50 at origin (10, 20) give right 110 and bottom
    // 70.
    val size = node.timestamp
    val right = (size shr 32).toInt() + left
    val bottom = (size and 0xFFFFFFFF).toInt() + top

    // Unlike the integer halves above, the point packs two Float bit patterns, x in the high 32
    // bits and y in the low 32.
    val px = Float.fromBits((point shr 32).toInt())
    val py = Float.fromBits((point and 0xFFFFFFFF).toInt())

    // Both ranges are closed, so a point exactly on the right or bottom edge counts as inside.
    return px in left..right && py in top..bottom
}

// Обрабатывает нажатие: считает серию кликов, начинает выделение и ведёт перетаскивание
suspend fun AwaitPointerScope.handleTap(
    selectionState: MouseSelectionObserver,
    context: DialogTextParams,
    event: PointerEventData
) {
    val config = context.config
    val prevEvent = context.previousChange

    // Indexing 0 requires the event to hold at least one change, and only that first change is
    // used for counting.
    val primaryChanged = event.events[0]
    // Example: a previous down at uptime 1000, this one at 1200 and a timeout of 300 keep the
    // series going, but the count only rises if the position is also within the slop; otherwise it
    // restarts at 1.
    if (prevEvent != null && primaryChanged.uptime - prevEvent.uptime < config.doubleTapTimeout()) {
        // The slop follows the previous change's type: for type 2, touchSlop is scaled by
        // mouseSlopRatio.
        val slop = if (prevEvent.type == 2) {
            (config.touchSlop() * DragGestures.mouseSlopRatio)
        } else {
            config.touchSlop()
        }
        if (PackedOffset.getDistance(PackedOffset.minus(prevEvent.position, primaryChanged.position)) < slop) {
            context.clickCount++
        } else {
            context.clickCount = 1
        }
    } else {
        context.clickCount = 1
    }

    // The change is stored before the early returns below, so taps on empty or not yet laid out
    // text still count toward the next series.
    context.previousChange = primaryChanged

    val down = event.events[0]
    // The third tap and every later one in the same series map to MULTI_CLICK.
    val mode = when (context.clickCount) {
        1 -> SelectionModes.SINGLE_CLICK
        2 -> SelectionModes.DOUBLE_CLICK
        else -> SelectionModes.MULTI_CLICK
    }
    val offset = down.position
    val manager = selectionState.manager

    // No selection starts when the end handle is hidden, the text is empty or no layout result
    // exists yet.
    if (!manager.isEndHandleVisible() || manager.getValueState().annotatedText.text.isEmpty()) return
    val result = manager.layoutResultHolder
    if (result == null || result.layoutResult() == null) return

    manager.cursorAnimator?.let { CursorAnimator.cancel(it) }
    // lastUpdateTime receives the down position and is the position handed to onValueChange below,
    // and lastCursorIndex is reset to -1 before the selection starts.
    manager.lastUpdateTime = offset
    manager.lastCursorIndex = -1
    manager.startSelection(true)
    selectionState.onValueChange(manager.getValueState(), manager.lastUpdateTime, true, mode)

    // Double and multi clicks start as consumed, so their up is consumed even without movement; a
    // single click only counts once onDrag returns true.
    var dragConsumed = mode != SelectionModes.SINGLE_CLICK
    val shouldConsumeUp = DragGestures.drag(this, down.id) { change ->
        if (selectionState.onDrag(change.position, mode)) {
            change.consume()
            dragConsumed = true
        }
    }
    if (shouldConsumeUp && dragConsumed) {
        pointerNode.currentEvent.events.forEach { change ->
            if (change.changedToUp()) {
                change.consume()
            }
        }
    }
}

// Обрабатывает долгое нажатие с последующим перетаскиванием
suspend fun AwaitPointerScope.handleLongPress(
    dialogContext: ButtonFactory,
    event: PointerEventData
) {
    try {
        val initialDown = event.events.first()
        // A null result means no long press was reached, and the function ends without any
        // callback.
        val longPressChange = DragGestures.awaitLongPressOrCancellation(this, initialDown.id)

        if (longPressChange != null) {
            val upPos = longPressChange.position
            val config = gestureConfig()
            val slop = if (initialDown.type == 2) {
                (config.touchSlop() * DragGestures.mouseSlopRatio)
            } else {
                config.touchSlop()
            }

            // If the pointer moved past the slop between the first down and the long press, no
            // callback runs; the slop uses the first down's type, scaled for type 2.
            if (PackedOffset.getDistance(PackedOffset.minus(initialDown.position, upPos)) < slop) {
                dialogContext.onStart(upPos)
                // Each move passes only its position delta to onDrag and is consumed.
                val dragged = DragGestures.drag(this, longPressChange.id) { change ->
                    dialogContext.onDrag(change.positionChange())
                    change.consume()
                }
                // When drag returns true the up changes are consumed and onStop follows; false
                // gives onCancel, so one of the two always follows onStart.
                if (dragged) {
                    pointerNode.currentEvent.events.forEach { change ->
                        if (change.changedToUp()) {
                            change.consume()
                        }
                    }
                    dialogContext.onStop()
                } else {
                    dialogContext.onCancel()
                }
            }
        }
    } catch (cause: CancellationException) {
        // Cancellation also reports onCancel, even while still waiting for the long press before
        // any onStart, and is rethrown so the coroutine still stops.
        dialogContext.onCancel()
        throw cause
    }
}

// Проверяет, что все изменения указателя имеют тип 2
fun allEventsEnded(event: PointerEventData): Boolean = event.events.all { it.type == 2 }

/**
 * Compile-only shapes of what the never-called waitUntilReady, handleTap, handleLongPress and
 * allEventsEnded name: Compose's pointer-input scope, pointer changes and drag helpers and its text
 * selection manager and drag observer, private to the library. In this file ButtonFactory and
 * DialogTextParams are these shapes, not the classes of those names. Nothing creates them; their
 * members throw if run.
 */
object GestureUtilsShapes {
    abstract class AwaitPointerScope {
        abstract val pointerNode: PointerNode
        abstract fun awaitPointerEvent(pass: PointerPass): PointerEventData
        abstract fun gestureConfig(): GestureConfig
    }

    abstract class PointerNode {
        abstract val currentEvent: PointerEventData
    }

    enum class PointerPass { Main }

    abstract class PointerEventData {
        abstract val events: List<PointerChange>
    }

    abstract class PointerChange {
        abstract val id: Long
        abstract val uptime: Long
        abstract val type: Int
        abstract val position: Long
        abstract fun changedToDown(): Boolean
        abstract fun changedToUp(): Boolean
        abstract fun positionChange(): Long
        abstract fun consume()
    }

    abstract class GestureConfig {
        abstract fun doubleTapTimeout(): Long
        abstract fun touchSlop(): Float
    }

    object DragGestures {
        val mouseSlopRatio: Float get() = throw UnsupportedOperationException()

        fun drag(scope: AwaitPointerScope, pointerId: Long, onDrag: (PointerChange) -> Unit): Boolean =
            throw UnsupportedOperationException()

        fun awaitLongPressOrCancellation(scope: AwaitPointerScope, pointerId: Long): PointerChange? =
            throw UnsupportedOperationException()
    }

    abstract class DialogTextParams {
        abstract val config: GestureConfig
        /**
         * handleTap reads and writes previousChange and clickCount on every call; a null
         * previousChange makes the next tap start a new series.
         */
        abstract var previousChange: PointerChange?
        abstract var clickCount: Int
    }

    enum class SelectionModes { SINGLE_CLICK, DOUBLE_CLICK, MULTI_CLICK }

    abstract class MouseSelectionObserver {
        abstract val manager: SelectionManager
        abstract fun onValueChange(value: TextValue, position: Long, isStartOfSelection: Boolean, mode: SelectionModes)
        abstract fun onDrag(position: Long, mode: SelectionModes): Boolean
    }

    abstract class SelectionManager {
        abstract val layoutResultHolder: LayoutResultHolder?
        abstract val cursorAnimator: Any?
        abstract var lastUpdateTime: Long
        abstract var lastCursorIndex: Int
        abstract fun isEndHandleVisible(): Boolean
        abstract fun getValueState(): TextValue
        abstract fun startSelection(showFloatingToolbar: Boolean)
    }

    abstract class TextValue {
        abstract val annotatedText: CharSequenceHolder
    }

    abstract class CharSequenceHolder {
        abstract val text: String
    }

    abstract class LayoutResultHolder {
        abstract fun layoutResult(): Any?
    }

    object CursorAnimator {
        fun cancel(animator: Any): Unit = throw UnsupportedOperationException()
    }

    /**
     * handleLongPress calls onStart, then any number of onDrag, then onStop or onCancel; onCancel
     * can also arrive alone.
     */
    interface ButtonFactory {
        fun onStart(position: Long)
        fun onDrag(delta: Long)
        fun onStop()
        fun onCancel()
    }
}
