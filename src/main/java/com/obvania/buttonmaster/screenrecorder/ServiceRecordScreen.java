/*
 * Runs screen recording as a foreground service that other components drive with intents: the
 * static starters deliver start and countdown requests, and onStartCommand or the local
 * actionReceiver dispatch them. startScreenRecorder prepares a MediaRecorder and turns the consent
 * result held in ActivityRecordScreen.projectionIntent into a MediaProjection. It then mirrors the
 * screen through a virtual display onto the recorder surface and starts recording. stopRecording
 * detaches the recorder, surface, display, projection and muxer and hands them to a ReleaseTask on
 * a single-thread executor. Output goes through a descriptor on outputUri, to a plain path, or,
 * for internal audio on API 29+, to temp video and audio files fed to AudioMuxer.
 * closeOutputAndPublish later clears the MediaStore pending flag on success or deletes the output
 * on failure, and static flags share the recording state with the rest of the app.
 */
package com.obvania.buttonmaster.screenrecorder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import java.util.concurrent.Executors;
import unnamed.LazyValue;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

import unnamed.AccessibilityUtils;
import unnamed.AppGlobals;
import unnamed.AudioMuxer;
import unnamed.BaseService;
import unnamed.ButtonMasterUtils;
import unnamed.CommonUtils;
import unnamed.ComposedAdapter;
import unnamed.CountdownOverlay;
import unnamed.DelegatingAdapter;
import unnamed.ErrorListener;
import unnamed.FloatingBallController;
import unnamed.FullscreenHandler;
import unnamed.InfoListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger2;
import unnamed.MultiActionHandler2;
import unnamed.ProjectionCallback;
import unnamed.RecordReceiver;
import unnamed.RecordingState;
import unnamed.ReleaseTask;
import unnamed.RemoteConfig;
import unnamed.ScreenStateHolder;
import unnamed.ShakeScheduler;

/**
 * Extends BaseService, which supplies foregroundServiceType plus the startForegroundCompat and
 * ensureForeground calls used below, since neither is defined in this class.
 */
public class ServiceRecordScreen extends BaseService {

    /**
     * applyRecordConfig switches this to recordConfig.iconResId when that is positive and back to
     * the default otherwise, reloading notificationIcon only when the id actually changes.
     */
    public int notificationIconRes = R.drawable.ic_notification_screen_record;

    /**
     * Built in onCreate and rebuilt by applyRecordConfig, which either attaches the current
     * recordConfig to a fresh intent or uses the config's customStopIntent as is.
     */
    public Intent stopIntent;
    /**
     * Targets this service itself; buildNotification wraps it in a service PendingIntent, so a tap
     * on the notification's play/pause button arrives in onStartCommand as PLAY_PAUSE_RECORDING.
     */
    public Intent playPauseIntent;
    public Intent settingsIntent;
    /**
     * Bitmap form of notificationIconRes; it stays null, or keeps its previous value, when the
     * drawable is not a BitmapDrawable, because the cast then throws and the exception is only
     * logged. buildNotification falls back to the resource id while it is null.
     */
    public IconCompat notificationIcon;
    public NotificationManager notificationManager;
    /**
     * Non-null only from prepareRecorder until a teardown path takes it. prepareRecorder returns
     * early while it is set, and stopRecording, abortRecording, the error branch of handleAction
     * and onDestroy each null it after releasing it or handing it off.
     */
    public MediaRecorder mediaRecorder;
    public MediaProjection mediaProjection;
    /**
     * The virtual display mirrors the screen into recorderSurface, the recorder's input surface;
     * startScreenRecorder creates both only while virtualDisplay is null, and stopRecording and
     * onDestroy drop them together.
     */
    public VirtualDisplay virtualDisplay;
    public Surface recorderSurface;

    /**
     * Holds the last non-null config that arrived with an intent; applyRecordConfig keeps the
     * previous one when an intent carries none.
     */
    public ScreenRecorderConfig recordConfig;

    /**
     * Read once in onCreate. With 1, MediaRecorder captures audio itself. With 2 or 3 on API 29+,
     * audio goes through AudioMuxer into tempAudioFile, and the muxer is told whether the value is
     * 3. Any other value, or 2 and 3 below API 29, records video only.
     */
    public int audioSource = 0;
    /**
     * Captured in prepareRecorder; any value other than portrait swaps videoWidth and videoHeight
     * for both the recorder size and the virtual display, so the two sizes always match.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Starts true and is cleared by the first abortRecording, which asks ActivityRecordScreen to
     * start again. Any later abort in the same service instance goes straight to
     * FINISH_RECORD_ERROR, so a failing start is retried from here at most once.
     */
    public boolean isRecorderActive = true;
    /**
     * After the first updateNotification call on API 26+ this switches later calls from
     * startForegroundCompat to a plain notify; onDestroy resets it.
     */
    public boolean notificationShown = false;
    /**
     * Process-wide flags behind the static accessors. isRecordingRunning is true from a successful
     * start until a stop, error or destroy, isRecordingNotPaused is false while paused, and
     * isServiceRunning spans the end of onCreate to the end of onDestroy.
     */
    public static boolean isRecordingNotPaused = false;
    public static boolean isRecordingRunning = false;
    public static boolean isServiceRunning = false;

    /**
     * Descriptor opened in "rw" mode on recordConfig.outputUri when the recorder writes straight
     * into the uri; closeOutputAndPublish closes it and nulls it.
     */
    public ParcelFileDescriptor outputPfd = null;
    /**
     * Set only when a FINISH_RECORD action reaches handleAction; onDestroy passes it to
     * closeOutputAndPublish, so only a recording that finished this way is published and any other
     * output is deleted.
     */
    public boolean finishRecordRequested = false;
    /**
     * Makes closeOutputAndPublish run once per service instance; the error branch of handleAction
     * and onDestroy both call it, and whichever runs first decides between publishing and
     * deleting.
     */
    public boolean outputClosed = false;

