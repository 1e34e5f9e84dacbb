package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings
import com.obvania.buttonmasterpaid.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Refreshes a screen's feature state, picked by kind. 1: each card of the edge overview tells
 * whether its edge is on. 2: each key row of the physical-button screen (volume up, volume down,
 * the added keys) tells whether its action is on.
 */
class PremiumStateAction(private val target: Any?, completion: Continuation<*>?, private val kind: Int) :
    Function2<Any?, Continuation<Unit>, Any?> {
    /** Runs as a coroutine block: the scope is not used, completion receives the result. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    private suspend fun run(): Any? {
        if (kind == 1) {
            val activity = target as ActivityEdgeMultiSettings
            @Suppress("UNCHECKED_CAST")
            val configs = activity.helper.fetchItems() as List<BallConfig>
            val binding = activity.binding ?: return Unit
            for ((card, side, title) in listOf(
                Triple(binding.primary as BroadcastSender, Side.LEFT, R.string.lec_edge_gesture_title_left),
                Triple(binding.secondary as BroadcastSender, Side.RIGHT, R.string.lec_edge_gesture_title_right))) {
                val on = configs.any { it.side == side && it.isActive() }
                (card.detail as TextView).text = activity.getString(if (on) R.string.lec_function_turn_on else R.string.lec_function_turn_off, activity.getString(title))
            }
        } else if (kind == 2) {
            val activity = target as ActivityPhysicalBtnSettings
            val binding = activity.binding ?: return Unit
            val prefs = AppPreferences.getPhysicalButtonInstance()
            val rows = listOf(24 to (binding.volumeUpGroup as TwoLineItemBinding).title,
                25 to (binding.volumeDownGroup as TwoLineItemBinding).title) +
                prefs.hardKeyCodes.toList().mapNotNull { code ->
                    (binding.scrollViewItems as ViewGroup).findViewWithTag<TextView>("KeyCode$code")?.let { code to it }
                }
            for ((code, title) in rows) {
                val on = when (code) {
                    24 -> prefs.isVolumeUpEnabled
                    25 -> prefs.isVolumeDownEnabled
                    else -> prefs.isHardKeyEnabled(code)
                }
                title.text = activity.getString(if (on) R.string.lec_function_turn_on else R.string.lec_function_turn_off,
                    ActivityPhysicalBtnSettings.getKeyName(activity, code))
            }
        }
        return Unit
    }
}
