/*
 * Stand-in for the camera, which is the device's and does not run here: it shows the scanner fragment one still
 * image as its camera frames, a few times a second until the fragment stops, so that the app's analyzer and its
 * own result handling (a code seen twice opens its result) run on it.
 */
package com.obvania.qrscanner.barcodescanner;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import unnamed.Analyzer;
import unnamed.CameraPreviewFragment;
import unnamed.ScanCallback;

public final class StillImageCamera implements Runnable {
    private final CameraPreviewFragment fragment;
    private final Bitmap image;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private StillImageCamera(CameraPreviewFragment fragment, Bitmap image) {
        this.fragment = fragment;
        this.image = image;
    }

    /** Binds the fragment's analyzer as bindAnalysis does and starts the frames. */
    public static void start(CameraPreviewFragment fragment, Bitmap image) {
        fragment.analyzer = new Analyzer(fragment.requireActivity());
        fragment.analyzer.callback = new ScanCallback(24, fragment, fragment.requireActivity(), false);
        fragment.stopped = false;
        ((GraphicOverlay) fragment.binding.graphicOverlay).setImageSize(image.getWidth(), image.getHeight());
        new StillImageCamera(fragment, image).run();
    }

    @Override
    public void run() {
        if (fragment.stopped || fragment.getView() == null) {
            return;
        }
        fragment.analyzer.process(image, (GraphicOverlay) fragment.binding.graphicOverlay);
        handler.postDelayed(this, 200L);
    }
}
