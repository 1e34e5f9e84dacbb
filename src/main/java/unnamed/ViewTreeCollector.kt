package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.ViewTreeCollectorShapes.ChildrenProvider
import unnamed.ViewTreeCollectorShapes.PointerScope
import unnamed.ViewTreeCollectorShapes.PointerTracker
import unnamed.ViewTreeCollectorShapes.ViewCollectorScope
import unnamed.ViewTreeCollectorShapes.ViewTreeIterator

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

// Compile-only shapes of the library internals these two copies use: Compose's pointer-event await scope with its
// pointer changes (ids and positions as packed longs) and the pointer tracker, and core's view-tree sequence builder
// scope, tree iterator and children lambda. Nothing calls these functions here; the bodies throw.
object ViewTreeCollectorShapes {
    abstract class PointerScope {
        abstract suspend fun awaitDown(): PointerChange

        abstract suspend fun awaitEvent(): PointerEvent
    }

    abstract class PointerEvent {
        abstract val changes: List<PointerChange>
    }

    abstract class PointerChange {
        abstract val id: Long
        abstract val position: Long
        abstract val pressed: Boolean
    }

    class PointerTracker {
        var pointerId: Long = -1L
        var position: Long = 0L
    }

    abstract class ViewCollectorScope {
        abstract suspend fun emitView(view: View)

        abstract suspend fun emitAll(views: Iterator<View>)
    }

    class ViewTreeIterator(children: ChildrenProvider) : Iterator<View> {
        override fun hasNext(): Boolean = throw UnsupportedOperationException()

        override fun next(): View = throw UnsupportedOperationException()
    }

    class ChildrenProvider(kind: Int, view: View)
}
