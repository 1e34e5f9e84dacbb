/*
 * Performs one of several button-settings updates chosen by mode, and switches to the IO
 * dispatcher for preference reads. Mode 0 may show a notice dialog, then sends the button's
 * settings update and rebinds position mode with false. Modes 1 and 2 show and fill a switch row
 * (hold visual feedback or swipe trigger mode), wire its click listeners and set the switch from a
 * stored value. Any other mode stores HoldSwipeMode from started.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obvania.buttonmaster.ui.ActivityButtonSettings
import com.obvania.buttonmaster.ui.widget.MySwitchButton
import com.obvania.buttonmasterpaid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsBindingUpdater(
    private val mode: Int,
    private val started: Int,
    private val settings: ActivityButtonSettings
) {
    suspend fun run(): Any? {
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    val prefs = settings.prefs
                    if (prefs == null) {
                        // Without preferences nothing is written, and null is returned instead of
                        // Unit.
                        return null
                    }
                    // HoldSwipeMode is true only when started is 0; started 1 stores false.
                    prefs.store.putBoolean("HoldSwipeMode", started == 0)
                    return Unit
                }
                (settings.rootBinding.swipeTriggerModeGroup.background as RelativeLayout).visibility = View.VISIBLE
                (settings.rootBinding.swipeTriggerModeGroup.background as RelativeLayout).setOnClickListener(
                    settings.cachedState.value as View.OnClickListener
                )
                (settings.rootBinding.swipeTriggerModeGroup.icon as ImageView).setImageResource(R.drawable.ic_swipe_trigger_mode)
                (settings.rootBinding.swipeTriggerModeGroup.title as TextView).setText(R.string.lec_swipe_trigger_mode)
                // The switch is checked only when the stored long equals 1. A missing key reads
                // the 0 default and missing prefs give null, and both leave it unchecked.
                val checked = withContext(Dispatchers.IO) { settings.prefs?.store?.preferences?.getLong("LongPressGestureTriggerMode", 0L) == 1L }
                (settings.rootBinding.swipeTriggerModeGroup.switchButton as MySwitchButton).isChecked = checked
                return Unit
            }
            (settings.rootBinding.holdVisualFeedbackGroup.background as RelativeLayout).visibility = View.VISIBLE
            (settings.rootBinding.holdVisualFeedbackGroup.background as RelativeLayout).setOnClickListener(
                settings.alphaRowListener.value as View.OnClickListener
            )
            (settings.rootBinding.holdVisualFeedbackGroup.icon as ImageView).setImageResource(R.drawable.ic_main_s_click_24)
            (settings.rootBinding.holdVisualFeedbackGroup.title as TextView).setText(R.string.lec_hold_visual_feedback)
            // The switch state comes from the kind-3 suspend lambda run on IO.
            val checked = withContext(Dispatchers.IO, ButtonSettingsSuspendLambda(settings, null, 3) as suspend CoroutineScope.() -> Boolean)
            (settings.rootBinding.holdVisualFeedbackGroup.switchButton as MySwitchButton).isChecked = checked
            (settings.rootBinding.holdVisualFeedbackGroup.settingsButton as View).visibility = View.VISIBLE
            (settings.rootBinding.holdVisualFeedbackGroup.settingsButton as View).setOnClickListener(
                ButtonSettingsClickListener(29, settings)
            )
            return Unit
        } else {
            // The kind-0 lambda's result decides whether the notice is shown; the update below
            // runs either way.
            val enabled = withContext(Dispatchers.IO, ButtonSettingsSuspendLambda(settings, null, 0) as suspend CoroutineScope.() -> Boolean)
            if (enabled) {
                val ox = IntentFactory.createDialog(true)
                ox.setNegativeButton(
                    android.R.string.ok,
                    DialogClickAction(5),
                    true
                )
                ox.setTitleResId(R.string.lec_title_notice)
                // The message puts the free-position label into the change-position-mode text.
                ox.setMessageString(
                    settings.getString(
                        R.string.lec_icon_change_position_mode,
                        settings.getString(R.string.lec_button_position_free)
                    )
                )
                ox.showNow(
                    settings.supportFragmentManager,
                    "animated icon confirmation dialog"
                )
            }
            val id = settings.buttonId
            // Sends the settings update for this button id with 0 before the position-mode views
            // are rebound with false.
            FloatingButtonUtils.sendUpdateButtonSettings(id, 0)
            val enable = false
            settings.bindPositionMode(enable)
            return Unit
        }
    }
}
