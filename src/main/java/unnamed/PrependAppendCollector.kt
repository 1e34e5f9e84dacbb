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
}
