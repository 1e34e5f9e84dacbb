/*
 * Holds three suspend handlers that react to a permission or on/off change: one for a Bluetooth
 * device picker activity, one for the floating-ball service and one for a text field's selection.
 * Each handler gets the object it acts on as each and reads and writes that object's state
 * directly. The service handler also sets flags shared through ServiceAppAccessibility and
 * FloatingButtonUtils.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceFloatingBall
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceLaunchCoroutine {
    /**
     * With permission granted, BluetoothPickerJob is started on the activity's lifecycle scope on
     * the IO dispatcher, and the method returns without waiting for it. Otherwise the method
     * listens for adapter state changes and asks to enable Bluetooth.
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
        // A failed registration is ignored so the enable request still runs.
        try {
            each.registerReceiver(br, filter)
        } catch (tag: Exception) {
        }
        val isEmpty: Boolean = each.enableBluetooth()
        // Close the picker when the check fails
        if (!isEmpty) {
            try {
                // If this throws, for example because registration above failed, the error is
                // ignored and the picker still closes.
                each.unregisterReceiver(br)
            } catch (showInputMethodPicker: Exception) {
            }
            // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancel before the
            // activity fades out.
            each.setResult(0)
            each.finish()
            each.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }
    /**
     * Enabling needs accessibility to be on. Without it, the service is shut down through
     * ServiceFloatingBall.shutdown instead.
     */
    public suspend fun serviceBall(each: ServiceFloatingBall, enabled: Boolean): Unit {
        if (enabled) {
            val normal: Boolean = AccessibilityUtils.isAccessibilityEnabled(each)
            if (normal) {
                // The controller is enabled and refreshed in the service scope. overlayVisible
                // then follows hasActiveEntries, and refreshState runs only after both shared
                // flags are set.
                each.floatingController?.enable(each.serviceScope)
                val tomorrow: FloatingBallManager? = each.floatingController
                if ((tomorrow != null)) tomorrow.refreshWithScope(each.serviceScope)
                val self: Boolean = each.hasActiveEntries()
                ServiceAppAccessibility.overlayVisible = self
                FloatingButtonUtils.accessibilityServiceActive = true
                AccessibilityChecker.refreshState()
                return
            }
            ServiceFloatingBall.shutdown(each, true)
            return
        }
        // Disabling turns off the controller and clears both shared flags before deciding whether
        // to stop the service.
        val ne: FloatingBallManager? = each.floatingController
        if ((ne != null)) ne.disable()
        ServiceAppAccessibility.overlayVisible = false
        FloatingButtonUtils.accessibilityServiceActive = false
        // The service keeps running only outside accessibility mode and while the floating ball is on.
        if (AppState.instance.isAccessibilityMode() || !FloatingButtonUtils.floatingServiceActive) {
            each.stopSelf()
        }
    }

    /**
     * A collapsed selection copies nothing and changes nothing. Otherwise the selected text is put
     * on the clipboard as a clip entry when a clipboard exists.
     */
    public suspend fun textField(each: TextSelectionController, t: Boolean): Unit {
        val s: Boolean = each.value.selection.collapsed
        if (s) return
        val tree = each.clipboard
        if ((tree != null)) {
            val rooms = clipEntryOf(selectedTextOf(each.value))
            tree.setEntry(rooms)
        }
        // With t set, the selection collapses to a cursor at its end, so 3..7 becomes 7..7, and
        // the selection handles are hidden.
        if (t) {
            val existingText: Int = each.value.selection.end
            // Changing selection to Cursor
            val inputValue = TextSelectionController.createValue(each.value.text,
                TextRange(existingText, existingText))
            each.onValueChange.invoke(inputValue)
            each.setHandleMode(SelectionHandleMode.None)
        }
    }

    // Compile-only shapes of what the never-called textField names: Compose's text-field selection
    // state, its clipboard and handle mode and its clip-entry helpers, private to the library.
    // Nothing creates them; their members throw if run.
    abstract class TextSelectionController {
        abstract val value: TextValue
        abstract val clipboard: ClipboardHolder?
        abstract val onValueChange: (Any?) -> Unit
        abstract fun setHandleMode(mode: SelectionHandleMode)

        abstract class TextValue {
            abstract val text: String
            abstract val selection: TextRange
        }

        abstract class ClipboardHolder {
            abstract fun setEntry(entry: Any?)
        }

        companion object {
            fun createValue(text: String, selection: TextRange): Any? = throw UnsupportedOperationException()
        }
    }

    enum class SelectionHandleMode { None }

    private fun clipEntryOf(text: Any?): Any? = throw UnsupportedOperationException()

    private fun selectedTextOf(value: TextSelectionController.TextValue): Any? = throw UnsupportedOperationException()
}
