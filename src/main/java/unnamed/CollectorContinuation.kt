package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectorContinuation(private val configHolder: ConfigHolder3, private val source: ChannelFlowOperator, private val mode: Int) {
    suspend fun collect(scope: CoroutineScope) {
        // A fresh callback per call; suspends until source.flow completes.
        val collector = CollectorCallback(configHolder, mode)
        source.flow.collect(collector)
    }

    // Compile-only shapes: the state holder of the copied flow operator and the collector it hands the flow's
    // values to (kotlinx.coroutines internals). Nothing constructs this class here; their bodies throw.
    class ConfigHolder3

    class CollectorCallback(configHolder: ConfigHolder3, mode: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
        override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
    }
}