    /**
     * onDestroy removes every pending callback and message on this handler before anything else is
     * torn down.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RemoteViews notificationViews;
    /**
     * Status text shown when the notification is not in its loading state; startScreenRecorder
     * resets it to 00:00, and buildNotification replaces it only with non-empty text.
     */
    public String durationText = "00:00";
    /**
     * Created lazily by startScreenRecorder on the internal-audio path and kept for later
     * recordings in the same instance; onDestroy clears the handler's queue and then quits the
     * thread.
     */
    public HandlerThread backgroundThread = null;
    public FullscreenHandler backgroundHandler = null;
    /**
     * Elapsed-time tracker. togglePause folds the running span into elapsedTime when pausing, so
     * paused time is not counted, and stopRecording, onDestroy and each new start clear its
     * tickListener before stopping it.
     */
    public RecordingState durationTimer;
    /**
     * Scheduled at start only when the countdown sound setting is on; stopRecording,
     * abortRecording, the error branch of handleAction and onDestroy cancel it.
     */
    public ShakeScheduler sessionTimer;
    /** Releases and finishes recordings off the main thread. */
    public final LazyValue executorHolder = new LazyValue(Executors::newSingleThreadExecutor);
    /**
     * Countdown overlay for START_COUNT_DOWN; a new countdown request cancels the one already
     * running before it creates another.
     */
    public CountdownOverlay countDownTimer;
    /**
     * Computed once in onCreate, true only when accessibility is enabled and the floating setting
     * is on; it is passed to the countdown overlay.
     */
    public boolean floatingEnabled;
    /**
     * Snapshot taken from ScreenStateHolder at each start. Any nonzero value makes stopRecording
     * notify the floating ball, while only 2, 3 and 4 make togglePause send its play/pause
     * broadcast.
     */
    public int recordingState;
    public static int lastStatus = -1;
    /** The floating button whose action started the recording. */
    public static int sourceButtonId;
    /**
     * Tinted icon bitmaps cached across notification rebuilds; onDestroy recycles them, and
     * buildNotification recreates any that are null or recycled.
     */
    public Bitmap stopIconBitmap;
    public Bitmap settingsIconBitmap;
    public Bitmap pauseIconBitmap;
    public Bitmap resumeIconBitmap;

    // Audio muxing
    public File tempVideoFile;  // Temp MP4 for video-only recording
    public File tempAudioFile;  // Temp AAC for audio-only recording
    /**
     * Set only on API 29+ with audioSource 2 or 3; stopRecording moves it into the ReleaseTask and
     * nulls the field, so a later start always builds a new muxer.
     */
    public AudioMuxer audioMuxer;

    /**
     * Instance 0 is registered in onCreate for the local broadcast actions and instance 1 for the
     * system screen-off broadcast; onDestroy unregisters both, each inside its own try.
     */
    public final RecordReceiver actionReceiver = new RecordReceiver(this, 0);
    public final RecordReceiver screenOffReceiver = new RecordReceiver(this, 1);
    /**
     * Registered on every MediaProjection this service obtains; onDestroy unregisters it before
     * stopping the projection.
     */
    public final ProjectionCallback projectionCallback = new ProjectionCallback(this, 0);

    /**
     * True only while frames are being captured: the recording has started, is not paused and the
     * service is alive. A paused recording returns false here but still returns true from
     * isSessionActive.
     */
    public static boolean isRecordingRunning() {
        return isRecordingRunning && isRecordingNotPaused && isServiceRunning;
    }

    public static boolean isSessionActive() {
        return isRecordingRunning && isServiceRunning;
    }

