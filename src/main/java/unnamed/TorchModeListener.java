/*
 * Toggles the device torch once. The constructor registers this callback, and the first torch
 * report for the chosen camera makes it unregister itself and switch the torch to the opposite
 * state. Turning on uses the highest strength level when the camera offers more than one. Failures
 * and an unavailable torch are reported through ButtonItem.showNotSupported. Context and item are
 * held weakly, so a report arriving after either is gone still changes the torch but shows no
 * message.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;

import com.obvania.buttonmaster.item.ButtonItem;

import java.lang.ref.WeakReference;

public final class TorchModeListener extends CameraManager.TorchCallback {
    /**
     * Set only after a successful unregister, so repeated calls do nothing and a failed one can be
     * retried.
     */
    public boolean released;
    public final WeakReference<Context> contextRef;
    public final WeakReference<ButtonItem> itemRef;
    public final boolean restoreOnFail;

    public final CameraManager cameraManager;

    /**
     * Starts as "0" and is replaced by the first listed camera; only reports for this id, compared
     * ignoring case, are acted on.
     */
    public String cameraId;

    public TorchModeListener(ButtonItem item, Context context,
                             boolean restoreOnFail) {
        this.cameraId = "0";
        this.released = false;
        this.contextRef = new WeakReference<>(context);
        this.cameraManager = (CameraManager) context
                .getSystemService(Context.CAMERA_SERVICE);
        this.itemRef = new WeakReference<>(item);
        try {
            // An empty id list throws ArrayIndexOutOfBoundsException here; it is swallowed and "0"
            // stays.
            this.cameraId = this.cameraManager.getCameraIdList()[0];
        } catch (Exception e) {
        }
        this.restoreOnFail = restoreOnFail;
        // Registered last, with a null handler, so reports arrive on the constructing thread's
        // looper; the platform reports the current torch state right after registration, and that
        // report triggers the toggle.
        this.cameraManager.registerTorchCallback(this, null);
    }

    public final void unregisterCallback() {
        if (this.released) {
            return;
        }
        try {
            this.cameraManager.unregisterTorchCallback(this);
            this.released = true;
        } catch (Exception e) {
            Logger2.debug("ButtonItem", "Failed to unregister torch callback " + e);
        }
    }

    @Override
    public final void onTorchModeChanged(String cameraId, boolean enabled) {
        super.onTorchModeChanged(cameraId, enabled);
        String torchCameraId = this.cameraId;
        if (!TextUtils.isEmpty(torchCameraId)
                && torchCameraId.equalsIgnoreCase(cameraId)) {
            // Unregisters before touching the torch, so the change made below does not come back
            // as another report and flip the torch again.
            unregisterCallback();
            boolean supportStrength = false;
            CameraManager cameraManager = this.cameraManager;
            try {
                if (enabled) {
                    // The torch was on, so it is turned off.
                    cameraManager.setTorchMode(cameraId, false);
                } else {
                    int strengthLevel = 0;
                    if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                            CameraCharacteristics.Key key = CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL;
                            // The key exists only from API 33, hence the version check above; a
                            // null value or a failed cast leaves strengthLevel at 0 and
                            // supportStrength false.
                            if (characteristics.get(key) != null) {
                                try {
                                    strengthLevel = (Integer) characteristics.get(key);
                                } catch (Exception e) {
                                }
                                // A maximum of 1 means a single brightness level, so plain
                                // setTorchMode is used; a maximum of 5 turns the torch on at level
                                // 5.
                                supportStrength = strengthLevel > 1;
                            }
                        } catch (Exception e) {
                        }
                    }
                    Context appContext = ButtonMasterUtils.appContext;
                    if (Build.VERSION.SDK_INT >= 33 && supportStrength) {
                        cameraManager.turnOnTorchWithStrengthLevel(cameraId, strengthLevel);
                    } else {
                        cameraManager.setTorchMode(cameraId, true);
                    }
                }
            } catch (Exception e) {
                // Any exception from reading or setting the torch ends here; the message is shown
                // only while both weak references are still alive.
                Context context = this.contextRef.get();
                if (context != null && this.itemRef.get() != null) {
                    ButtonItem.showNotSupported(context, this.restoreOnFail);
                }
            }
        }


    }

    @Override
    public final void onTorchModeUnavailable(String cameraId) {
        super.onTorchModeUnavailable(cameraId);
        String torchCameraId = this.cameraId;
        if (!TextUtils.isEmpty(torchCameraId)
                && torchCameraId.equalsIgnoreCase(cameraId)) {
            unregisterCallback();
            Context context = this.contextRef.get();
            if (context != null && this.itemRef.get() != null) {
                ButtonItem.showNotSupported(context, this.restoreOnFail);
            }
        }
    }
}
