package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Maps an upstream flow. Variant 6 turns the edge settings store's Preferences into whether any
 * stored edge strip is switched on; every other variant passes the values through.
 */
class MappingFlow(private val upstream: Flow<*>, private val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(if (variant == 6) anyEnabled(value as androidx.datastore.preferences.core.Preferences) else value)
        }
    }

    private fun anyEnabled(prefs: androidx.datastore.preferences.core.Preferences): Boolean {
        val json = prefs[KeyConstants.BALL_CONFIGS] ?: return false
        return try {
            val list: List<BallConfig>? = com.google.gson.Gson().fromJson(json, BallConfigListToken().type)
            list?.any { it.isActive() } ?: false
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /** The first value of a variant-6 flow: whether the edge gestures are on. */
        @JvmStatic
        suspend fun runHelper(helper: Any): Boolean = (helper as Flow<*>).first() as Boolean
    }
}
