/*
 * Runs a foreground service that turns a stored screen-capture consent into one saved image.
 * Callers use the static startCapture or startCountDown; send hands the command to a live instance
 * by local broadcast or starts the service, whose onStartCommand handles it. capture opens a media
 * projection that mirrors the display into an ImageReader, with a 5 s timeout. captureHandler
 * calls saveLatestImage on message 0, which copies the frame, releases the projection, writes the
 * file through save and posts the result notification; finishCapture ends the failed paths. Shared
 * state lives in public static volatile fields, reset at each capture.
 */
package com.obvania.buttonmaster.screenshot;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppEnvironment;
import unnamed.AppGlobals;
import unnamed.BaseService;
import unnamed.BatteryReceiver;
import unnamed.ButtonMasterUtils;
import unnamed.CountdownOverlay;
import unnamed.DispatchRunnable3;
import unnamed.FloatingButtonUtils;
import unnamed.Logger2;
import unnamed.MediaTypeFilter;
import unnamed.ScreenshotImageListener;
import unnamed.SettingsStore;
import unnamed.TaskRunnable3;

/**
 * Takes a screenshot through a media projection: START_CAPTURE (extra "projectionIntent", the
 * consent result) captures after the capture delay unless "immediate"; START_COUNT_DOWN counts
 * down first. The frame is saved as the screenshot settings say (folder, PNG or JPEG, name
 * pattern), a notification offers view, share and delete, and the result screen follows.
 */
public final class ServiceScreenshot extends BaseService {
    /**
     * The same action strings serve the start intent and the local broadcast, so onStartCommand
     * and actionReceiver get identical commands.
     */
    public static final String ACTION_START_CAPTURE = "com.obvania.buttonmasterpaid.action.ServiceScreenshot.START_CAPTURE";
    public static final String ACTION_START_COUNT_DOWN = "com.obvania.buttonmasterpaid.action.ServiceScreenshot.START_COUNT_DOWN";
    private static final String CHANNEL = "channel_screenshot";

    /**
     * Set in onCreate and cleared in onDestroy; send uses it to choose between broadcasting and
     * starting the service.
     */
    public static volatile ServiceScreenshot instance;
    /** A capture is under way; the floating buttons stay hidden meanwhile. */
    public static volatile boolean captureActive;
    /** The first frame is being saved; later frames are ignored. */
    public static volatile boolean captureInProgress;
    /**
     * Set when saveLatestImage acquires an image; cleared at the start of each capture.
     */
    public static volatile boolean imageReceived;
    /**
     * True from startCountDown until its countdown ends.
     */
    public static volatile boolean countDownEnabled;

