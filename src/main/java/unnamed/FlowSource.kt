package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The edge strips stored in the settings store: each Preferences value becomes the list of
 * BallConfig, or the two default strips when none is stored or the JSON does not parse.
 */
class FlowSource(@JvmField val flow: Flow<*>, private val variant: Int, private val binding: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            val owner = binding as ViewHolderBinding
            val json = (value as Preferences)[KeyConstants.BALL_CONFIGS]
            val parsed = ViewHolderBinding.parseJson(owner, json)
            collector.emit(if (parsed.isNullOrEmpty()) ViewHolderBinding.buildPanels(owner) else parsed)
        }
    }
}
