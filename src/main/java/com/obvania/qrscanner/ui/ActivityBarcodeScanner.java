/*
 * Builds a bare container, asks for the camera permission when it is missing, and puts a
 * CameraPreviewFragment into the container once the permission is held; a refusal closes the
 * activity. An image URI in the intent's data is decoded up front, and onResume hands that bitmap
 * to StillImageCamera once the preview fragment has a view, so that picture is scanned instead of
 * live frames.
 */
package com.obvania.qrscanner.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obvania.buttonmasterpaid.R;
import com.obvania.qrscanner.barcodescanner.StillImageCamera;

import java.io.InputStream;

import unnamed.ButtonMasterUtils;
import unnamed.CameraPreviewFragment;
import unnamed.LicensedBaseActivity;

/**
 * The QR scanner: asks for the camera, then shows CameraPreviewFragment, whose analyzer opens
 * ActivityBarcodeScanResult for a recognised code. An image given as the intent's data is scanned in place of
 * the camera's frames (StillImageCamera, the camera's stand-in).
 */
public final class ActivityBarcodeScanner extends LicensedBaseActivity {
    /**
     * Request code that ties the permission result to this request; onRequestPermissionsResult
     * ignores results carrying other codes.
     */
    public static int requestCode = 1001;
    public FrameLayout container;
    public Bitmap stillImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lec_qr_code_scanner);
        container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        Uri image = getIntent().getData();
        if (image != null) {
            try (InputStream in = getContentResolver().openInputStream(image)) {
                stillImage = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                stillImage = null;
            }
        }
        // On recreation the fragment manager has already restored the preview fragment, so neither
        // a permission request nor a new fragment is needed.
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
        // An empty result array, as when the request is interrupted, counts as a refusal and
        // closes the scanner.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPreview();
        } else {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Fragment fragment = getSupportFragmentManager().findFragmentById(container.getId());
        if (stillImage != null && fragment instanceof CameraPreviewFragment && fragment.getView() != null) {
            StillImageCamera.start((CameraPreviewFragment) fragment, stillImage);
            // Cleared so the image is fed to the preview only once, not again on each later
            // resume.
            stillImage = null;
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
