/*
 * Connects a scrollable to its nested-scroll parent and child connections. Fling velocities are
 * offered to the parent only while it is attached (h0), and a missing reply counts as 0.
 * getNestedScope hands out the scope once one is available.
 */
package unnamed

import unnamed.DraggableScrollShapes.ec4
import unnamed.DraggableScrollShapes.im7
import unnamed.DraggableScrollShapes.ms6
import kotlinx.coroutines.CoroutineScope

class NestedScrollDispatcher {
    var parentConnection: ec4? = null
    var childConnection: ec4? = null
    /**
     * The default reads the scope field at call time, so a scope assigned later is seen.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }
    var scope: CoroutineScope? = null

    suspend fun preFlingVelocity(velocityX: Long, velocityY: Long): ms6 {
        val parentTarget = parentConnection?.takeIf { it.h0 }?.let { im7.a(it) as ec4? }
        // Without an attached parent, the child connection is asked instead.
        val consumed = if (parentTarget == null) {
            childConnection?.t(velocityX, velocityY)?.a ?: 0L
        } else {
            // The attached ancestor is looked up again before it is used.
            parentConnection?.takeIf { it.h0 }?.let { im7.a(it) as ec4? }
                ?.t(velocityX, velocityY)?.a ?: 0L
        }
        return ms6(consumed)
    }

    suspend fun postFlingVelocity(velocity: Long): ms6 {
        val attachedConnection = parentConnection?.takeIf { it.h0 }?.let { im7.a(it) as ec4? }
        return ms6(attachedConnection?.a0(velocity)?.a ?: 0L)
    }

    /**
     * Throws IllegalStateException while the provider returns null.
     */
    fun getNestedScope(): CoroutineScope =
        scopeProvider() ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
