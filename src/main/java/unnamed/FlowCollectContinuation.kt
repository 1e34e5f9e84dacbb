package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowCollectContinuation(private val flow: Flow<Any?>, private val callback: Callback) {
    suspend fun collect(emit: FlowCollector<Any?>) {
        val mapIt = ObjectRef()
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

    // Compile-only shapes: coroutines' internal UNSET marker and sending collector (a collector into the producer's
    // channel) that this copy of a flow operator names. Nothing constructs this operator here; their bodies throw.
    object FlowSentinels {
        val UNSET: Any = throw UnsupportedOperationException()
    }

    class ChannelCollector(scope: ProducerScope<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
    }
}

/** A two-argument suspend lambda (a Callback) called from Kotlin: its continuation is the caller's. */
private suspend fun Callback.invoke(first: Any?, second: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(first, second, continuation) }
