package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.activity.result.ActivityResult;

import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;

public final class DevicePickerCallbacks implements ResultCallback, PendingFlagListener {
    public final ActivityBTDevicesPicker picker;

    public DevicePickerCallbacks(ActivityBTDevicesPicker activityBTDevicesPicker) {
        this.picker = activityBTDevicesPicker;
    }

    @Override
    public void clearPendingFlag() {
        int unsetType = ActivityBTDevicesPicker.UNSET_TYPE;
        ActivityBTDevicesPicker activityBTDevicesPicker = this.picker;
        if (activityBTDevicesPicker.searchActive) {
            activityBTDevicesPicker.searchActive = false;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result's content is never read. Any result triggers a reload followed by a
        // background job.
        ActivityResult result = (ActivityResult) obj;
        int unsetType = ActivityBTDevicesPicker.UNSET_TYPE;
        ActivityBTDevicesPicker activityBTDevicesPicker = this.picker;
        // The reload runs before the job is launched.
        activityBTDevicesPicker.reload(null, true);
        // The job runs in the picker's lifecycle scope, so it is tied to that activity's
        // lifecycle.
        LifecycleJobObserver g = LifecycleScopes.of(activityBTDevicesPicker);
        CoroutineDispatcher dispatcher = BackgroundDispatchers.DEFAULT;
        CoroutineLauncher.launch(g, AppScope.INSTANCE, null,
                new BluetoothPickerJob(activityBTDevicesPicker, null, 3),
                2);
    }
}
