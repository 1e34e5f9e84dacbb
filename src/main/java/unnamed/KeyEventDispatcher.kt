/*
 * Each method returns without dispatching when node.k0 is null; otherwise it passes k0.a the event
 * wrapped in zx4, wrapped in by4, or unwrapped.
 */
package unnamed

internal class KeyEventDispatcher(
    private val node: v,
    private val event: ay4,
) {
    suspend fun dispatchEvent() {
        val sink = node.k0 ?: return
        val keyEvent = zx4(event)
        sink.a(keyEvent)
    }

    suspend fun dispatchKeyEvent() {
        val sink = node.k0 ?: return
        val keyEvent = by4(event)
        sink.a(keyEvent)
    }

    suspend fun dispatchEventDirect() {
        val sink = node.k0 ?: return
        sink.a(event)
    }
}
