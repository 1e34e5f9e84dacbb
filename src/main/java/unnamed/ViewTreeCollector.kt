package unnamed

import android.view.View
import android.view.ViewGroup

// Follows the tracked pointer until no pointer is pressed any more.
suspend fun PointerScope.trackGestures(tracker: PointerTracker) {
    val down = awaitDown()
    tracker.pointerId = down.id
    tracker.position = down.position
    while (true) {
        val changes = awaitEvent().changes
        val pressed = changes.filter { it.pressed }
        // Stays on the tracked pointer while it is pressed; otherwise switches to the first
        // pressed pointer.
        val current = pressed.firstOrNull { it.id == tracker.pointerId } ?: pressed.firstOrNull()
        if (current != null) {
            tracker.pointerId = current.id
            tracker.position = current.position
        }
        if (pressed.isEmpty()) {
            // Reset to -1 once every pointer is released.
            tracker.pointerId = -1L
            return
        }
    }
}

suspend fun ViewCollectorScope.collectViews(view: View) {
    emitView(view)
    if (view is ViewGroup) {
        // The view itself is emitted first, and only groups have children.
        emitAll(ViewTreeIterator(ChildrenProvider(4, view)))
    }
}
