/*
 * Runs one of three row actions on the edge panel screen, chosen by kind. Kinds 0 and 1 toggle the
 * auto-hide and auto-show switches. Turning one on while its app list is empty opens that list
 * instead, and turning one on while the other is on turns the other off and shows a conflict
 * dialog. Every change sets the activity's field, sends the matching event to the view model and
 * redraws the switch. Any other kind opens a 0..100 sensitivity seek bar in a dialog.
 */
package unnamed

import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings
import com.obvania.buttonmasterpaid.R
import kotlin.coroutines.Continuation

/**
 * Rows of the edge panel screen: 0 switches auto-hide in apps, 1 auto-show in apps (each asks for
 * its app list while it has none), 2 opens the swipe sensitivity slider.
 */
class EdgePanelSettingsTask(
    private val kind: Int,
    private val holder: EdgePanelHolder?,
    completion: Continuation<*>?,
    private val activity: ActivityEdgePanelSettings
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            // A switch that is on turns off whatever its app list holds.
            0 -> if (activity.autoHideAllowed) {
                activity.autoHideAllowed = false
                activity.getViewModel().onEvent(SetAutoHideAllowed(false))
                ActivityEdgePanelSettings.updateAutoHideInAppsSwitch(activity)
            } else if (activity.autoHideApps.isEmpty()) {
                ActivityEdgePanelSettings.launchRefresh(activity)
            } else {
                activity.autoHideAllowed = true
                activity.getViewModel().onEvent(SetAutoHideAllowed(true))
                ActivityEdgePanelSettings.updateAutoHideInAppsSwitch(activity)
                // Auto-hide and auto-show exclude each other. The dialog gets the label of the
                // switch just turned on first and the one turned off second.
                if (activity.autoShowAllowed) {
                    activity.autoShowAllowed = false
                    activity.getViewModel().onEvent(SetAutoShowAllowed(false))
                    ActivityEdgePanelSettings.updateAutoShowInAppsSwitch(activity)
                    ActivityEdgePanelSettings.showFunctionConflictDialog(activity,
                        activity.getString(R.string.lec_auto_hide_in_apps), activity.getString(R.string.lec_auto_show_in_apps))
                }
            }
            1 -> if (activity.autoShowAllowed) {
                activity.autoShowAllowed = false
                activity.getViewModel().onEvent(SetAutoShowAllowed(false))
                ActivityEdgePanelSettings.updateAutoShowInAppsSwitch(activity)
            } else if (activity.autoShowApps.isEmpty()) {
                // With no apps chosen yet, the auto-show app list opens and the switch stays off.
                ActivityEdgePanelSettings.launchReload(activity)
            } else {
                activity.autoShowAllowed = true
                activity.getViewModel().onEvent(SetAutoShowAllowed(true))
                ActivityEdgePanelSettings.updateAutoShowInAppsSwitch(activity)
                if (activity.autoHideAllowed) {
                    activity.autoHideAllowed = false
                    activity.getViewModel().onEvent(SetAutoHideAllowed(false))
                    ActivityEdgePanelSettings.updateAutoHideInAppsSwitch(activity)
                    ActivityEdgePanelSettings.showFunctionConflictDialog(activity,
                        activity.getString(R.string.lec_auto_show_in_apps), activity.getString(R.string.lec_auto_hide_in_apps))
                }
            }
            else -> {
                // Without a binding no dialog is shown and the task ends.
                val binding = holder ?: return Unit
                // The stored value is a duration from 150 (low) down to 20 (high); the slider shows
                // it as 0 to 100 percent, as CoroutineTask3 maps it back.
                val config = activity.getViewModel().uiState.flow.value.config
                val ms = config?.sensitivity?.takeIf { it in 20..150 } ?: 85
                val bar = SeekBar(activity)
                bar.max = 100
                // E.g. ms 85 gives (150 - 85) * 100 / 130 = 50. Integer division rounds down, so
                // ms 84 also gives 50.
                bar.progress = (150 - ms) * 100 / 130
                bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // fromUser filters out programmatic changes. Each user step launches its
                        // own CoroutineTask3, so values are sent while dragging.
                        if (fromUser) @Suppress("UNCHECKED_CAST") CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null, CoroutineTask3(progress, binding, null, activity) as Function2<Any?, Any?, Any?>, 3)
                    }
                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
                // The OK button has no listener. Values were already sent during the drag, so
                // closing only dismisses the dialog.
                AlertDialog.Builder(activity).setTitle(R.string.lec_swipe_sensitivity).setView(bar)
                    .setPositiveButton(android.R.string.ok, null).show()
            }
        }
        return Unit
    }
}
