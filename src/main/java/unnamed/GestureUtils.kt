package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireLayoutCoordinates

// waitUntilReady: copy of Compose text-selection gesture internals, never called

// Проверяет, лежит ли точка (в корневых координатах) внутри узла
fun isPointInBounds(node: LayoutNode, point: Long): Boolean {
    // A detached node or layout gives false before any coordinates are converted.
    if (!node.node.isAttached) return false

    val coordinates = node.requireLayoutCoordinates()
    if (!coordinates.isAttached) return false

    val origin = coordinates.localToRoot(Offset.Zero)
    val left = origin.x
    val top = origin.y

    val size = node.timestamp
    // This value is unpacked as two integers, not float bits: width in the high 32 bits, height in
    // the low 32. Origin (5, 5) with a 100×40 value gives right 105 and bottom 45.
    val right = (size shr 32).toInt() + left
    val bottom = (size and 0xFFFFFFFF).toInt() + top

    // The point is packed as two float bit patterns: x in the high 32 bits, y in the low 32. High
    // bits holding 10f and low bits holding 20f give (10, 20).
    val px = Float.fromBits((point shr 32).toInt())
    val py = Float.fromBits((point and 0xFFFFFFFF).toInt())

    // Both ranges are inclusive, so a point on an edge counts as inside.
    return px in left..right && py in top..bottom
}

// handleTap, handleLongPress: copies of Compose text-selection gesture internals, never called

// allEventsEnded: copy of Compose gesture internals, never called
