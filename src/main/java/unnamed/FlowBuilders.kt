package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** kotlinx.coroutines' flow { } builder under the name the Kotlin code uses, taking the block as a Java lambda class. */
object FlowBuilders {
    @Suppress("UNCHECKED_CAST")
    fun create(block: Function2<FlowCollector<Any?>, Continuation<Unit>, Any?>): Flow<Any?> =
        flow(block as suspend FlowCollector<Any?>.() -> Unit)
}
