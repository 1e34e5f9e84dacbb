/*
 * onCreate picks the first camera id, adds three buttons whose FlashLightClickListener types are
 * 0, 1 and 2, and turns the torch on at once. Every switch goes through setTorch, which records
 * lightOn only when the CameraManager call succeeds and then relabels the toggle button. onDestroy
 * turns the light off unless keep-on was chosen or the activity is only being recreated.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obvania.buttonmasterpaid.R;

import unnamed.ButtonMasterUtils;
import unnamed.FlashLightClickListener;
import unnamed.LicensedBaseActivity;

/**
 * Flashlight screen: the torch of the first camera through the camera service. The big button switches it,
 * close turns it off and leaves, the extra button leaves with the light kept on.
 */
public final class ActivityFlashLight extends LicensedBaseActivity {
    public static final int DEFAULT_MODE = 0;

    public boolean lightOn;
    public boolean keepOn;
    public CameraManager cameraManager;
    public String cameraId;
    public Button toggleButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityFlashLight.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lec_flashlight);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // A device with no cameras throws here and leaves cameraId null. setTorch then fails
            // and shows its error toast.
            cameraId = cameraManager.getCameraIdList()[0];
        } catch (Exception e) {
            cameraId = null;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Only the first button is kept, because it is the one whose label follows the light.
        toggleButton = addButton(layout, 0, "On");
        addButton(layout, 1, "Close");
        addButton(layout, 2, "Keep on");
        setContentView(layout);
        switchOn();
    }

    private Button addButton(LinearLayout layout, int type, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new FlashLightClickListener(this, type));
        layout.addView(button);
        return button;
    }

    public final void switchOn() {
        setTorch(true);
    }

    public final void switchOff() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        try {
            cameraManager.setTorchMode(cameraId, on);
            // lightOn changes only after a successful call, so after a failure the label still
            // shows the old state.
            lightOn = on;
        } catch (Exception e) {
            ButtonMasterUtils.showShortToast(this, getString(R.string.lec_flashlight) + ": " + e.getMessage());
        }
        // The label names the next action: "Off" while the light is on.
        toggleButton.setText(lightOn ? "Off" : "On");
    }

    public final void onExtraButtonClicked() {
        // Set before finish() so that onDestroy sees it and leaves the light on.
        keepOn = true;
        finish();
    }

    @Override
    public final void onDestroy() {
        // A rotation destroys the activity with isChangingConfigurations true. Skipping the
        // switch-off then avoids a flicker, since the new instance switches on again in its
        // onCreate.
        if (lightOn && !keepOn && !isChangingConfigurations()) {
            switchOff();
        }
        super.onDestroy();
    }
}
