package unnamed

import java.util.concurrent.CancellationException

// Ждёт событие, в котором все изменения указателя являются нажатиями
suspend fun AwaitPointerScope.waitUntilReady(): PointerEventData {
    // Events where any change is not a down are dropped, and the loop waits again.
    while (true) {
        val event = awaitPointerEvent(PointerPass.Main)
        if (event.events.all { it.changedToDown() }) {
            return event
        }
    }
}

// Проверяет, лежит ли точка (в корневых координатах) внутри узла
fun isPointInBounds(node: ModifierNode, point: Long): Boolean {
    // A detached node or tail gives false before any coordinates are converted.
    if (!node.node.isAttached) return false

    val coordinates = NodeLookup.requireLayoutNode(node).nodes.outerCoordinator as LayoutCoordinator
    if (!coordinates.tail.isAttached) return false

    val origin = coordinates.localToRoot(0L)
    // The point is packed as two float bit patterns: x in the high 32 bits, y in the low 32. High
    // bits holding 10f and low bits holding 20f give (10, 20).
    val left = Float.fromBits((origin shr 32).toInt())
    val top = Float.fromBits((origin and 0xFFFFFFFF).toInt())

    val size = node.timestamp
    // This value is unpacked as two integers, not float bits: width in the high 32 bits, height in
    // the low 32. Origin (5, 5) with a 100×40 value gives right 105 and bottom 45.
    val right = (size shr 32).toInt() + left
    val bottom = (size and 0xFFFFFFFF).toInt() + top

    val px = Float.fromBits((point shr 32).toInt())
    val py = Float.fromBits((point and 0xFFFFFFFF).toInt())

    // Both ranges are inclusive, so a point on an edge counts as inside.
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

    val primaryChanged = event.events[0]
    // A tap adds to the series only if it comes within doubleTapTimeout of the previous down and
    // lands within slop of it. Pointers of type 2 scale the slop by mouseSlopRatio.
    if (prevEvent != null && primaryChanged.uptime - prevEvent.uptime < config.doubleTapTimeout()) {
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

    // This is stored even when the early returns below skip selection, so the next tap is always
    // compared with this one.
    context.previousChange = primaryChanged

    val down = event.events[0]
    val mode = when (context.clickCount) {
        1 -> SelectionModes.SINGLE_CLICK
        2 -> SelectionModes.DOUBLE_CLICK
        else -> SelectionModes.MULTI_CLICK
    }
    val offset = down.position
    val manager = selectionState.manager

    if (!manager.isEndHandleVisible() || manager.getValueState().annotatedText.text.isEmpty()) return
    val result = manager.layoutResultHolder
    if (result == null || result.layoutResult() == null) return

    manager.cursorAnimator?.let { CursorAnimator.cancel(it) }
    manager.lastUpdateTime = offset
    manager.lastCursorIndex = -1
    manager.startSelection(true)
    selectionState.onValueChange(manager.getValueState(), manager.lastUpdateTime, true, mode)

    // Double and multi-click selections count as consumed without any drag, so their up events are
    // still consumed.
    var dragConsumed = mode != SelectionModes.SINGLE_CLICK
    val shouldConsumeUp = DragGestures.drag(this, down.id) { change ->
        if (selectionState.onDrag(change.position, mode)) {
            change.consume()
            dragConsumed = true
        }
    }
    // The up is consumed only when the drag ended normally and something was consumed.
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
        val longPressChange = DragGestures.awaitLongPressOrCancellation(this, initialDown.id)

        if (longPressChange != null) {
            val upPos = longPressChange.position
            val config = gestureConfig()
            val slop = if (initialDown.type == 2) {
                (config.touchSlop() * DragGestures.mouseSlopRatio)
            } else {
                config.touchSlop()
            }

            // The drag starts only if the pointer is still within slop of the first down when the
            // long press fires.
            if (PackedOffset.getDistance(PackedOffset.minus(initialDown.position, upPos)) < slop) {
                dialogContext.onStart(upPos)
                val dragged = DragGestures.drag(this, longPressChange.id) { change ->
                    dialogContext.onDrag(change.positionChange())
                    change.consume()
                }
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
        // The listener is told about the cancel, then the exception is rethrown so the coroutine
        // is still cancelled.
        dialogContext.onCancel()
        throw cause
    }
}

// Проверяет, что все изменения указателя имеют тип 2
fun allEventsEnded(event: PointerEventData): Boolean = event.events.all { it.type == 2 }
