package unnamed

import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BluetoothPickerJob(private val picker: ActivityBTDevicesPicker) {
    suspend fun awaitReady() {
        ActivityBTDevicesPicker.refreshDevices(picker)
    }

    suspend fun loadDevicesAndShow() {
        val state = ValueHolder()
        try {
            // A failed load is swallowed, and the UI task still runs with state.value unset.
            state.value = ActivityBTDevicesPicker.loadDevices(picker)
        } catch (_: Exception) {
        }
        withContext(Dispatchers.Main, PickerUiTask(picker, state, null, 1))
    }

    suspend fun startPicker() {
        val state = AppUtils.isBluetoothOn(picker)
        // The Bluetooth state is read on the calling dispatcher, and only the UI task moves to
        // Main.
        withContext(Dispatchers.Main, PickerStateTask(state, picker, null, 0))
    }
}
