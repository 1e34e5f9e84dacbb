/*
 * Passes calls on to kotlinx.coroutines' withContext and launch. Each takes a Function2 and casts
 * it to the matching suspend function type, so Java-built suspend lambdas can be started from
 * Kotlin.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders under the name the Kotlin code uses, taking the suspend blocks as the Java lambda classes. */
@Suppress("UNCHECKED_CAST")
object CoroutineBuilders {
    /**
     * Suspends the caller until the block finishes on the given context, then returns the block's
     * result.
     */
    suspend fun withContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    /**
     * The defaults match kotlinx's own launch: an empty context and DEFAULT start. The returned
     * Job lets the caller cancel or join the block.
     */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    ): Job = scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)
}
