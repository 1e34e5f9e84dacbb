package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** kotlinx.coroutines' flow operators under the name the Kotlin code uses. */
object FlowOps {
    suspend fun first(flow: Flow<Any?>): Any? = flow.first()

    /** A state flow seen as a plain flow (what asStateFlow/asFlow give: the same values). */
    fun asFlow(flow: Flow<Any?>): Flow<Any?> = flow

    /** Runs the action on each value of the flow (collect with a suspend action). */
    suspend fun collectEach(flow: Flow<Any?>, action: suspend (Any?) -> Unit) = flow.collect(action)
}
