package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.service.ServiceNotificationListener
import com.obvania.buttonmaster.ui.FragmentOtherInfo
import com.obvania.buttonmasterpaid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [FlowCollector] whose behaviour on each emitted value is selected by [kind];
 * [target] is the object that the selected variant acts on.
 */
class FlowEmitter(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Every element must be a ButtonItem; any other element fails the cast and ends
                // the emit with an exception.
                val list = value as List<*>
                val buttons = (target as ActionPickerViewModel).enabledFlow as kotlinx.coroutines.flow.MutableStateFlow<List<ButtonItem>>

                // Items of type 1 that carry a non-empty value
                val candidates = ArrayList<ButtonItem>()
                for (element in list) {
                    val item = element as ButtonItem
                    if (item.actionType == 1) {
                        val content = item.packageName
                        // A null or empty value drops the item, so only type-1 items with content
                        // reach the merge.
                        if (content != null && content.length != 0) {
                            candidates.add(item)
                        }
                    }
                }

                // Append the candidates that are not already present
                if (!candidates.isEmpty()) {
                    // Items are identified by the pair of primaryKey and secondaryKey. Each added
                    // candidate is also checked against later ones, so repeats within one emission
                    // are added only once. For example, existing [(a,1)] and candidates
                    // [(a,1),(b,2),(b,2)] give [(a,1),(b,2)].
                    val merged = buttons.value.toMutableList()
                    var changed = false
                    outer@ for (item in candidates) {
                        for (existing in merged) {
                            if (existing.packageName == item.packageName &&
                                existing.actName == item.actName
                            ) {
                                continue@outer
                            }
                        }
                        merged.add(item)
                        changed = true
                    }
                    // The state is written only when something was appended, so an emission with
                    // no new items leaves it untouched.
                    if (changed) {
                        buttons.value = merged
                    }
                }
            }

            // kinds 1-13: copies of library/unused collectors, never constructed
            14 -> {
                val context = target as Context

                Toast.makeText(
                    context,
                    context.getString(R.string.lec_premium_reward_ad_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
            15 -> {
                val listener = target as ServiceNotificationListener

                // The task is launched only when the service is connected, has a base context and
                // notification access is granted.
                if (ServiceNotificationListener.connected && listener.baseContext != null) {
                    val baseContext = listener.baseContext
                    if (NotificationAccess.isGranted(baseContext)) {
                        listener.scope.launch(block = NotificationCountUpdater(listener, null, 2))
                    }
                }
            }

            // kinds 16-18 and else: copies of library collectors, never constructed
        }
    }

    // handleAppEvent, collectAndPublish, sendToChannel, applyFeatureState: helpers of kinds 1, 4, 7, 9 and 12, removed with them
}