    /**
     * Always goes through startForegroundService, so the service is created when needed.
     * onStartCommand's START_COUNT_DOWN branch then either stops a running recording or shows the
     * countdown. A null context does nothing.
     */
    public static void startCountDown(Context context, ScreenRecorderConfig recordConfig) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ServiceRecordScreen.class);
        intent.setAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.START_COUNT_DOWN");
        intent.putExtra("recordConfig", recordConfig);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Once the service exists, the intent goes out as a local broadcast to actionReceiver instead
     * of as a new start command. Otherwise it starts the service and lands in onStartCommand's
     * START_RECORDING branch. A null context does nothing.
     */
    public static void startRecording(Context context, ScreenRecorderConfig recordConfig) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ServiceRecordScreen.class);
        intent.setAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.START_RECORDING");
        intent.putExtra("recordConfig", recordConfig);

        if (isServiceRunning) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            ContextCompat.startForegroundService(context, intent);
        }
    }


    /**
     * On API 34+ the service declares the media projection type for its foreground start; below
     * that it returns -1.
     */
    @Override
    public final int foregroundServiceType() {
        return Build.VERSION.SDK_INT >= 34 ? (ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION): (-1);
    }


    @Override
    public final void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Default stop intent, aimed at ActivityPerformActionHelper; applyRecordConfig replaces it
        // as soon as a config arrives.
        stopIntent = new Intent(this, ActivityPerformActionHelper.class);
        stopIntent.putExtra("stopScreenRecording", true);
        stopIntent.setAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING");

        playPauseIntent = new Intent(this, ServiceRecordScreen.class);
        playPauseIntent.setAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.PLAY_PAUSE_RECORDING");

        settingsIntent = new Intent(this, ActivityScreenRecorderSettings.class);
        settingsIntent.putExtra("listVisibility", true);

        // The cast only works when the drawable is a BitmapDrawable; for any other drawable type
        // it throws ClassCastException, which is logged, and notificationIcon stays null.
        try {
            Drawable drawable = ButtonMasterUtils.appContext.getDrawable(notificationIconRes);
            if (drawable != null) {
                notificationIcon = IconCompat.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
            }
        } catch (Exception e) {
            Logger2.logInfo("ServiceRecordScreen", e.getMessage());
        }

        // These actions reach actionReceiver only through LocalBroadcastManager, which is also how
        // startRecording reaches a service that is already running.
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.START_RECORDING");
        actionFilter.addAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING");
        actionFilter.addAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.PLAY_PAUSE_RECORDING");
        actionFilter.addAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.UPDATE_SETTINGS");
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, actionFilter);

        IntentFilter screenOffFilter = new IntentFilter();
        screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, screenOffFilter);

        // Both conditions are read once here, so changing either setting does not affect a service
        // that is already running.
        floatingEnabled = AccessibilityUtils.isAccessibilityEnabled(this) && ScreenStateHolder.getInstance().isFloatingEnabled();

        audioSource = ScreenStateHolder.getInstance().getAudioSource();

        // On API 26+ this first call goes through startForegroundCompat, because notificationShown
        // is still false, and so promotes the service to the foreground.
        updateNotification(true, isRecordingNotPaused);

        isServiceRunning = true;
    }


    /**
     * Dispatches on the intent action, compared case-insensitively. Every branch refreshes the
     * notification before it acts, and an action that matches none of the branches stops the
     * service. A null intent, which is what a sticky restart delivers, only reposts the
     * notification and, on API 26+, reasserts the foreground state.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                updateNotification(true, isRecordingNotPaused);
                ensureForeground();
                return START_NOT_STICKY;
            }
            return START_NOT_STICKY;
        }
        String action = intent.getAction();

        if ("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.START_COUNT_DOWN".equalsIgnoreCase(action)) {
            // While a recording runs, a countdown request acts as a toggle and stops it; this is
            // the only branch that returns START_STICKY.
            if (isRecordingRunning) {
                updateNotification(true, isRecordingNotPaused);
                stopRecording();
                return START_STICKY;
            } else {
                applyRecordConfig(intent);
                // applyRecordConfig keeps the previous config, so a null here means no config has
                // arrived at all since the service was created.
                if (recordConfig == null) {
                    handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
                    return START_NOT_STICKY;
                }
                // Passing false for the first flag shows durationText rather than the loading
                // text.
                updateNotification(false, isRecordingNotPaused);
                Context appContext = ButtonMasterUtils.appContext;
                if (appContext != null) {
                    Intent floatingIntent = CommonUtils.createIntent(appContext, FloatingBallController.class,
                            "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_COUNT_DOWN_START");
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(floatingIntent);
                }
                // A repeated countdown request restarts the countdown instead of running two
                // overlays at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountdownOverlay(this, recordConfig.countdownSeconds, new ComposedAdapter(this), floatingEnabled, getString(R.string.lec_title_record_screen));
                countDownTimer.start();
                return START_NOT_STICKY;
            }

        } else if ("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.START_RECORDING".equalsIgnoreCase(action)) {
            applyRecordConfig(intent);
            // isPlaying true shows the pause icon; the same call passes false for the first flag,
            // so the status shows durationText.
            updateNotification(false, true);

            // projectionIntent holds the consent result stored by ActivityRecordScreen. Without
            // it, or without any config, the run ends through the error path, which also deletes
            // any output.
            if (ActivityRecordScreen.projectionIntent == null || recordConfig == null) {
                handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
                return START_NOT_STICKY;
            }

            startScreenRecorder();
            return START_NOT_STICKY;

        } else if ("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING".equalsIgnoreCase(action)) {
            // Shows the loading text with the resume icon while stopRecording hands the release
            // work to the executor.
            updateNotification(true, false);
            stopRecording();
            return START_NOT_STICKY;

        } else if ("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.PLAY_PAUSE_RECORDING".equalsIgnoreCase(action)) {
            // The icon is flipped before togglePause changes the flag, so it already shows the
            // state after the toggle. Example: while recording, isRecordingNotPaused is true, so
            // false is passed and the resume icon appears.
            updateNotification(false, !isRecordingNotPaused);

            // MediaRecorder pause and resume need API 24; below that only the icon changes, and
            // buildNotification hides the button there anyway.
            if (Build.VERSION.SDK_INT >= 24) {
                togglePause();
            }
            return START_NOT_STICKY;
        }
        // Unknown action
        updateNotification(true, isRecordingNotPaused);
        stopSelf();
        return START_NOT_STICKY;
    }

    /**
     * Tears down in a fixed order: pending main-thread work and receivers, then timers, then the
     * recorder, which is stopped only while a recording runs. The projection, surface, display and
     * countdown follow. After that temp files are deleted, the output is published or deleted
     * according to finishRecordRequested, and the background thread and executor are shut down.
     */
    @Override
    public final void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);

        if (Build.VERSION.SDK_INT >= 34) {
            // Drop the projection consent token on Android 14+
            ActivityRecordScreen.projectionIntent = null;
        }

        // Below API 26, updateNotification posts id 1111 with a plain notify, so it has to be
        // cancelled here explicitly.
        if (Build.VERSION.SDK_INT < 26) {
            notificationManager.cancel(1111);
        }

        try {
            unregisterReceiver(screenOffReceiver);
        } catch (Exception ignored) {
        }

        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        } catch (Exception ignored) {
        }

        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer = null;
        }

        if (durationTimer != null) {
            durationTimer.tickListener = null;
            durationTimer.stop();
            durationTimer = null;
        }

        // After stopRecording this field is already null because the ReleaseTask owns the
        // recorder, so this block only acts on a recorder still held at destroy time.
        try {
            if (mediaRecorder != null) {
                if (isRecordingRunning) mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (Exception e) {
            Logger2.logError("ServiceRecordScreen", e.getMessage());
        }

        isRecordingRunning = false;
        isRecordingNotPaused = false;

        // Unregistering and stopping sit in separate try blocks, so a failure in the first does
        // not skip stopping the projection.
        if (mediaProjection != null) {
            try {
                mediaProjection.unregisterCallback(projectionCallback);
            } catch (Exception ignored) {
            }

            try {
                mediaProjection.stop();
            } catch (RuntimeException ignored) {
            }

            mediaProjection = null;
        }

        if (recorderSurface != null) {
            recorderSurface.release();
            recorderSurface = null;
        }

        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.b();
            countDownTimer = null;
        }

        // Temp files are removed before the output is closed. closeOutputAndPublish then publishes
        // only after a FINISH_RECORD action; otherwise it deletes the MediaStore entry or
        // document.
        deleteTempFiles();
        closeOutputAndPublish(finishRecordRequested);

        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }

        if (backgroundThread != null) {
            backgroundThread.quit();
            backgroundThread = null;
        }

        // Already submitted release work still runs to completion before the thread ends.
        ((ExecutorService) executorHolder.getValue()).shutdown();

        // Each cached bitmap is recycled once here; if buildNotification ran again it would see
        // isRecycled and rebuild the bitmap instead of using it.
        if (stopIconBitmap != null && !stopIconBitmap.isRecycled()) {
            stopIconBitmap.recycle();
        }
        stopIconBitmap = null;

        if (settingsIconBitmap != null && !settingsIconBitmap.isRecycled()) {
            settingsIconBitmap.recycle();
        }
        settingsIconBitmap = null;

        if (pauseIconBitmap != null && !pauseIconBitmap.isRecycled()) {
            pauseIconBitmap.recycle();
        }
        pauseIconBitmap = null;

        if (resumeIconBitmap != null && !resumeIconBitmap.isRecycled()) {
            resumeIconBitmap.recycle();
        }
        resumeIconBitmap = null;

        // Cleared only near the end of teardown, so startRecording keeps using the local broadcast
        // until then.
        isServiceRunning = false;
        notificationShown = false;

        super.onDestroy();
    }

    /**
     * Runs at most once per instance, guarded by outputClosed. It closes outputPfd, then, when the
     * config has an output uri, either publishes the output (success) or deletes it (failure).
     * Errors are logged and outputClosed is still set, so a failed publish is not retried.
     */
    public final void closeOutputAndPublish(boolean success) {
        if (outputClosed) return;

        // Close PFD if open
        if (outputPfd != null) {
            try {
                outputPfd.close();
            } catch (Exception e) {
                CommonUtils.logException(e, new StringBuilder("Failed to close PFD: "), "ServiceRecordScreen");
            }
            outputPfd = null;
        }

        // Publish or clean up the output URI
        if (recordConfig != null && recordConfig.outputUri != null) {
            final Uri outputUri = recordConfig.outputUri;

            try {
                final String uriAuthority = outputUri.getAuthority();
                // Only uris whose authority is "media" count as MediaStore entries; every other
                // uri is treated as a document and handled through DocumentsContract.
                final boolean isMediaStoreUri = "media".equals(uriAuthority);

                // On success a non-MediaStore uri needs no further step; the bytes already written
                // through the descriptor or by the copy stay as they are.
                if (success) {
                    // MediaStore: Clear IS_PENDING flag to make the file visible
                    if (isMediaStoreUri) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.IS_PENDING, 0);
                        getContentResolver().update(outputUri, values, null, null);
                    }

                } else {
                    // Failure: delete the file/entry
                    if (isMediaStoreUri) {
                        getContentResolver().delete(outputUri, null, null);
                    } else {
                        // The exists check skips documents that are already gone, and a failed
                        // delete is ignored so the outer logging is not triggered.
                        DocumentFile file = DocumentFile.fromSingleUri(this, outputUri);
                        if (file != null && file.exists()) {
                            try {
                                DocumentsContract.deleteDocument(getContentResolver(), file.getUri());
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
                CommonUtils.logException(e, new StringBuilder("closeOutputPFDAndPublish failed: "), "ServiceRecordScreen");
            }
        }

        outputClosed = true;
    }

    /**
     * Copy the merged (audio+video) recording to the output URI.
     */
    public final boolean copyToOutputUri(File sourceFile) {
        if (!sourceFile.exists() || recordConfig == null || recordConfig.outputUri == null) {
            return false;
        }

        try (FileInputStream fis = new FileInputStream(sourceFile);
             OutputStream os = getContentResolver().openOutputStream(recordConfig.outputUri, "wt")) {
            if (os == null) return false;
            // Copies in 32 KiB chunks. Example: a 100,000-byte file takes three full reads of
            // 32,768 bytes (98,304 in total), one read of 1,696 bytes, and then -1 ends the loop.
            byte[] buffer = new byte[32768];
            int bytesRead;
            while ((bytesRead = fis.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            os.flush();
            return true;
        } catch (Exception e) {
            CommonUtils.logException(e, new StringBuilder("Failed to copy merged recording to output URI: "), "ServiceRecordScreen");
            return false;
        }
    }

    /**
     * Each file is handled in its own try, so an error on the video file still lets the audio file
     * be removed. A field is nulled only when its file existed, so a field pointing at an
     * already-missing file keeps its value.
     */
    public final void deleteTempFiles() {
        try {
            if (tempVideoFile != null && tempVideoFile.exists()) {
                tempVideoFile.delete();
                tempVideoFile = null;
            }
        } catch (Exception e) {
            CommonUtils.logException(e, new StringBuilder("deleteTempFiles "), "ServiceRecordScreen");
        }

        try {
            if (tempAudioFile != null && tempAudioFile.exists()) {
                tempAudioFile.delete();
                tempAudioFile = null;
            }
        } catch (Exception e) {
            CommonUtils.logException(e, new StringBuilder("deleteTempFiles "), "ServiceRecordScreen");
        }
    }

    /**
     * Builds the custom RemoteViews once and afterwards only updates the status text and the
     * play/pause icon. Icons are pushed either as tinted bitmaps or as resource ids. Above API 29
     * with a maximum heap of at least 50 MB, resource ids are used. Otherwise the remote flag
     * v1_recording_bitmap decides, defaulting to bitmaps.
     */
    public final Notification buildNotification(String text, boolean isReady, boolean isPlaying) {
        boolean isBitmap = true;
        // Example: API 33 with a 256 MB maximum heap gives 256 >= 50, so resource ids are used;
        // API 28 skips this check and goes straight to the remote flag.
        if (Build.VERSION.SDK_INT > 29) {
            long maxMemoryMb = Runtime.getRuntime().maxMemory() / 1024 / 1024;
            if (maxMemoryMb >= 50) {
                isBitmap = false;
            }
        }
        if (isBitmap) {
            isBitmap = RemoteConfig.getInstance().getBoolean("v1_recording_bitmap", true);
        }

        // updateNotification always passes null here, so the status keeps the last non-empty text,
        // starting from 00:00.
        if (!TextUtils.isEmpty(text)) {
            this.durationText = text;
        }

        // Create the channel if it does not exist yet
        if (Build.VERSION.SDK_INT >= 26 &&
                notificationManager.getNotificationChannel("channel_loading") == null) {
            notificationManager.createNotificationChannel(ButtonMasterUtils.createNotificationChannel(this, "channel_loading"));
        }

        final int pixelSize = getResources().getDimensionPixelSize(R.dimen.notification_recorder_icon_size);

        // Click targets and the stop and settings icons are set only when the views are first
        // created; the same RemoteViews instance is reused afterwards, so changes to those parts
        // only take effect on a new instance.
        if (notificationViews == null) {
            notificationViews = new RemoteViews(getPackageName(), R.layout.notification_screen_recorder_small);

            Intent stopActionIntent = new Intent(this, ActivityPerformActionHelper.class);
            stopActionIntent.putExtra("stopScreenRecording", true);
            stopActionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Stop and settings share request code 1111 but target different activities, so they
            // remain separate PendingIntents; FLAG_UPDATE_CURRENT replaces the extras of a
            // matching one.
            PendingIntent stopPendingIntent = PendingIntent.getActivity(this, 1111, stopActionIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            notificationViews.setOnClickPendingIntent(R.id.stop_group, stopPendingIntent);
            if (isBitmap) {
                if (stopIconBitmap == null || stopIconBitmap.isRecycled()) {
                    stopIconBitmap = ButtonMasterUtils.resourceToTintedBitmap(this, R.drawable.ic_stop_24, pixelSize, pixelSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(R.id.stop_icon, stopIconBitmap);
            } else {
                notificationViews.setImageViewResource(R.id.stop_icon, R.drawable.ic_stop_24);
            }

            // Being a service PendingIntent, it does not clash with the activity PendingIntents
            // that also use request code 1111.
            PendingIntent playPausePendingIntent = PendingIntent.getService(this, 1111, playPauseIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            notificationViews.setOnClickPendingIntent(R.id.play_pause_group, playPausePendingIntent);
            // Pausing needs API 24, matching the version check in onStartCommand, so the button is
            // hidden below it.
            if (Build.VERSION.SDK_INT < 24) {
                notificationViews.setViewVisibility(R.id.play_pause_group, View.GONE);
            }

            PendingIntent settigsPendingIntent = PendingIntent.getActivity(this, 1111, settingsIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            notificationViews.setOnClickPendingIntent(R.id.settings_group, settigsPendingIntent);
            if (isBitmap) {
                if (settingsIconBitmap == null || settingsIconBitmap.isRecycled()) {
                    settingsIconBitmap = ButtonMasterUtils.resourceToTintedBitmap(this, R.drawable.ic_settings_24, pixelSize, pixelSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(R.id.settings_icon, settingsIconBitmap);
            } else {
                notificationViews.setImageViewResource(R.id.settings_icon, R.drawable.ic_settings_24);
            }
        }

        // isReady true shows the loading string; false shows durationText whether the recording is
        // playing or paused.
        if (isReady) {
            notificationViews.setTextViewText(R.id.status, getString(R.string.lec_loading));
        } else {
            String statusText = durationText;
            if (isPlaying) {
                notificationViews.setTextViewText(R.id.status, statusText);
            } else {
                notificationViews.setTextViewText(R.id.status, statusText);
            }
        }
        notificationViews.setViewVisibility(R.id.status, View.VISIBLE);

        // While playing, the button shows the pause icon and otherwise the resume icon, reusing
        // cached bitmaps unless they were recycled.
        if (isBitmap) {
            if (isPlaying) {
                if (pauseIconBitmap == null || pauseIconBitmap.isRecycled()) {
                    pauseIconBitmap = ButtonMasterUtils.resourceToTintedBitmap(this, R.drawable.ic_pause_24, pixelSize, pixelSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(R.id.play_pause_icon, pauseIconBitmap);
            } else {
                if (resumeIconBitmap == null || resumeIconBitmap.isRecycled()) {
                    resumeIconBitmap = ButtonMasterUtils.resourceToTintedBitmap(this, R.drawable.ic_resume_24, pixelSize, pixelSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(R.id.play_pause_icon, resumeIconBitmap);
            }
        } else {
            int drawableId = isPlaying ? R.drawable.ic_pause_24 : R.drawable.ic_resume_24;
            notificationViews.setImageViewResource(R.id.play_pause_icon, drawableId);
        }

        // Ongoing group summary in the service group, with no content tap action; all taps go
        // through the buttons in the custom view.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_loading")
                .setShowWhen(false)
                .setOngoing(true)
                .setGroupSummary(true)
                .setGroup("service")
                .setContentIntent(null)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationViews);

        // notificationIcon is null when the drawable was not a BitmapDrawable, and the raw
        // resource id is used then.
        if (notificationIcon != null) {
            builder.setSmallIcon(notificationIcon);
        } else {
            builder.setSmallIcon(notificationIconRes);
        }

        return builder.build();
    }


    /**
     * Merges the intent's config into the service. A missing extra keeps the previous
     * recordConfig, so callers check recordConfig rather than the extra. The notification icon and
     * stopIntent then follow whichever config is current, and nothing changes when no config has
     * arrived yet.
     */
    public final void applyRecordConfig(Intent intent) {
        ScreenRecorderConfig config = intent.getParcelableExtra("recordConfig");
        if (config != null) {
            recordConfig = config;
        }
        if (recordConfig == null) {
            return;
        }

        // The drawable is reloaded only when the id changes. Example: a config with iconResId 0
        // after one with a custom icon restores the default id and reloads it once.
        if (recordConfig.iconResId > 0) {
            if (notificationIconRes != recordConfig.iconResId) {
                notificationIconRes = recordConfig.iconResId;

                try {
                    Drawable drawable = ButtonMasterUtils.appContext.getDrawable(notificationIconRes);
                    if (drawable != null) {
                        notificationIcon = IconCompat.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception e) {
                    Logger2.logInfo("ServiceRecordScreen", e.getMessage());
                }
            }
        } else {
            if (notificationIconRes != R.drawable.ic_notification_screen_record) {
                notificationIconRes = R.drawable.ic_notification_screen_record;

                try {
                    Drawable drawable = ButtonMasterUtils.appContext.getDrawable(notificationIconRes);
                    if (drawable != null) {
                        notificationIcon = IconCompat.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception e) {
                    Logger2.logInfo("ServiceRecordScreen", e.getMessage());
                }
            }
        }

        if (!TextUtils.isEmpty(recordConfig.title)) {

        }

        if (!TextUtils.isEmpty(recordConfig.text)) {

        }

        // Without a custom stop intent a fresh one carries the current config along; a custom one
        // is used exactly as given.
        if (recordConfig.customStopIntent == null) {
            stopIntent = new Intent(this, ActivityPerformActionHelper.class);
            stopIntent.putExtra("stopScreenRecording", true);
            stopIntent.putExtra("recordConfig", recordConfig);
            stopIntent.setAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING");
        } else {
            stopIntent = recordConfig.customStopIntent;
        }
    }


    /**
     * Returns true at once when a recorder already exists, so a repeated start reuses it.
     * Otherwise the recorder is configured in the order MediaRecorder requires: sources, output
     * format, encoders and sizes, output file, then prepare. Output and path failures route to
     * FINISH_RECORD_ERROR and return false. IOException from temp files on the path branch, or
     * from prepare, reaches startScreenRecorder.
     */
    public final boolean prepareRecorder() throws IOException {
        if (mediaRecorder != null) {
            return true;
        }
        orientation = getResources().getConfiguration().orientation;

        mediaRecorder = new MediaRecorder();

        // Audio and video sources have to be set before setOutputFormat, which is why the audio
        // encoder settings come separately further down.
        if (audioSource == 1) {
            mediaRecorder.setAudioSource(recordConfig.audioSourceId);
        }

        mediaRecorder.setVideoSource(recordConfig.videoSource);

        mediaRecorder.setOutputFormat(recordConfig.outputFormat);

        // The setOrientationHint(0) calls in both orientation branches below come later, so they
        // replace this value.
        if (recordConfig.orientationHint != -1) {
            mediaRecorder.setOrientationHint(recordConfig.orientationHint);
        }

        if (audioSource == 1) {
            mediaRecorder.setAudioEncoder(recordConfig.audioEncoder);
            // Audio is always recorded in mono at the config's bit rate and sample rate.
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioEncodingBitRate(recordConfig.audioBitRate);
            mediaRecorder.setAudioSamplingRate(recordConfig.audioSampleRate);
        }
        mediaRecorder.setVideoEncoder(recordConfig.videoEncoder);

        // Example: a config of 720 by 1280 records 720x1280 in portrait and 1280x720 otherwise;
        // createVirtualDisplay uses the same swap.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mediaRecorder.setVideoSize(recordConfig.videoWidth, recordConfig.videoHeight);
            mediaRecorder.setOrientationHint(0);
        } else {
            mediaRecorder.setVideoSize(recordConfig.videoHeight, recordConfig.videoWidth);
            mediaRecorder.setOrientationHint(0);
        }

        mediaRecorder.setVideoFrameRate(recordConfig.videoFrameRate);

        // 60 * 60 * 1000 = 3,600,000 ms.
        mediaRecorder.setMaxDuration(60 * 60 * 1000);//1 hour
        mediaRecorder.setMaxFileSize(5000000000L);//5000 Megabytes

        // Internal audio (Android 10+) is recorded to separate temp files
        final boolean useTempFile = Build.VERSION.SDK_INT >= 29
                && (audioSource == 2 || audioSource == 3);

        // Direct PFD output for output URIs
        if (recordConfig.outputUri != null && !useTempFile) {
            // The recorder writes straight into the uri through the descriptor;
            // closeOutputAndPublish closes it later.
            try {
                outputPfd = getContentResolver().openFileDescriptor(recordConfig.outputUri, "rw");
                if (outputPfd != null) {
                    mediaRecorder.setOutputFile(outputPfd.getFileDescriptor());
                }
            } catch (Exception e) {
                Logger2.logError("ServiceRecordScreen", "Failed to open PFD for outputUri: " + e.getMessage());
                handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
                return false;
            }
        } else if (recordConfig.outputUri != null && useTempFile) {
            // Audio muxing requires temp files
            try {
                File cacheDir = getCacheDir();
                //noinspection ResultOfMethodCallIgnored
                cacheDir.mkdirs();
                tempVideoFile = File.createTempFile("temp", ".mp4", cacheDir);
                tempAudioFile = File.createTempFile("temp", ".aac", cacheDir);
                mediaRecorder.setOutputFile(tempVideoFile.getAbsolutePath());
            } catch (Exception e) {
                Logger2.logError("ServiceRecordScreen", "Failed to create temporary internal-audio output: " + e.getMessage());
                handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
                return false;
            }
        } else if (TextUtils.isEmpty(recordConfig.outputPath)) {
            Logger2.logError("ServiceRecordScreen", "output path is empty");
            handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
            return false;
        } else if (Build.VERSION.SDK_INT >= 29 && (audioSource == 2 || audioSource == 3)) {//on Android 10 or later
            File cacheDir = getCacheDir();
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();

            tempVideoFile = File.createTempFile("temp", ".mp4", cacheDir);
            tempAudioFile = File.createTempFile("temp", ".aac", cacheDir);

            mediaRecorder.setOutputFile(tempVideoFile.getAbsolutePath());
        } else {
            mediaRecorder.setOutputFile(recordConfig.outputPath);
        }

        mediaRecorder.setVideoEncodingBitRate(recordConfig.videoBitRate);

        // Replaces the 5,000,000,000-byte limit set above; this is the limit in force when prepare
        // runs.
        mediaRecorder.setMaxFileSize(recordConfig.maxFileSize);

        // Both listeners receive this service, so recorder errors and info events are reported
        // back to it.
        mediaRecorder.setOnErrorListener(new ErrorListener(this));
        mediaRecorder.setOnInfoListener(new InfoListener(this));

        // prepare can throw; startScreenRecorder catches any exception, deletes temp files and
        // aborts.
        mediaRecorder.prepare();

        return true;
    }


    /**
     * Does nothing unless a recording is running. Pausing stops the timer and the recorder;
     * resuming restarts the timer only when no timer is active. On pause, isRecordingNotPaused is
     * cleared even if pause() throws. On resume it is set only after resume() succeeds. duration
     * stays 00:00 when there is no timer.
     */
    public final void togglePause() {
        String duration = "00:00";
        if (isRecordingRunning) {
            if (isRecordingNotPaused) {// pause
                if (durationTimer != null) {
                    Timer timer = (Timer) durationTimer.timer;
                    if (timer != null) {
                        timer.cancel();
                        durationTimer.timer = null;
                        // Folds the running span into elapsedTime. Example: startTime 10,000,
                        // elapsedTime 2,000 and a current time of 15,000 give 15,000 - 10,000 +
                        // 2,000 = 7,000 ms.
                        durationTimer.elapsedTime = System.currentTimeMillis() - durationTimer.startTime + durationTimer.elapsedTime;
                    }
                    durationTimer.paused = true;
                    duration = durationTimer.getFormattedText();
                }
                try {
                    if (mediaRecorder != null && isRecordingRunning) {
                        mediaRecorder.pause();
                    }
                } catch (Exception e) {
                    Logger2.logError("ServiceRecordScreen", e.getMessage());
                }
                isRecordingNotPaused = false;
            } else {//resume
                if (durationTimer != null) {
                    if (durationTimer.timer == null) {
                        durationTimer.start();
                    }
                    durationTimer.paused = false;
                    duration = durationTimer.getFormattedText();
                }
                try {
                    if (mediaRecorder != null && isRecordingRunning) {
                        mediaRecorder.resume();
                        isRecordingNotPaused = true;
                    }
                } catch (Exception e) {
                    Logger2.logError("ServiceRecordScreen", e.getMessage());
                }
            }

            // Only recording states 2, 3 and 4 get the play/pause broadcast with the formatted
            // duration; other states get no notice on pause or resume.
            if ((recordingState == 4) || (recordingState == 3) || (recordingState == 2)) {
                Context appContext = ButtonMasterUtils.appContext;
                if (appContext != null) {
                    Intent intent = new Intent(appContext, FloatingBallController.class);
                    intent.setAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_PLAY_PAUSE");
                    intent.putExtra("formattedDuration", duration);
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
                }
            }

            // Only update notification if setting is enabled
            if (AppGlobals.instance.isForegroundNotificationEnabled()) {
                ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
            }
        }
    }


    /**
     * Clears the timers and static flags on the calling thread and notifies the floating ball. It
     * then detaches the recorder, surface, display, projection and muxer from their fields and
     * submits them to a ReleaseTask on the single-thread executor. Later starts therefore see null
     * fields at once, while release runs on the executor in submission order.
     */
    public final void stopRecording() {
        if (durationTimer != null) {
            durationTimer.tickListener = null;
            durationTimer.stop();
            durationTimer = null;
        }

        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer = null;
        }

        // Captured before the flags are cleared so the ReleaseTask still learns whether a
        // recording was running.
        boolean wasRunning = isRecordingRunning;
        isRecordingRunning = false;
        isRecordingNotPaused = false;

        if (recordingState != 0) {
            Context appContext = ButtonMasterUtils.appContext;
            if (appContext != null) {
                Intent intent = CommonUtils.createIntent(appContext, FloatingBallController.class,
                        "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_STOP");
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            }
        }

        // Only update notification if setting is enabled
        if (AppGlobals.instance.isForegroundNotificationEnabled()) {
            ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
        }

        // The muxer is handed off only on API 29+, the only level at which startScreenRecorder
        // creates one.
        AudioMuxer muxerToStop = null;
        if (Build.VERSION.SDK_INT >= 29 && audioMuxer != null) {
            muxerToStop = audioMuxer;
            audioMuxer = null;
        }

        // Each field is read and nulled before submission, so nothing on this thread can touch the
        // objects the task now owns.
        MediaRecorder recorder = mediaRecorder;
        mediaRecorder = null;

        Surface surface = recorderSurface;
        recorderSurface = null;

        VirtualDisplay display = virtualDisplay;
        virtualDisplay = null;

        MediaProjection projection = mediaProjection;
        mediaProjection = null;

        final AudioMuxer finalMuxer = muxerToStop;
        ((ExecutorService) executorHolder.getValue()).submit(new ReleaseTask(this, finalMuxer, recorder, wasRunning, surface, display, projection));
    }

    /**
     * Order: prepare the recorder, obtain the projection, set up the muxer and background thread,
     * create the surface and virtual display, then start the recorder, timer and muxer.
     * Recorder-side failures go to abortRecording; a missing projection manager or a rejected
     * consent result ends through FINISH_RECORD_ERROR.
     */
    public final void startScreenRecorder() {
        durationText = "00:00";
        recordingState = ScreenStateHolder.getInstance().getRecordingState();

        // Prepare MediaRecorder (creates PFD if outputUri is set)
        boolean preparationSuccess;
        // Any exception from prepareRecorder counts as failure; the temp files are removed before
        // aborting so they are not left in the cache directory.
        try {
            preparationSuccess = prepareRecorder();
        } catch (Exception e) {
            Logger2.logError("ServiceRecordScreen", "startScreenRecorder error: " + e.getMessage());
            preparationSuccess = false;
            deleteTempFiles();
        }

        if (!preparationSuccess) {
            abortRecording();
            return;
        }

        // initMediaProjection
        if (mediaProjection == null) {
            MediaProjectionManager projectionManager = ((MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE));
            if (projectionManager != null) {
                try {
                    // On API 31 when the workaround check applies, a NullPointerException from
                    // getMediaProjection clears the consent result, asks ActivityRecordScreen to
                    // start again and ends this run as an error.
                    if (AccessibilityUtils.isProjectionWorkaroundNeeded(this) && Build.VERSION.SDK_INT == 31) {
                        try {
                            mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, ActivityRecordScreen.projectionIntent);
                        } catch (NullPointerException npe) {
                            Logger2.logError("ServiceRecordScreen", npe.getMessage());
                            ActivityRecordScreen.projectionIntent = null;
                            ActivityRecordScreen.startRecording(this, false);
                            handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
                            return;
                        }
                    } else {
                        mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, ActivityRecordScreen.projectionIntent);
                    }

                    // On API 34+ a consent result can only be used once, so it is dropped as soon
                    // as the projection exists.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Drop the projection consent token on Android 14+
                        ActivityRecordScreen.projectionIntent = null;
                    }

                    mediaProjection.registerCallback(projectionCallback, null);
                } catch (SecurityException se) {
                    Logger2.logError("ServiceRecordScreen", se.getMessage());
                    ActivityRecordScreen.projectionIntent = null;
                    ActivityRecordScreen.startRecording(this, false);
                    handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
                    return;
                }

                // A previous muxer is stopped before a new one is created. If the constructor
                // throws IOException, audioMuxer stays null and the recording continues video-only
                // into tempVideoFile.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (audioSource == 2 || audioSource == 3) {
                        // Clean up previous muxer before creating new one
                        if (audioMuxer != null) {
                            try {
                                audioMuxer.stop();
                            } catch (Exception e) {
                                // Ignore
                            }
                            audioMuxer = null;
                        }
                        try {
                            // Always create new muxer for each recording session
                            audioMuxer = new AudioMuxer(tempAudioFile.getAbsolutePath(), mediaProjection, audioSource == 3);
                        } catch (IOException e) {
                            Logger2.logError("ServiceRecordScreen", "initMediaProjection " + e.getMessage());
                        }

                        // The thread is created once and reused for later recordings in this
                        // instance.
                        if (backgroundThread == null) {
                            backgroundThread = new HandlerThread(getClass().getSimpleName() + "-NoneUIHandlerThread");
                            backgroundThread.start();
                            backgroundHandler = new FullscreenHandler(this, backgroundThread.getLooper());
                        }
                    }
                }
            } else {
                // Without a projection manager no projection can be obtained, so the run ends as
                // an error.
                handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
                return;
            }
        } else {
            Logger2.logInfo("ServiceRecordScreen", "initMediaProjection() MediaProjection is ready");
        }

        if (virtualDisplay == null) {
            // The real display metrics supply only the density; the virtual display's size comes
            // from the config.
            DisplayMetrics displayM = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getRealMetrics(displayM);

            try {
                // getSurface throws IllegalStateException unless prepare has succeeded with a
                // surface video source, and that case aborts.
                recorderSurface = mediaRecorder.getSurface();
            } catch (IllegalStateException e) {
                abortRecording();
                return;
            }

            try {
                // Uses the same orientation swap as prepareRecorder, so the mirrored frames match
                // the recorder's video size.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    virtualDisplay = mediaProjection.createVirtualDisplay("screen-recorder", recordConfig.videoWidth, recordConfig.videoHeight, displayM.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorderSurface, null, null);
                } else {
                    virtualDisplay = mediaProjection.createVirtualDisplay("screen-recorder", recordConfig.videoHeight, recordConfig.videoWidth, displayM.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorderSurface, null, null);
                }
            } catch (Exception ex) {
                abortRecording();
                return;
            }
        } else {
            Logger2.logInfo("ServiceRecordScreen", "initVirtualDisplay() VirtualDisplay is ready");
        }

        // A repeated start request still runs the setup above but never starts the recorder a
        // second time.
        if (isRecordingRunning) {
            return;
        }

        if (mediaRecorder != null) {
            // The old timer is silenced and stopped before a new one replaces it.
            if (durationTimer != null) {
                durationTimer.tickListener = null;
                durationTimer.stop();
            }
            // The new timer starts paused with empty text and only starts counting after
            // mediaRecorder.start succeeds.
            RecordingState newTimer = new RecordingState();
            newTimer.text = "";
            newTimer.paused = true;
            durationTimer = newTimer;
            newTimer.tickListener = new MultiActionHandler2(17, this);

            try {
                mediaRecorder.start();
            } catch (Exception e) {
                Logger2.logError("ServiceRecordScreen", e.getMessage());
                abortRecording();
                return;
            }
            // Started after the recorder so the counted time matches the recorded time.
            durationTimer.start();

            if (Build.VERSION.SDK_INT >= 29) {
                if (audioSource == 2 || audioSource == 3) {
                    // A muxer that fails to start is stopped and the whole recording is aborted,
                    // not continued without sound.
                    if (audioMuxer != null) {
                        try {
                            audioMuxer.start();
                        } catch (Exception e) {
                            try {
                                audioMuxer.stop();
                                audioMuxer = null;
                            } catch (Exception ignore) {
                            }

                            Logger2.logError("ServiceRecordScreen", e.getMessage());
                            abortRecording();
                            return;
                        }
                    }
                }
            }

            // The flags are set only after the recorder, and the muxer when there is one, have
            // both started.
            isRecordingRunning = true;
            isRecordingNotPaused = true;

            Context appContext = ButtonMasterUtils.appContext;
            if (appContext != null) {
                Intent intent = CommonUtils.createIntent(appContext, FloatingBallController.class,
                        "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_START");
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            }

            // Only update notification if setting is enabled
            if (AppGlobals.instance.isForegroundNotificationEnabled()) {
                ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
            }

            // The session timer is replaced rather than stacked when one already exists.
            if (ScreenStateHolder.getInstance().isCountdownSoundEnabled()) {
                if (sessionTimer != null) {
                    sessionTimer.cancel();
                }
                sessionTimer = new ShakeScheduler();
                // Integer arithmetic, evaluated as 17 - (8 * factor) / 100. Examples: factor 0
                // gives 17, factor 30 gives 17 - 2 = 15, factor 50 gives 13 and factor 100 gives
                // 9.
                sessionTimer.schedule(new DelegatingAdapter(this), (17 - 8 * ScreenStateHolder.getInstance().getDelayFactor() / 100));
            }
        } else {
            // No recorder at this point means preparation produced nothing to start.
            abortRecording();
            return;
        }
    }

    /**
     * On the first failure it stops, resets and releases the recorder (each failure is logged),
     * clears the consent result and asks ActivityRecordScreen to start again. Any later failure in
     * the same instance finishes through FINISH_RECORD_ERROR instead. stop() on a recorder that
     * never started throws IllegalStateException, and that is logged too.
     */
    public final void abortRecording() {
        if (isRecorderActive) {
            if (sessionTimer != null) {
                sessionTimer.cancel();
                sessionTimer = null;
            }
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (Exception e) {
                    Logger2.logError("ServiceRecordScreen", e.getMessage());
                }
                try {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                } catch (Exception e) {
                    Logger2.logError("ServiceRecordScreen", e.getMessage());
                }
                mediaRecorder = null;
            }

            // Cleared before the restart request, so a second failure takes the error branch.
            isRecorderActive = false;
            ActivityRecordScreen.projectionIntent = null;
            ActivityRecordScreen.startRecording(this, false);
        } else {
            handleAction("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR");
        }
    }

    /**
     * The first argument chooses the loading text and the second the pause or resume icon. The
     * first call on API 26+ goes through startForegroundCompat and later ones through notify.
     * Below API 26 every call uses notify.
     */
    public final void updateNotification(boolean isReady, boolean isPlaying) {
        // Removes any notification posted under the id lec_click_to_see_recorded_screen before id
        // 1111 is reposted.
        notificationManager.cancel(R.string.lec_click_to_see_recorded_screen);

        Notification notification = buildNotification(null, isReady, isPlaying);

        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationShown) {
                notificationManager.notify(1111, notification);
            } else {
                startForegroundCompat(1111, notification);
                notificationShown = true;
            }
        } else {
            notificationManager.notify(1111, notification);
        }
    }

    /**
     * Single handler for recording completion and error.
     */
    public final void handleAction(String action) {
        // On API 34+ the consent result is dropped for every action; the error branch drops it on
        // all versions.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityRecordScreen.projectionIntent = null;
        }

        boolean isError = "com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR".equalsIgnoreCase(action);

        if (isError) {
            ActivityRecordScreen.projectionIntent = null;

            if (sessionTimer != null) {
                sessionTimer.cancel();
                sessionTimer = null;
            }

            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (Exception e) {
                    Logger2.logError("ServiceRecordScreen", e.getMessage());
                }
                try {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                } catch (Exception e) {
                    Logger2.logError("ServiceRecordScreen", e.getMessage());
                }
                mediaRecorder = null;
            }
            isRecordingRunning = false;
            isRecordingNotPaused = false;

            closeOutputAndPublish(false);
        }

        // After an error closeOutputAndPublish has already run, so this flag can no longer turn
        // that output into a published one.
        if ("com.obvania.buttonmasterpaid.action.FINISH_RECORD".equalsIgnoreCase(action)) {
            finishRecordRequested = true;
        }

        // Show finish UI when enabled, and always on success
        if (ScreenStateHolder.getInstance().isFinishPageEnabled()) {
            // recordConfig may still be null here when the error came from a start that had no
            // config.
            ActivityRecordScreen.launchFinishRecording(this, action, recordConfig);
        } else if ("com.obvania.buttonmasterpaid.action.FINISH_RECORD".equalsIgnoreCase(action)) {
            ActivityRecordScreen.launchFinishRecording(this, action, recordConfig);
        }

        // Called on every path, including errors, after the finish screen is launched.
        ensureForeground();
    }

}
