/*
 * Starts and finishes screen recordings. The static startRecording toggles: it stops an active
 * session by local broadcast, starts ServiceRecordScreen directly when a capture consent intent is
 * held in projectionIntent and no permission is missing, and otherwise opens this activity. The
 * activity then runs a fixed order: an optional function-permission screen, runtime permissions
 * through PermissionChecker, the system screen-capture consent in requestProjection, and finally
 * the service start. Launched with a FINISH_RECORD action instead, it skips that chain and hands
 * the saved file to the media browser or to a Glide thumbnail load.
 */
package com.obvania.buttonmaster.screenrecorder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Executors;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmasterpaid.R;

import java.io.File;

import unnamed.AccessibilityUtils;
import unnamed.ButtonMasterUtils;
import unnamed.DisplayUtils;
import unnamed.FloatingBallController;
import unnamed.FloatingButtonUtils;
import unnamed.ImageLoadCallback;
import com.bumptech.glide.RequestBuilder;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LicensedBaseActivity;
import unnamed.PermissionList;
import unnamed.RecordScreenResultCallback;
import unnamed.ResultContract;
import unnamed.ScreenStateHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PermissionChecker;

public class ActivityRecordScreen extends LicensedBaseActivity {

    /**
     * Shared across instances. While it is null, both startRecording and requestProjection must go
     * through the system consent screen. When it is set, they start the service directly.
     */
    public static Intent projectionIntent;

    /**
     * Taken from the countDown extra. It selects startCountDown over startRecording and adds the
     * countdown permissions to the request.
     */
    public boolean countDown;

    public final ActivityResultLauncher projectionLauncher;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Computed in checkPermissionsAndStart and checked again after the runtime permission result,
     * so both steps judge the same list.
     */
    public String[] permissions;
    public PermissionChecker permissionHelper;
    /**
     * Set only for the finish actions, which switches the screen tag to ScreenRecordFinish.
     */
    public boolean finishing;

    public ActivityRecordScreen() {
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // both are registered in the constructor.
        projectionLauncher = registerForActivityResult(new ResultContract(2), new RecordScreenResultCallback(this, 0));
        permissionLauncher = registerForActivityResult(new ResultContract(2), new RecordScreenResultCallback(this, 1));
    }

    @Override
    public final String getScreenTag() {
        if (finishing) {
            return "ScreenRecordFinish";
        } else {
            return "ScreenRecord";
        }
    }

    public static void startRecording(Context context, boolean countDown) {
        // A null context returns without doing anything.
        if (context == null) {
            return;
        }

        // A second call during an active session stops it instead of starting another, so the same
        // entry point toggles recording.
        if (ServiceRecordScreen.isSessionActive()) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(context, ServiceRecordScreen.class).setAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING"));
            return;
        }

        boolean canRecord = false;
        if (projectionIntent != null) {
            // Without a stored consent intent, canRecord stays false and the activity path below
            // is taken even if no permission is missing.
            int screenCaptureMode = ScreenStateHolder.getInstance().getCaptureMode();
            boolean needRootPermission = screenCaptureMode == 1
                    || screenCaptureMode == 2
                    || screenCaptureMode == 3;
            // Capture modes 1, 2 and 3 add captureModePermissions. On API 28 and lower, the legacy
            // storage permissions are always included. On newer APIs, countdown adds
            // countDownPermissions. For example, API 30, mode 2 and countDown true need both
            // lists, while mode 0 without countdown needs none.
            String[] permList = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ?
                    (needRootPermission ? DisplayUtils.concat(PermissionList.captureModePermissions, PermissionList.legacyStoragePermissions) : PermissionList.legacyStoragePermissions) :
                    (needRootPermission ? (countDown
                            ? DisplayUtils.concat(PermissionList.captureModePermissions, PermissionList.countDownPermissions)
                            : PermissionList.captureModePermissions)
                            : (countDown ? PermissionList.countDownPermissions : new String[0]));
            // Recording can start right away only when nothing is left to request
            canRecord = !PermissionChecker.needsRequest(permList);
        }

