package unnamed;

import android.hardware.camera2.CameraManager;

/** The flashlight item of a menu shows whether the torch of the adapter's camera is on. */
public final class MenuTorchCallback extends CameraManager.TorchCallback {
    public final MenuItemAdapter adapter;

    public MenuTorchCallback(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        if (cameraId.equals(adapter.torchCameraId) && adapter.showRecorderIcon != enabled) {
            adapter.showRecorderIcon = enabled;
            adapter.notifyDataSetChanged();
        }
    }
}
