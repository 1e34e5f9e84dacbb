package unnamed

import kotlinx.coroutines.coroutineScope

// 点击节点的按下处理
suspend fun onClickPress(pressScope: PressScope, offset: PackedOffset, node: ClickPressNode) {
    val position = offset.packedValue
    // Tracking runs only for enabled nodes that have a press source. coroutineScope waits for
    // trackPress and its children.
    if (node.isEnabled) {
        node.pressSource?.let { source ->
            coroutineScope {
                trackPress(pressScope, position, source, node)
            }
        }
    }
}

// 按键节点的按下处理
suspend fun onKeyPress(pressScope: PressScope, offset: PackedOffset, node: KeyPressTracker) {
    val position = offset.packedValue
    if (node.isEnabled) {
        node.pressSource?.let { source ->
            coroutineScope {
                trackPress(pressScope, position, source, node)
            }
        }
    }
}

// Compile-only shapes: Compose foundation's press gesture scope (its public PressGestureScope), its
// clickable node as these handlers read it (enabled flag and interaction source, private to Compose)
// and its press tracking step; nothing calls these handlers.
typealias PressScope = androidx.compose.foundation.gestures.PressGestureScope

interface ClickPressNode {
    val isEnabled: Boolean
    val pressSource: androidx.compose.foundation.interaction.MutableInteractionSource?
}

private suspend fun trackPress(
    pressScope: PressScope,
    position: Long,
    source: androidx.compose.foundation.interaction.MutableInteractionSource,
    node: Any
): Unit = throw UnsupportedOperationException()
