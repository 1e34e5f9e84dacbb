/*
 * Runs the button settings task on the IO dispatcher, then resets the status view and refreshes;
 * refreshSlot only selects a slot.
 */
package unnamed

import com.obvania.buttonmaster.ui.ActivityButtonSettings

suspend fun ActivityButtonSettings.refreshButtonSettings(buttonId: Int) {
    CoroutineBuilders.withContext(IoDispatcher.INSTANCE, ButtonSettingsTask(this, buttonId, null))
    UiUtils.setIntState(statusView, 0)
    refreshSettings()
}

suspend fun SlotHost.refreshSlot(slotId: Int) {
    slots.select(slotId)
}
