package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Compile-only shape of a coroutines flow operator that wraps an upstream flow (a copy of
 * kotlinx.coroutines' ChannelFlowOperator): itself a kotlinx.coroutines.flow.Flow of any values,
 * with the upstream flow it collects. Only never-constructed copies of the combine internals name
 * it (CollectorContinuation, ConcurrentFlowCollector, SelectCollector); nothing implements it.
 */
public interface ChannelFlowOperator extends Flow<Object> {
    Flow<Object> getFlow();
}
