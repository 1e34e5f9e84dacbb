/*
 * Drops values while the shared counter is below limit, incrementing it for each dropped value,
 * and forwards every later value downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LimitingCollector(
    private val counter: Counter,
    private val limit: Int,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val k = counter
        val seen = k.count
        if (seen >= limit) {
            downstream.emit(value)
            return
        }
        k.count = seen + 1
    }
}
