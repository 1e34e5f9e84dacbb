package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

// Collects one source into the shared channel; the last collector to finish closes it.
suspend fun collectAt(flows: Array<ChannelFlowOperator>, index: Int, atomicIndex: AtomicInteger, channel: Channel<Any?>) {
    try {
        flows[index].collect(channelCollector(index, 0, channel))
    } catch (th: Throwable) {
        // A failed source still counts down, so the channel closes anyway.
        if (atomicIndex.decrementAndGet() == 0) {
            channel.close()
        }
        throw th
    }
    // Only the last collector closes.
    if (atomicIndex.decrementAndGet() != 0) return
    channel.close()
}

// Compile-only shape: kotlinx.coroutines' combine internals, the collector that sends a source's values into the
// shared channel tagged with its index (private there). Nothing calls collectAt here; it throws.
private fun channelCollector(index: Int, mode: Int, channel: Channel<Any?>): kotlinx.coroutines.flow.FlowCollector<Any?> =
    throw UnsupportedOperationException()
