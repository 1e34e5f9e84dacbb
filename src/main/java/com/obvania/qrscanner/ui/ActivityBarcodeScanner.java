package com.obvania.qrscanner.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.obvania.buttonmasterpaid.R;

import unnamed.ButtonMasterUtils;
import unnamed.CameraPreviewFragment;
import unnamed.LicensedBaseActivity;

/**
 * The QR scanner: asks for the camera, then shows CameraPreviewFragment, whose analyzer opens
 * ActivityBarcodeScanResult for a recognised code.
 */
public final class ActivityBarcodeScanner extends LicensedBaseActivity {
    public static int requestCode = 1001;
    public FrameLayout container;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lec_qr_code_scanner);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showPreview();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        if (code != requestCode) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPreview();
        } else {
            finish();
        }
    }

    private void showPreview() {
        getSupportFragmentManager().beginTransaction().replace(container.getId(), new CameraPreviewFragment()).commit();
    }

    /** The camera could not be bound: say so and close. */
    public final void onCameraError() {
        ButtonMasterUtils.showShortToast(this, getString(R.string.lec_qr_code_scanner) + ": camera unavailable");
        finish();
    }
}
