/*
 * Merges several flows into arrays of their latest values. One task per flow is launched into the
 * scope and sends IndexedItem values into a shared channel, while collect keeps the newest value
 * per index. Each round receives one item, then drains what is already queued without suspending.
 * The callback runs once every index has produced a value, and the loop ends when receive yields
 * no value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SelectCollector(
    private val collector: ValueCollector,
    private val resultSupplier: CompletionAction,
    private val callback: Callback,
    private val flows: Array<ChannelFlowOperator>
) {

    suspend fun collect(scope: TaskScope) {
        val size = flows.size
        if (size == 0) return

        val values = arrayOfNulls<Any?>(size)
        // The marker, not null, means "no value yet", so a flow that emits null still counts as
        // having delivered.
        ArrayUtils.fill(0, size, FlowSymbols.UNINITIALIZED, values)
        val channel = newChannel(size)
        val pendingFlows = AtomicInteger(size)

        for (i in 0 until size) {
            launchCoroutine(scope, block = FlowTask(flows, i, pendingFlows, channel, null))
        }

        // Marks per index which round last delivered a value
        val version = ByteArray(size)
        var pendingValues = size
        var currentVersion = 0

        while (true) {
            // The round number wraps as a byte, so 127 becomes -128, and every 256th round is 0
            // again, the value every version slot starts with.
            currentVersion = (currentVersion + 1).toByte().toInt()
            var indexedValue = channel.receiveResult().valueOrNull() as IndexedItem?
            if (indexedValue == null) break

            do {
                indexedValue = indexedValue!!
                val index = indexedValue.index
                val prev = values[index]
                values[index] = indexedValue.value
                if (prev === FlowSymbols.UNINITIALIZED) {
                    pendingValues--
                }
                // A second item for the same index in one round stops the drain after storing the
                // newer value. For items 0:a, 1:b, 0:c the callback sees c and b, and a is never
                // passed on.
                if (version[index].toInt() == currentVersion) {
                    break
                }
                version[index] = currentVersion.toByte()
                indexedValue = channel.pollResult().valueOrNull() as IndexedItem?
            } while (indexedValue != null)

            if (pendingValues == 0) {
                @Suppress("UNCHECKED_CAST")
                val array = resultSupplier.invoke() as Array<Any?>?
                if (array == null) {
                    callback.invoke(collector, values)
                } else {
                    ArrayUtils.copyInto(0, 0, 14, values, array)
                    callback.invoke(collector, array)
                }
            }
        }
    }

    // Compile-only shapes of kotlinx.coroutines' combine internals that this copy uses (private there): the
    // downstream collector, the uninitialized marker, the channel of indexed values and its results, the task that
    // collects one flow into it, and the launch. Nothing constructs this class here; their bodies throw.
    class ValueCollector

    object FlowSymbols {
        val UNINITIALIZED: Any = Any()
    }

    class IndexedItem(val index: Int, val value: Any?)

    abstract class IndexedChannel {
        abstract suspend fun receiveResult(): ChannelValue

        abstract fun pollResult(): ChannelValue
    }

    abstract class ChannelValue {
        abstract fun valueOrNull(): Any?
    }

    class FlowTask(flows: Array<ChannelFlowOperator>, index: Int, pending: AtomicInteger, channel: IndexedChannel, completion: Any?)

    private fun newChannel(size: Int): IndexedChannel = throw UnsupportedOperationException()

    private fun launchCoroutine(scope: TaskScope, block: FlowTask): Unit = throw UnsupportedOperationException()
}
