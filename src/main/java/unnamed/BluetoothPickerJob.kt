package unnamed

import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import android.bluetooth.BluetoothManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BluetoothPickerJob(private val picker: ActivityBTDevicesPicker) {
    suspend fun awaitReady() {
        picker.refreshDevices()
    }

    suspend fun loadDevicesAndShow() {
        val state = Ref.ObjectRef<Any?>()
        try {
            // A failed load is swallowed, and the UI task still runs with state.element unset.
            state.element = picker.loadBondedDevices()
        } catch (_: Exception) {
        }
        withContext(Dispatchers.Main, ActionSuspendLambda(picker, state, null, 1) as suspend CoroutineScope.() -> Any?)
    }

    // The list load as a coroutine block, for callers that launch it from Java.
    fun loadBlock(): suspend CoroutineScope.() -> Unit = { loadDevicesAndShow() }

    suspend fun startPicker() {
        val state = (picker.getSystemService("bluetooth") as BluetoothManager).adapter?.isEnabled == true
        // The Bluetooth state is read on the calling dispatcher, and only the UI task moves to
        // Main.
        withContext(Dispatchers.Main) { ServiceLaunchCoroutine().bluetoothPicker(picker, state) }
    }
}
