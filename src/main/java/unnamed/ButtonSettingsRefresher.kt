package unnamed

import com.obvania.buttonmaster.ui.ActivityButtonSettings

suspend fun ActivityButtonSettings.refreshButtonSettings(buttonId: Int) {
    // Runs on the IO dispatcher and completes before the UI update.
    CoroutineLauncher.withContext(IoDispatcher, ButtonSettingsTask(this, buttonId, null))
    UiUtils.setIntState(statusView, 0)
    refreshSettings()
}

suspend fun SlotHost.refreshSlot(slotId: Int) {
    slots.select(slotId)
}
