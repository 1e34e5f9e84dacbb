package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectorContinuation(private val configHolder: ConfigHolder3, private val source: FlowSource2, private val mode: Int) {
    suspend fun collect(scope: CoroutineScope) {
        // A fresh callback per call; suspends until source.flow completes.
        val collector = CollectorCallback(configHolder, mode)
        source.flow.collect(collector)
    }
}