        if (canRecord) {
            // The config is loaded fresh from the context at each start.
            ScreenRecorderConfig config = ScreenRecorderConfig.load(context);
            if (countDown) {
                ServiceRecordScreen.startCountDown(context, config);
            } else {
                ServiceRecordScreen.startRecording(context, config);
            }
        } else {
            Intent recorderIntent = new Intent(context, ActivityRecordScreen.class);
            recorderIntent.putExtra("countDown", countDown);
            // CLEAR_TOP reuses a running instance of this activity, and NEW_TASK allows a
            // non-activity context such as a service to start it.
            recorderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(recorderIntent);
            // Only an Activity caller can suppress the transition, which complements the
            // NO_ANIMATION flag.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }

    public static void launchFinishRecording(ServiceRecordScreen service, String action, ScreenRecorderConfig config) {
        Intent finishedIntent = new Intent(action);
        finishedIntent.setClass(service, ActivityRecordScreen.class);
        // A null config omits the extras. onCreate then reads a null path and -1 sizes, which
        // leads to the empty-path branch of finishRecording.
        if (config != null) {
            finishedIntent.putExtra("filePath", config.filePath);
            finishedIntent.putExtra("outWidth", config.outWidth);
            finishedIntent.putExtra("outHeight", config.outHeight);
        }
        finishedIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // onCreate recognises only the FINISH_RECORD and FINISH_RECORD_ERROR actions. Any other
        // action passed here falls into the permission flow.
        ButtonMasterUtils.launchIntent(service, finishedIntent, 100);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_screen_recorder);

        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Both finish actions get identical handling, and the return skips the permission
            // chain. Missing size extras default to -1, which later leaves thumbnail scaling off.
            if ("com.obvania.buttonmasterpaid.action.FINISH_RECORD".equalsIgnoreCase(mIntent.getAction())) {
                finishing = true;
                String filePath = mIntent.getStringExtra("filePath");
                int width = mIntent.getIntExtra("outWidth", -1);
                int height = mIntent.getIntExtra("outHeight", -1);
                finishRecording(filePath, width, height);
                return;
            } else {
                if ("com.obvania.buttonmasterpaid.action.FINISH_RECORD_ERROR".equalsIgnoreCase(mIntent.getAction())) {
                    finishing = true;
                    String filePath = mIntent.getStringExtra("filePath");
                    int width = mIntent.getIntExtra("outWidth", -1);
                    int height = mIntent.getIntExtra("outHeight", -1);
                    finishRecording(filePath, width, height);
                    return;
                }
                // countDown is read only on the start path. A null intent keeps its default of
                // false.
                countDown = mIntent.getBooleanExtra("countDown", false);
            }
        }
        checkPermissionsAndStart();
    }

    public final void checkPermissionsAndStart() {
        // The function-permission screen comes first only when accessibility capture or
        // open-browser-after-record is enabled and permission 17 is still missing. Its result goes
        // to the second launcher's callback.
        boolean hasPermission = (ScreenStateHolder.getInstance().isAccessibilityCaptureEnabled() || ScreenStateHolder.getInstance().isOpenBrowserAfterRecord()) && ActivityFunctionPermissionRequester.needsPermission(17);
        if (hasPermission) {
            Intent permissionIntent = ActivityFunctionPermissionRequester.createIntentWithButton(this, 17,
                    getString(R.string.lec_nv_button_finish), 20000);
            permissionLauncher.launch(permissionIntent);
        } else {
            // The helper is created here because onRequestPermissionsResult forwards to it.
            permissionHelper = new PermissionChecker(this);
            boolean needRootPermission = false;
            int mode = ScreenStateHolder.getInstance().getCaptureMode();
            if (mode == 1
                    || mode == 2
                    || mode == 3) {
                needRootPermission = true;
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                permissions = needRootPermission ? DisplayUtils.concat(PermissionList.captureModePermissions, PermissionList.legacyStoragePermissions) : PermissionList.legacyStoragePermissions;
            } else {
                if (needRootPermission) {
                    // The activity skips the countdown permissions when accessibility capture is
                    // enabled and the accessibility service is running. The static check does not
                    // make that exception. For example, mode 1, countDown true and the service
                    // running request only captureModePermissions.
                    if (!countDown || (ScreenStateHolder.getInstance().isAccessibilityCaptureEnabled() && AccessibilityUtils.isServiceEnabled(this))) {
                        permissions = PermissionList.captureModePermissions;
                    } else {
                        permissions = DisplayUtils.concat(PermissionList.captureModePermissions, PermissionList.countDownPermissions);
                    }
                } else {
                    permissions = countDown ? PermissionList.countDownPermissions : new String[0];
                }
            }

            // If nothing is missing, the chain moves straight to the capture consent without
            // showing a system dialog.
            if (PermissionChecker.needsRequest(permissions)) {
                permissionHelper.request(true, permissions);
            } else {
                requestProjection();
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper gets the result first. Afterwards the field, not the parameter, decides the
        // outcome, so a partial grant still counts as missing.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission still missing refreshes the floating buttons and ends the activity.
        // Otherwise the flow continues to the capture consent.
        if (PermissionChecker.needsRequest(this.permissions)) {
            FloatingButtonUtils.updateAllFloatingButtons(this, true);
            finish();
        } else {
            requestProjection();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both transitions are zeroed so this screen opens and closes without animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onStart() {
        overridePendingTransition(0, 0);
        super.onStart();
    }

    public final void requestProjection() {
        // With no stored consent, the system capture dialog is launched and its result goes to the
        // first launcher's callback. With stored consent, the service starts at once.
        if (projectionIntent == null) {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(MEDIA_PROJECTION_SERVICE);

            // getSystemService may return null. In that case a long toast is shown and the method
            // returns without finishing.
            if (mediaProjectionManager == null) {
                Toast.makeText(getApplicationContext(), getString(R.string.lec_msg_not_support_function), Toast.LENGTH_LONG).show();
                return;
            }

            try {
                projectionLauncher.launch(mediaProjectionManager.createScreenCaptureIntent());
            } catch (ActivityNotFoundException e) {
                ButtonMasterUtils.showShortToast(this, getString(R.string.lec_msg_not_support_function));
                this.finish();
            }
        } else {
            ScreenRecorderConfig config = ScreenRecorderConfig.load(this);
            if (countDown) {
                ServiceRecordScreen.startCountDown(this, config);
            } else {
                ServiceRecordScreen.startRecording(this, config);
            }
            // The activity closes once the service has been asked to start, because it has nothing
            // more to do.
            this.finish();
        }
    }

    public final void finishRecording(String filePath, int outWidth, int outHeight) {
        RelativeLayout.LayoutParams params = FloatingBallController.LAYOUT_PARAMS;
        Intent finishRecordIntent = new Intent(this, FloatingBallController.class);
        finishRecordIntent.setAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_SCREEN_RECORD");
        // The floating ball is told that recording finished before any file handling, on every
        // path through this method.
        LocalBroadcastManager.getInstance(this).sendBroadcast(finishRecordIntent);
        // An empty or null path still opens the browser when that option is set, passing the
        // output folder with the empty path, and then finishes.
        if (TextUtils.isEmpty(filePath)) {
            if (ScreenStateHolder.getInstance().isOpenBrowserAfterRecord()) {
                ActivityMediaBrowser.openVideoBrowser(this, ScreenRecorderConfig.getOutputFolder(), filePath, false, true);
            }
            finish();
        } else {
            // With a path and the browser option set, the browser takes over and no thumbnail is
            // loaded.
            if (ScreenStateHolder.getInstance().isOpenBrowserAfterRecord()) {
                ActivityMediaBrowser.openVideoBrowser(this, ScreenRecorderConfig.getOutputFolder(), filePath, false, true);
                finish();
            } else {
                if (TextUtils.isEmpty(filePath)) {
                    finish();
                } else {
                    int imgMaxWidth = getResources().getDimensionPixelOffset(R.dimen.notification_big_picture_max_width);
                    int imgMaxHeight = getResources().getDimensionPixelOffset(R.dimen.notification_big_picture_max_height);
                    // These stay at Integer.MIN_VALUE when either dimension is not positive, for
                    // example with the -1 defaults from a missing extra.
                    int scaleWidth = Integer.MIN_VALUE;
                    int scaleHeight = Integer.MIN_VALUE;

                    // Fit the video frame into the notification picture bounds, keeping its aspect ratio
                    if (outWidth > 0 && outHeight > 0) {
                        // With example bounds of 512x256: a 1080x1920 portrait gives height 256 and
                        // width 1080*256/1920=144. A 1920x1080 landscape gives height 256 and
                        // width 1920*256/1080=455.
                        if (outHeight > outWidth || outHeight > imgMaxHeight) {
                            scaleHeight = imgMaxHeight;
                            scaleWidth = (int) ((((float) outWidth) * scaleHeight) / outHeight);
                        } else {
                            // Frames that are neither taller than wide nor above the height bound
                            // are fit by width. With 512x256 bounds, a 640x200 frame gets width
                            // 512 and height 200*512/640=160.
                            scaleWidth = imgMaxWidth;
                            scaleHeight = (int) ((((float) outHeight) * scaleWidth) / outWidth);
                        }
                    }

                    Object source = filePath.startsWith("content://") ? Uri.parse(filePath) : new File(filePath);
                    RequestBuilder request = Glide.with(this).asBitmap().load(source);
                    // No request listener is passed, and the bitmap is delivered on the main
                    // thread. Finishing the activity is left to ImageLoadCallback.
                    request.into(new ImageLoadCallback(this, scaleWidth, scaleHeight, filePath, 0), null, Executors.mainThreadExecutor());
                }
            }
        }
    }
}
