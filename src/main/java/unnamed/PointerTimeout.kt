package unnamed

import unnamed.PointerInputShapes.GestureEvent
import unnamed.PointerInputShapes.GestureBatch
import unnamed.PointerInputShapes.PointerState
import unnamed.PointerInputShapes.PointerIds
import unnamed.PointerInputShapes.EventUtils
import unnamed.PointerInputShapes.FlowCollector2
import unnamed.PointerInputShapes.TimedPointerUp
import unnamed.PointerInputShapes.awaitBatch
import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

val touchSlop = 0.125f / 18.0f

suspend fun awaitDragOrCancellation(controller: GestureController, pointerId: Long): GestureEvent? {
    if (isPointerNotPressed(
            controller.layoutNode.gestureBatch,
            pointerId
        )
    ) {
        // A pointer that is absent or already up yields null without waiting for events.
        return null
    }
    val state = PointerState()
    state.id = pointerId
    var gestureEvent: GestureEvent?
    while (true) {
        // Changes that are no lift and have zero movement are skipped, so this keeps waiting.
        val awaitBatch = controller.awaitBatch()
        gestureEvent = awaitBatch.changes.firstOrNull { PointerIds.isSame(it.id, state.id) }
        if (gestureEvent == null) {
            break
        }
        if (EventUtils.changedToUpIgnoreConsumed(gestureEvent)) {
            // Once the tracked pointer is lifted, tracking moves to any still-pressed pointer; if
            // none is pressed, the wait ends.
            val pressed = awaitBatch.changes.firstOrNull { it.pressed } ?: break
            state.id = pressed.id
        } else if (!PackedOffset.isEqual(
                EventUtils.positionChange(
                    gestureEvent,
                    true
                ), 0L
            )
        ) {
            break
        }
    }
    // A consumed change ends the wait with null, so callers only get changes nobody consumed.
    if (gestureEvent == null || gestureEvent.isConsumed()) {
        return null
    }
    return gestureEvent
}

suspend fun awaitTimedPointerUp(controller: GestureController, pointerId: Long): GestureEvent? {
    if (isPointerNotPressed(
            controller.layoutNode.gestureBatch,
            pointerId
        )
    ) {
        return null
    }
    val first =
        controller.layoutNode.gestureBatch.changes.firstOrNull { PointerIds.isSame(it.id, pointerId) } ?: return null
    val result = FlowCollector2()
    val initial = FlowCollector2()
    initial.event = first
    val timeout = controller.viewConfiguration.timeoutMillis
    val completed = Ref.BooleanRef()
    // When the timeout fires, the latest seen event is returned, or the starting event if none
    // arrived.
    return try {
        controller.withTimeoutInternal(timeout, TimedPointerUp(completed, initial, result))
        if (completed.element) {
            result.event ?: first
        } else null
    } catch (e: PointerEventTimeoutCancellationException) {
        result.event ?: first
    }
}

suspend fun drag(controller: GestureController, pointerId: Long, onChange: ActionArgs): Boolean {
    var gestureEvent = awaitDragOrCancellation(controller, pointerId)
    // Each move goes to onChange until the pointer is lifted (true) or the change is consumed or
    // lost (false).
    while (gestureEvent != null) {
        if (EventUtils.changedToUpIgnoreConsumed(gestureEvent)) {
            return true
        }
        onChange.invoke(gestureEvent)
        gestureEvent = awaitDragOrCancellation(controller, gestureEvent.id)
    }
    return false
}

fun isPointerNotPressed(batch: GestureBatch, pointerId: Long): Boolean {
    val gestureEvent = batch.changes.firstOrNull { PointerIds.isSame(it.id, pointerId) }
    return !(gestureEvent != null && gestureEvent.pressed)
}
