/*
 * Refreshes two switches on the button settings screen. Each handler works out the checked state
 * off the main thread through ButtonSettingsSuspendLambda, passing 1 or 2, then applies it and
 * sends a settings update for the current button.
 */
package unnamed

import com.obvania.buttonmaster.ui.ActivityButtonSettings
import com.obvania.buttonmaster.ui.widget.MySwitchButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwitchSyncCoroutine {
    public suspend fun syncFirst(each: ActivityButtonSettings): Unit {
        val mRootBinding = each.rootBinding
        val switchButton: MySwitchButton = mRootBinding.holdVisualFeedbackGroup.switchButton as MySwitchButton
        // withContext suspends until the IO work returns its Boolean, so setChecked and the update
        // send run back on the caller's context afterwards.
        val double: Boolean = withContext(Dispatchers.IO, ButtonSettingsSuspendLambda(each, null, 1) as suspend CoroutineScope.() -> Boolean)
        switchButton.setChecked(double)
        FloatingButtonUtils.sendUpdateButtonSettings(each.buttonId, 0)
    }

    public suspend fun syncSecond(each: ActivityButtonSettings): Unit {
        val mRootBinding = each.rootBinding
        val switchButton: MySwitchButton = mRootBinding.swipeTriggerModeGroup.switchButton as MySwitchButton
        val double: Boolean = withContext(Dispatchers.IO, ButtonSettingsSuspendLambda(each, null, 2) as suspend CoroutineScope.() -> Boolean)
        switchButton.setChecked(double)
        FloatingButtonUtils.sendUpdateButtonSettings(each.buttonId, 0)
    }
}
