package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** kotlinx.coroutines' delay and flow terminal operators under the name the Kotlin code uses. */
object CoroutineUtils2 {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** Collects the flow, restarting the action on each new value (collectLatest). */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectWith(flow: Flow<Any?>, action: Function2<Any?, Continuation<Unit>, Any?>) =
        flow.collectLatest(action as suspend (Any?) -> Unit)

    suspend fun firstValue(flow: Flow<Any?>): Any? = flow.first()

    /** firstValue for the Java copies that call it statically (MeasuredLayoutModifier). */
    @JvmStatic
    suspend fun collectFirst(flow: Flow<Any?>): Any? = firstValue(flow)

    /** Compile-only: the suspend body that SuspendStateContinuation (a copy of a frame, never constructed) resumes. */
    @JvmStatic
    fun collectState(collector: Any?, flow: Any?, continuation: Continuation<*>): Any? =
        throw UnsupportedOperationException()
}
