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
