package unnamed

internal class PrependAppendCollector(
    private val idx: Int,
    private val owner: FlowCombiner
) {
    suspend fun collect() {
        val holder = owner.stateHolder
        val mutex = holder.mutex
        mutex.lock()
        // Index 0 works on the prepend side, any other index on the append side
        val flow2 = try {
            val src = holder.state
            if (idx == 0) {
                val channelFlow = ChannelFlows.consume(src.prependChannel)
                val startTask = ChannelStartTask(src, null, 1)
                StartTaskFlow(startTask, channelFlow)
            } else {
                val channelFlow = ChannelFlows.consume(src.appendChannel)
                val startTask = ChannelStartTask(src, null, 0)
                StartTaskFlow(startTask, channelFlow)
            }
        } finally {
            // Released in finally so a throw while building the flow cannot leave the mutex held;
            // the flow is then collected outside the lock.
            mutex.unlock(null)
        }
        FlowCombiner.collectFlow(owner, flow2, if (idx == 0) ActionType.PREPEND else ActionType.APPEND)
    }

    // Compile-only shapes: Paging's page fetcher snapshot as this collector reads it (its state holder
    // with the lock and the prepend and append hint channels, the flow it collects into and the load
    // type), internals of Paging that nothing here constructs.
    abstract class FlowCombiner {
        abstract val stateHolder: StateHolder

        companion object {
            suspend fun collectFlow(owner: FlowCombiner, flow: Any, type: ActionType): Unit =
                throw UnsupportedOperationException()
        }
    }

    abstract class StateHolder {
        abstract val mutex: kotlinx.coroutines.sync.Mutex
        abstract val state: FetcherState
    }

    abstract class FetcherState {
        abstract val prependChannel: Any
        abstract val appendChannel: Any
    }

    object ChannelFlows {
        fun consume(channel: Any): Any = throw UnsupportedOperationException()
    }

    class ChannelStartTask(state: FetcherState, continuation: Any?, kind: Int) {
        init {
            throw UnsupportedOperationException()
        }
    }

    class StartTaskFlow(task: ChannelStartTask, flow: Any) {
        init {
            throw UnsupportedOperationException()
        }
    }

    enum class ActionType { PREPEND, APPEND }
}
