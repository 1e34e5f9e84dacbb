package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(private val flow: Flow<Any?>, private val callback: Callback) {
    suspend fun collect(emit: FlowCollector<Any?>) {
        val mapIt = FlowCollector2()
        // Each collect starts a fresh holder at UNSET, so no value carries over between
        // collections.
        mapIt.value = FlowSentinels.UNSET

        val safeEmitter = SetupPermissionCoroutine(mapIt, callback, emit, 3)
        flow.collect(safeEmitter)
    }

    suspend fun forward(scope: ProducerScope<Any?>) {
        val sender = ChannelCollector(scope)
        // Each upstream value reaches the callback together with a sender into the producer
        // channel.
        FlowOps.collectEach(flow) { value -> callback.invoke(sender, value) }
    }
}
