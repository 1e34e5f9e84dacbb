package unnamed

/** kotlinx.coroutines' FlowCollector under the name IdEmitSuspend's receiver has. */
typealias ValueEmitter = kotlinx.coroutines.flow.FlowCollector<Any?>