    /**
     * On the main looper; it holds both the delayed capture from startCapture and the timeout,
     * which finishCapture clears together.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted 5000 ms after the virtual display is created, and removed by releaseProjection.
     */
    public final TaskRunnable3 timeoutRunnable = new TaskRunnable3(29, this);
    /**
     * On the main looper, so the image listener, the projection callback and saveLatestImage run
     * there; a message with what 0 triggers the save, any other is consumed and ignored.
     */
    public final Handler captureHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 0) {
            saveLatestImage();
        }
        return true;
    });
    /**
     * Registered in onCreate for both actions and removed in onDestroy.
     */
    public final BatteryReceiver actionReceiver = new BatteryReceiver(17, this);
    /**
     * The consent Intent; startCapture keeps the previous value when a command carries none, while
     * the count-down command always replaces it.
     */
    public Intent projectionData;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public ImageReader imageReader;
    public CountdownOverlay countdown;

    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * setInProgress, setCaptureEnabled and update below all write captureActive, not
     * captureInProgress.
     */
    public static void setCapturing(boolean capturing) {
        captureActive = capturing;
    }

    public static void setInProgress(boolean inProgress) {
        setCapturing(inProgress);
    }

    public static void setCaptureEnabled(boolean enabled) {
        setCapturing(enabled);
    }

    /** Clears a capture state left behind, so floating buttons shown now are not held hidden. */
    public static void update(boolean capturing) {
        setCapturing(capturing);
    }

    public static void startCapture(Context context, Intent projectionData, boolean immediate) {
        // immediate skips the capture delay; see startCapture.
        send(context, new Intent(ACTION_START_CAPTURE).putExtra("projectionIntent", projectionData).putExtra("immediate", immediate));
    }

    public static void startCountDown(Context context) {
        // Uses the consent kept in ActivityScreenshot, which capture clears once it can no longer
        // be used.
        send(context, new Intent(ACTION_START_COUNT_DOWN).putExtra("projectionIntent", ActivityScreenshot.projectionIntent));
    }

    /** A running service gets the command locally; otherwise it is started with it. */
    private static void send(Context context, Intent command) {
        // Set before delivery, so the capture state holds even before the service handles the
        // command.
        captureActive = true;
        if (instance != null) {
            // A running service gets no new onStartCommand this way, so no further startForeground
            // call is needed.
            LocalBroadcastManager.getInstance(context).sendBroadcast(command);
            return;
        }
        command.setClass(context, ServiceScreenshot.class);
        // A service started this way must call startForeground promptly, which onStartCommand does
        // first.
        ContextCompat.startForegroundService(context, command);
    }

    @Override
    public int foregroundServiceType() {
        // From API 29 a foreground service using media projection must declare this type.
        return Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION : super.foregroundServiceType();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        IntentFilter filter = new IntentFilter(ACTION_START_CAPTURE);
        filter.addAction(ACTION_START_COUNT_DOWN);
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before anything else, even for a null intent, to meet the foreground-start
        // deadline.
        startForegroundCompat(R.string.lec_title_screenshot, buildNotification(getString(R.string.lec_title_screenshot)));
        if (intent == null) {
            // A null intent carries no command, so the service ends at once; START_NOT_STICKY
            // keeps the system from restarting it.
            finishService(true);
            return START_NOT_STICKY;
        }
        if (ACTION_START_COUNT_DOWN.equals(intent.getAction())) {
            // Replaces projectionData even with null, in which case capture fails once the
            // countdown ends.
            projectionData = intent.getParcelableExtra("projectionIntent");
            startCountDown(false);
        } else if (ACTION_START_CAPTURE.equals(intent.getAction())) {
            startCapture(intent, intent.getBooleanExtra("immediate", false));
        }
        return START_NOT_STICKY;
    }

    /** Counts down the screenshot settings' countdown, then captures at once. */
    public final void startCountDown(boolean unused) {
        captureActive = true;
        countDownEnabled = true;
        FloatingButtonUtils.updateAllFloatingButtons(this, false);
        // A countdown already running is cancelled, so only the new one ends in a capture.
        if (countdown != null) {
            countdown.cancel();
        }
        int millis = AppEnvironment.getInstance().settings.getInt("Countdown", 0);
        countdown = new CountdownOverlay(this, millis, () -> {
            countDownEnabled = false;
            // slowCapture is false here; only the delayed path of startCapture passes true.
            capture(projectionData, false);
        }, AppEnvironment.getInstance().useCountDownOverlay(), getString(R.string.lec_title_screenshot));
        countdown.start();
    }

    public final void startCapture(Intent intent, boolean immediate) {
        Intent data = intent.getParcelableExtra("projectionIntent");
        if (data != null) {
            projectionData = data;
        }
        captureActive = true;
        FloatingButtonUtils.updateAllFloatingButtons(this, false);
        // immediate waits 0 ms; otherwise the configured capture delay is waited and slowCapture
        // becomes true.
        long delay = immediate ? 0 : AppEnvironment.getInstance().getCaptureDelay();
        // projectionData is read when the delay ends, not when it is posted.
        timeoutHandler.postDelayed(() -> capture(projectionData, !immediate), delay);
    }

    /** Mirrors the screen into an ImageReader; its first frame is saved. */
    public final void capture(Intent data, boolean slowCapture) {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // No consent or no projection service ends the capture as failed, with a toast.
        if (data == null || manager == null) {
            finishCapture(false);
            return;
        }
        try {
            // A consent that can't be used makes this throw; the catch leaves the null check below
            // to end the capture.
            mediaProjection = manager.getMediaProjection(Activity.RESULT_OK, data);
        } catch (RuntimeException e) {
            Logger2.error("ServiceScreenshot", "getMediaProjection: " + e.getMessage());
        }
        if (mediaProjection == null) {
            // The consent can't be used again: the next screenshot asks for it anew.
            ActivityScreenshot.projectionIntent = null;
            finishCapture(false);
            return;
        }
        // An empty callback registered before createVirtualDisplay; recent Android versions refuse
        // to create the display from a projection without one.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, captureHandler);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Full display size, RGBA_8888, and at most 2 images held at once.
        imageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        // Both flags are reset before the listener is attached, so the coming frame counts as the
        // first.
        imageReceived = false;
        captureInProgress = false;
        imageReader.setOnImageAvailableListener(new ScreenshotImageListener(this, slowCapture), captureHandler);
        virtualDisplay = mediaProjection.createVirtualDisplay("screenshot", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
        // A phone fills the display itself; on this host the projection stand-in draws the frame.
        HostScreenProjection.mirror(data, virtualDisplay);
        // If no frame is saved within 5 s, timeoutRunnable runs; a saved frame removes it through
        // releaseProjection.
        timeoutHandler.postDelayed(timeoutRunnable, 5000L);
    }

    public final void saveLatestImage() {
        Bitmap bitmap = null;
        // A null resource is allowed in try-with-resources and is skipped; an acquired Image is
        // closed on exit either way.
        try (Image image = imageReader != null ? imageReader.acquireNextImage() : null) {
            if (image != null) {
                imageReceived = true;
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                int pixelStride = plane.getPixelStride();
                // Rows may be padded past width x pixelStride, so the bitmap is made wide enough
                // for whole rows and then cropped: width 1080, stride 4 and row stride 4352 give
                // padding 32, a 1088-pixel bitmap, cropped back to 1080.
                int rowPadding = plane.getRowStride() - pixelStride * image.getWidth();
                Bitmap padded = Bitmap.createBitmap(image.getWidth() + rowPadding / pixelStride, image.getHeight(), Bitmap.Config.ARGB_8888);
                padded.copyPixelsFromBuffer(buffer);
                bitmap = Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
            }
        } catch (RuntimeException e) {
            Logger2.error("ServiceScreenshot", "acquireLatestImage: " + e.getMessage());
        }
        // The pixels are already copied into a bitmap, so the projection and reader can go before
        // the file is written.
        releaseProjection();
        // A missing frame and a failed save both end as a failure.
        String path = bitmap != null ? save(bitmap) : null;
        if (path == null) {
            finishCapture(false);
            return;
        }
        postResultNotification(path);
        captureInProgress = false;
        new DispatchRunnable3(this, 24, path).run();
    }

    /** Writes the bitmap where and as the settings say and returns its path or content URI. */
    public final String save(Bitmap bitmap) {
        SettingsStore settings = AppEnvironment.getInstance().settings;
        // JPEG unless the image format setting is 1, which gives PNG.
        boolean jpeg = AppEnvironment.getInstance().getImageFormat() != 1;
        // Only premium users get a custom date pattern; everyone else gets the default one.
        String pattern = AppGlobals.isPremium()
                ? settings.getString("FileNameDatetimeFormat", MediaTypeFilter.DEFAULT_DATETIME_FORMAT)
                : MediaTypeFilter.DEFAULT_DATETIME_FORMAT;
        // Prefix, date and suffix, then the extension: the defaults give Screenshot_ followed by
        // the date and .jpg.
        String name = settings.getString("FileNamePrefix", "Screenshot_")
                + new SimpleDateFormat(pattern, Locale.US).format(new Date())
                + settings.getString("FileNameSuffix", "") + (jpeg ? ".jpg" : ".png");
        String mime = jpeg ? "image/jpeg" : "image/png";
        Bitmap.CompressFormat format = jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        // Three destinations follow: a picked document tree on any API level, MediaStore on API 29
        // and above, else a file path.
        String folder = MediaTypeFilter.getDefaultSavePath();
        try {
            if (folder.startsWith("content:")) {
                DocumentFile tree = DocumentFile.fromTreeUri(this, Uri.parse(folder));
                DocumentFile file = tree != null ? tree.createFile(mime, name) : null;
                if (file == null) {
                    return null;
                }
                try (OutputStream out = getContentResolver().openOutputStream(file.getUri())) {
                    // Quality 100; PNG ignores the quality value.
                    bitmap.compress(format, 100, out);
                }
                return file.getUri().toString();
            }
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above the folder only chooses between DCIM and Pictures; the file
                // always goes to its Screenshots subfolder.
                String base = folder.startsWith(MediaTypeFilter.dcimPath) ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES;
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, base + "/Screenshots");
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(format, 100, out);
                }
                return uri.toString();
            }
            File dir = new File(folder);
            // The folder must exist or be creatable, otherwise nothing is written and null is
            // returned.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, 100, out);
            }
            return file.getPath();
        } catch (Exception e) {
            Logger2.error("ServiceScreenshot", "save " + name + ": " + e.getMessage());
            return null;
        }
    }

    /** The saved screenshot: tap to view, with share and delete. */
    public final void postResultNotification(String path) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel is created once, on API 26 and above, where a notification needs one.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(ButtonMasterUtils.createNotificationChannel(this, CHANNEL));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_screenshot_24)
                .setContentTitle(getString(R.string.lec_title_screenshot))
                .setContentText(getString(R.string.lec_screen_capture_click_to_view))
                .setContentIntent(mediaAction("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_VIEW_REDIRECT", path, 1))
                .addAction(0, getString(R.string.lec_nv_button_share), mediaAction("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_SHARE_REDIRECT", path, 2))
                .addAction(0, getString(R.string.lec_nv_button_delete), mediaAction("com.obvania.buttonmasterpaid.action.SCREEN_CAPTURE_DELETE_REDIRECT", path, 3))
                .setAutoCancel(true)
                .build();
        // A fixed id, so each new screenshot replaces the previous notification.
        manager.notify(R.string.lec_screen_capture_click_to_view, notification);
    }

    private PendingIntent mediaAction(String action, String path, int requestCode) {
        Intent intent = new Intent(this, ActivityMediaAction.class).setAction(action)
                .putExtra("path", path).putExtra("video", false)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Distinct request codes and actions keep the three intents apart; FLAG_UPDATE_CURRENT
        // puts the newest path into an existing one, and FLAG_IMMUTABLE stops other apps from
        // changing it.
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Ends a capture that produced no file. */
    public final void finishCapture(boolean success) {
        // Removes every pending callback on this handler, including a delayed capture not yet run
        // and the timeout.
        timeoutHandler.removeCallbacksAndMessages(null);
        releaseProjection();
        captureInProgress = false;
        captureActive = false;
        FloatingButtonUtils.sendFinishScreenshot(this);
        if (!success) {
            // The toast appears only when success is false.
            ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_msg_not_support_function));
        }
        finishService(true);
    }

    private void releaseProjection() {
        // Each resource is nulled after release, so a second call, such as onDestroy after
        // saveLatestImage, releases nothing again.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // The display that draws into the reader's surface is released before the reader is
        // closed.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes onCreate's registration and stops any countdown or projection still active.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        if (countdown != null) {
            countdown.cancel();
        }
        releaseProjection();
        instance = null;
        super.onDestroy();
    }
}
