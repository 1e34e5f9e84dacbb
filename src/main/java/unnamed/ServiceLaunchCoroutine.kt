package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceLaunchCoroutine {
    /**
     * With permission granted, preparation runs on IO in the activity's lifecycle scope and
     * nothing else happens here; otherwise a receiver for adapter state changes is registered and
     * the picker closes when checkBluetoothEnabled returns false.
     */
    public suspend fun bluetoothPicker(each: ActivityBTDevicesPicker, isPermissionGranted: Boolean): Unit {
        val br: BroadcastReceiver = each.bluetoothStateReceiver
        if (isPermissionGranted) {
            val coroutineScope: LifecycleCoroutineScope = each.lifecycleScope
            coroutineScope.launch(
                Dispatchers.IO
            ) { BluetoothPickerJob(each).awaitReady() }
            return
        }
        val filter: IntentFilter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // A registration failure is ignored so the enabled check below still runs.
        try {
            each.registerReceiver(br, filter)
        } catch (tag: Exception) {
        }
        val isEmpty: Boolean = each.enableBluetooth()
        // Close the picker when the check fails
        if (!isEmpty) {
            // The receiver is unregistered before finishing so it is not left attached to a
            // finished activity; a failure here is ignored.
            try {
                each.unregisterReceiver(br)
            } catch (showInputMethodPicker: Exception) {
            }
            // 0 is Activity.RESULT_CANCELED.
            each.setResult(0)
            each.finish()
            each.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }
    /**
     * Three paths: enabled and isEnabled attaches and refreshes the manager and publishes state;
     * enabled otherwise goes through applyEnabled; disabled tears down and may stop the service.
     */
    public suspend fun serviceBall(each: ServiceFloatingBall, enabled: Boolean): Unit {
        if (enabled) {
            val normal: Boolean = AccessibilityUtils.isAccessibilityEnabled(each)
            if (normal) {
                each.floatingController?.enable(each.serviceScope)
                val tomorrow: FloatingBallManager? = each.floatingController
                if ((tomorrow != null)) tomorrow.refreshWithScope(each.serviceScope)
                val self: Boolean = each.hasActiveEntries()
                // Both flags are set before notifyChanged so listeners read the new values.
                ServiceAppAccessibility.overlayVisible = self
                FloatingButtonUtils.accessibilityServiceActive = true
                AccessibilityChecker.refreshState()
                return
            }
            ServiceFloatingBall.shutdown(each, true)
            return
        }
        val ne: FloatingBallManager? = each.floatingController
        if ((ne != null)) ne.disable()
        ServiceAppAccessibility.overlayVisible = false
        FloatingButtonUtils.accessibilityServiceActive = false
        // The service keeps running only outside accessibility mode and while the floating ball is on.
        if (AppState.instance.isAccessibilityMode() || !FloatingButtonUtils.floatingServiceActive) {
            each.stopSelf()
        }
    }

    // textField(TextSelectionController, Boolean): copy of Compose text-field selection internals, never called
}
