/*
 * Routes two callbacks back to an ActivityBTDevicesPicker: the search view closing, and an
 * activity result arriving.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;

import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;

public final class DevicePickerCallbacks implements ActivityResultCallback, SearchView.OnCloseListener {
    public final ActivityBTDevicesPicker picker;

    public DevicePickerCallbacks(ActivityBTDevicesPicker activityBTDevicesPicker) {
        this.picker = activityBTDevicesPicker;
    }

    /**
     * Ends search mode and returns false, so SearchView still runs its default close behaviour of
     * clearing and collapsing.
     */
    @Override
    public boolean onClose() {
        int unsetType = ActivityBTDevicesPicker.UNSET_TYPE;
        ActivityBTDevicesPicker activityBTDevicesPicker = this.picker;
        if (activityBTDevicesPicker.searchActive) {
            activityBTDevicesPicker.searchActive = false;
        }
        return false;
    }

    /**
     * The result's content is never read. Any result refreshes the list, then launches
     * BluetoothPickerJob's load block in the picker's lifecycle scope with AppScope.INSTANCE as
     * its context.
     */
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int unsetType = ActivityBTDevicesPicker.UNSET_TYPE;
        ActivityBTDevicesPicker activityBTDevicesPicker = this.picker;
        activityBTDevicesPicker.refreshList(null, true);
        androidx.lifecycle.LifecycleCoroutineScope g = LifecycleScopes.of(activityBTDevicesPicker);
        CoroutineDispatcher dispatcher = BackgroundDispatchers.DEFAULT;
        CoroutineLauncher.launch(g, AppScope.INSTANCE, null,
                new BluetoothPickerJob(activityBTDevicesPicker).loadBlock(),
                2);
    }
}
