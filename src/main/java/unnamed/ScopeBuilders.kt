package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** kotlinx.coroutines' coroutineScope under the name the Kotlin code uses, taking the block as a Java lambda class. */
object ScopeBuilders {
    @Suppress("UNCHECKED_CAST")
    suspend fun runScoped(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        coroutineScope(block as suspend CoroutineScope.() -> Any?)
}
