/*
 * Stand-in for the device's screen projection, which is the system's and does not run here: the projection token
 * that the system's capture consent hands back (grant() gives the consent result as the system's dialog returns it:
 * MediaProjectionManager turns it into a MediaProjection), and the compositor that mirrors the screen into the
 * projection's virtual display (mirror() draws one frame of the display's size into the display's surface, as a
 * phone's first mirrored frame). Projections the system grants on a phone are left alone.
 */
package com.obvania.buttonmaster.screenshot;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class HostScreenProjection extends IMediaProjection.Stub {
    private final List<IMediaProjectionCallback> callbacks = new ArrayList<>();
    private boolean valid = true;

    /** The consent result: RESULT_OK's data, carrying a new projection token. */
    public static Intent grant() {
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new HostScreenProjection());
        return new Intent().putExtras(extras);
    }

    /** Draws the screen's frame into the display when the consent's projection is this host's. */
    public static void mirror(Intent consent, VirtualDisplay display) {
        Bundle extras = consent != null ? consent.getExtras() : null;
        if (extras == null || display == null || !(extras.getBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION) instanceof HostScreenProjection)) {
            return;
        }
        Surface surface = display.getSurface();
        if (surface == null || !surface.isValid()) {
            return;
        }
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(Color.DKGRAY);
        surface.unlockCanvasAndPost(canvas);
    }

    @Override
    public void start(IMediaProjectionCallback callback) {
        registerCallback(callback);
    }

    @Override
    public void stop() throws RemoteException {
        valid = false;
        for (IMediaProjectionCallback callback : new ArrayList<>(callbacks)) {
            callback.onStop();
        }
        callbacks.clear();
    }

    @Override
    public boolean canProjectAudio() {
        return true;
    }

    @Override
    public boolean canProjectVideo() {
        return true;
    }

    @Override
    public boolean canProjectSecureVideo() {
        return false;
    }

    @Override
    public int applyVirtualDisplayFlags(int flags) {
        return flags;
    }

    @Override
    public void registerCallback(IMediaProjectionCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(IMediaProjectionCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public ActivityOptions.LaunchCookie getLaunchCookie() {
        return null;
    }

    @Override
    public int getTaskId() {
        return -1;
    }

    @Override
    public void setLaunchCookie(ActivityOptions.LaunchCookie cookie) {
    }

    @Override
    public void setTaskId(int taskId) {
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void notifyVirtualDisplayCreated(int displayId) {
    }
}
