/*
 * Routes a screenshot request either straight to a capture service or through this activity, which
 * gathers permissions, projection consent and storage access first. The static start() goes direct
 * when its checks pass and otherwise launches this activity, whose onCreate runs the same checks
 * and ends in startCapture(). The same activity also handles the finish-capture action, where it
 * shows the saved image shrinking away under an animation. The static projectionIntent is shared
 * by start(), startCapture() and every instance; while it is null in media projection mode, the
 * capture has to pass through this activity. A permission request ends in
 * onRequestPermissionsResult, which checks the list again and then calls startCapture() or
 * finishes.
 */
package com.obvania.buttonmaster.screenshot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmasterpaid.R;

import java.io.InputStream;

import unnamed.ResultHandler;
import unnamed.ButtonMasterUtils;
import unnamed.AccessibilityUtils;
import unnamed.LicensedBaseActivity;
import unnamed.FloatingButtonUtils;
import unnamed.MultiTaskHandler;
import unnamed.AccessibilityChecker;
import unnamed.ResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.MediaTypeFilter;
import unnamed.AlertDialogFragment;
import unnamed.PermissionList;
import unnamed.IntentFactory;
import unnamed.PermissionChecker;
import unnamed.AppEnvironment;
import unnamed.ScreenshotAnimationListener;

public class ActivityScreenshot extends LicensedBaseActivity {
    /**
     * Static, so it outlives each activity instance and is read by the static start(); once it
     * holds a value, start() and startCapture() skip the consent prompt.
     */
    public static Intent projectionIntent;
    /**
     * Launched from startCapture() with the system screen-capture intent; the result goes to the
     * ResultHandler given in the constructor.
     */
    public final ActivityResultLauncher projectionLauncher;
    public final ActivityResultLauncher functionPermissionLauncher;
    public final ActivityResultLauncher storagePermissionLauncher;
    public PermissionChecker permissionHelper;
    /**
     * Stays null on the custom-directory path and on the finish-capture path;
     * onRequestPermissionsResult treats null as nothing left to check and proceeds to capture.
     */
    public String[] requiredPermissions = null;

    /**
     * Set only on the finish-capture path, where it switches the screen tag.
     */
    public boolean finishScreen;
    public boolean countDown;

    /**
     * The launchers are registered in the constructor because registerForActivityResult must be
     * called before the activity reaches the started state.
     */
    public ActivityScreenshot() {
        projectionLauncher = registerForActivityResult(new ResultContract(2), new ResultHandler(this, 0));

        functionPermissionLauncher = registerForActivityResult(new ResultContract(2), new MultiTaskHandler(22));

        storagePermissionLauncher = registerForActivityResult(new ResultContract(2), new ResultHandler(this, 1));
    }

    /**
     * Start screenshot service
     *
     * @param context   context
     * @param countDown if true, start screenshot after a count down
     */
    public static void start(Context context, boolean countDown) {
        if (context == null) {
            return;
        }

        int sdk = Build.VERSION.SDK_INT;

        // capturing without media projection needs the system bypass
        if (sdk >= Build.VERSION_CODES.Q &&
                !AppEnvironment.getInstance().useMediaProjection()) {
            boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
            // On Q and later without media projection, capture depends on the bypass being ready;
            // if it is not, a warning dialog is shown and nothing is launched.
            if (!AccessibilityChecker.isBypassReady(false)) {
                ButtonMasterUtils.showWarningDialog(context, true, context.getString(R.string.lec_bypass_system_warning_message), null);
                return;
            }
        }

        // check permission
        boolean hasPermission;
        // In media projection mode with a custom folder, the check is access to the tree Uri
        // parsed from MediaTypeFilter.getDefault(), not runtime permissions.
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(AppEnvironment.getInstance().getDirectoryType())
                && AppEnvironment.getInstance().useMediaProjection()) {
            // check access to custom directory
            hasPermission = ButtonMasterUtils.isTreeUriSupported(context, Uri.parse(MediaTypeFilter.getDefault()));
        } else {
            // For example, SDK 28 checks the storage permissions, while SDK 29 checks the
            // count-down permissions only when counting down and otherwise an empty list.
            String[] permissions = sdk <= Build.VERSION_CODES.P ? PermissionList.STORAGE_PERMISSIONS
                    : countDown ? PermissionList.COUNT_DOWN_PERMISSIONS : new String[0];
            hasPermission = !PermissionChecker.needsRequest(permissions);
        }

        // Only two direct hand-offs exist: media projection with a stored projectionIntent, or P
        // and later without projection. Everything else, such as a missing permission, a null
        // projectionIntent or a pre-P device without projection, falls through to launching this
        // activity.
        if (hasPermission) {
            if (AppEnvironment.getInstance().useMediaProjection()) {
                if (projectionIntent != null) {
                    if (countDown) {
                        ServiceScreenshot.startCountDown(context);
                        return;
                    }
                    // The last argument is true only when the configured capture delay is zero or
                    // negative.
                    ServiceScreenshot.startCapture(context, projectionIntent, AppEnvironment.getInstance().getCaptureDelay() <= 0);
                    return;
                }
            } else if (sdk >= Build.VERSION_CODES.P) {
                ServiceAppAccessibility.takeScreenshot(context);
                return;
            }
        }

        // fall back to the screenshot activity
        Intent intent = new Intent(context, ActivityScreenshot.class);
        intent.putExtra("countDown", countDown);
        // NEW_TASK is required when the context is not an Activity, and CLEAR_TOP brings an
        // existing instance of this activity to the top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The transition can only be overridden when the caller is an Activity; other contexts
        // just start it.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public final String getScreenTag() {
        return finishScreen ? "ScreenshotFinish" : "Screenshot";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_screenshot);

        final Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            // A finish-capture intent never reaches the permission and capture logic below; it
            // either opens the browser or shows the result animation, then returns.
            if ("com.obvania.buttonmasterpaid.action.FINISH_SCREEN_CAPTURE".equalsIgnoreCase(action)) {
                if (AppEnvironment.getInstance().openBrowserAfterCapture()) {
                    ActivityMediaBrowser.openImageBrowser(this, MediaTypeFilter.getDefault(), getIntent().getStringExtra("filePath"), false, true);
                    finish();
                } else {
                    finishScreen = true;
                    String path = intent.getStringExtra("filePath");

                    if (TextUtils.isEmpty(path))
                        finish();

                    // Before showing the result, this notifies the floating buttons, resets the
                    // bypass flag and clears the service's capturing flag, so the next start() on
                    // Q and later without projection sees the bypass as not ready.
                    FloatingButtonUtils.sendFinishScreenshot(this);

                    boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
                    AccessibilityChecker.setBypassReady(false);

                    ServiceScreenshot.setCapturing(false);

                    ImageView screenShot = findViewById(R.id.screenshot);
                    View mRootView = findViewById(R.id.root_view);

                    // The preview is bounded by the notification big-picture dimensions, used here
                    // both for sampling on decode and for the exact rescale below.
                    final int max_width = getResources().getDimensionPixelOffset(R.dimen.notification_big_picture_max_width);
                    final int max_height = getResources().getDimensionPixelOffset(R.dimen.notification_big_picture_max_height);
                    // An empty path yields no bitmap, which leads to the finish() at the end of
                    // this branch; content Uris are read through the ContentResolver, other paths
                    // as files.
                    Bitmap bitmap = TextUtils.isEmpty(path) ? null :
                            ButtonMasterUtils.isContentUri(this, Uri.parse(path)) ?
                                    decodeSampledBitmap(null, Uri.parse(path), max_width, max_height) :
                                    decodeSampledBitmap(path, null, max_width, max_height);

                    if (bitmap != null && !bitmap.isRecycled()) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        // Portrait images are fitted by width only, and landscape or square ones
                        // by height only. With bounds 400x200, a 500x1000 bitmap becomes 400x800
                        // and a 1000x500 bitmap becomes 400x200, while a 300x900 bitmap keeps its
                        // size.
                        int newWidth = max_width, newHeight = max_height;
                        if (height > width) {
                            if (width > max_width) {
                                newHeight = (int) ((float) height * max_width / width);
                            } else {
                                newWidth = width;
                                newHeight = height;
                            }
                        } else if (height > max_height) {
                            newWidth = (int) ((float) width * max_height / height);
                        } else {
                            newWidth = width;
                            newHeight = height;
                        }
                        // A scaled copy is made only when a dimension actually changes.
                        if (newWidth != width || newHeight != height) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                        }

                        // create animation
                        ScaleAnimation scale1;
                        AlphaAnimation alpha;
                        // With false, each child animation keeps its own interpolator instead of
                        // sharing one from the set.
                        AnimationSet animationSet = new AnimationSet(false);
                        // Slide mode: the view shrinks to half size over 800 ms, then from 800 to
                        // 1100 ms it moves left by half and up by the full parent size, fades out,
                        // and halves again to a quarter of its original scale.
                        if (AppEnvironment.getInstance().useSlideAnimation()) {
                            Animation animation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(800);
                            animation.setInterpolator(new AccelerateDecelerateInterpolator());
                            animationSet.addAnimation(animation);

                            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, -0.5f, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, -1.0f);
                            animation.setDuration(300);
                            animation.setStartOffset(800);
                            animationSet.addAnimation(animation);

                            animation = new AlphaAnimation(1.0f, 0.0f);
                            animation.setDuration(300);
                            animation.setStartOffset(800);
                            animationSet.addAnimation(animation);

                            animation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            animation.setDuration(300);
                            animation.setStartOffset(800);
                            animationSet.addAnimation(animation);

                        } else {
                            // Default mode is a single 400 ms step that shrinks the view to 10%
                            // around its centre while fading it to 70% opacity.
                            scale1 = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scale1.setDuration(400);
                            scale1.setInterpolator(new AccelerateDecelerateInterpolator());
                            animationSet.addAnimation(scale1);

                            alpha = new AlphaAnimation(1.0f, 0.7f);
                            alpha.setDuration(400);
                            animationSet.addAnimation(alpha);
                        }

                        screenShot.setImageBitmap(bitmap);
                        mRootView.setVisibility(View.VISIBLE);
                        animationSet.setAnimationListener(new ScreenshotAnimationListener(this, bitmap, path, mRootView, 1));
                        mRootView.startAnimation(animationSet);
                        // Returning here skips the finish() below, so the activity stays open
                        // while the animation plays.
                        return;
                    }

                    // Reached when no usable bitmap was decoded.
                    finish();
                }
                return;
            }

            // whether to capture after a count down
            countDown = intent.getBooleanExtra("countDown", false);
        }

        // Created only on the capture path; it is used both to request permissions and to receive
        // their results.
        permissionHelper = new PermissionChecker(this);

        // capturing without media projection needs the system bypass
        int SDK = Build.VERSION.SDK_INT;
        if (SDK >= Build.VERSION_CODES.Q && !AppEnvironment.getInstance().useMediaProjection()) {
            boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
            if (!AccessibilityChecker.isBypassReady(false)) {
                ButtonMasterUtils.showWarningDialog(this, true, getString(R.string.lec_bypass_system_warning_message), null);
                return;
            }
        }

        // request the function permission when it is not granted yet
        if (((SDK >= Build.VERSION_CODES.Q && AppEnvironment.getInstance().useMediaProjection()) ||
                (countDown && AppEnvironment.getInstance().useCountDownOverlay())) && !AccessibilityUtils.isGranted(this)) {
            Intent function = new Intent(this, ActivityFunctionPermissionRequester.class);
            function.putExtra("function", 16);
            function.putExtra("requestCode", 2000);
            functionPermissionLauncher.launch(function);
            finish();
            return;
        }


        // check custom directory
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(AppEnvironment.getInstance().getDirectoryType()) && AppEnvironment.getInstance().useMediaProjection()) {
            if (!ButtonMasterUtils.isTreeUriSupported(this, Uri.parse(MediaTypeFilter.getDefault()))) {
                AlertDialogFragment dialog = new AlertDialogFragment();
                dialog.setDismissible(false);
                dialog.setTitleResId(R.string.lec_msg_require_permission_to_use);
                dialog.setMessageResId(R.string.lec_msg_screenshot_folder_permission);
                dialog.setPositiveButton(android.R.string.cancel, this::finish);
                dialog.setNegativeButton(android.R.string.ok, () -> { ActivityScreenshotSettings.launch(this, false); finish(); }, true);
                dialog.showNow(getSupportFragmentManager(), "requeswt custom folder permission dlg");
                return;
            }
        } else {
            // When the count-down is shown as an overlay, no count-down permissions are requested;
            // for example, on SDK 30 with countDown true and no overlay, the count-down
            // permissions are required.
            if (SDK <= Build.VERSION_CODES.P) {
                requiredPermissions = PermissionList.STORAGE_PERMISSIONS;
            } else {
                requiredPermissions = (countDown && !AppEnvironment.getInstance().useCountDownOverlay()) ? PermissionList.COUNT_DOWN_PERMISSIONS : new String[0];
            }
            if (PermissionChecker.needsRequest(requiredPermissions)) {
                // Capture resumes from onRequestPermissionsResult once the user answers.
                permissionHelper.request(true, requiredPermissions);
                return;
            }
        }

        startCapture();
    }

    public final void startCapture() {
        // request media projection first
        if (AppEnvironment.getInstance().useMediaProjection() && projectionIntent == null) {
            MediaProjectionManager projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(MEDIA_PROJECTION_SERVICE);
            if (projectionManager != null) {
                try {
                    projectionLauncher.launch(projectionManager.createScreenCaptureIntent());
                } catch (ActivityNotFoundException e) {
                    // With no activity able to handle the consent screen, the user is told and the
                    // activity closes.
                    ButtonMasterUtils.showMessage(this, getString(R.string.lec_msg_not_support_function));
                    finish();
                }
            } else {
                // Without the service only a toast is shown, and the activity is not finished.
                Toast.makeText(getApplicationContext(), getString(R.string.lec_msg_not_support_function), Toast.LENGTH_LONG).show();
            }

            return;
        }

        if (countDown) {
            // On P and later without media projection, both branches hand off to the accessibility
            // screenshot, whether or not it counts down.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !AppEnvironment.getInstance().useMediaProjection()) {
                ServiceAppAccessibility.takeScreenshot(this);
            } else {
                ServiceScreenshot.startCountDown(this);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !AppEnvironment.getInstance().useMediaProjection()) {
                ServiceAppAccessibility.takeScreenshot(this);
            } else {
                ServiceScreenshot.startCapture(this, projectionIntent, AppEnvironment.getInstance().getCaptureDelay() <= 0);
            }
        }
        // Every hand-off above ends this activity, because the capture itself runs in a service.
        finish();
    }

    /**
     * Decodes in two passes: a bounds-only pass reads the size, then a sampled pass loads the
     * pixels. A file path wins over a Uri when both are given, and a Uri is opened twice because
     * the first pass consumes its stream. When neither is given, or on any exception, which is
     * logged, the result is null.
     */
    public final Bitmap decodeSampledBitmap(String filePath, Uri fileUri,
                                            int reqWidth, int reqHeight) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            options.inJustDecodeBounds = true;

            // Decode image size
            if (filePath != null) {
                BitmapFactory.decodeFile(filePath, options);
            } else if (fileUri != null) {
                try (InputStream stream = getContentResolver().openInputStream(fileUri)) {
                    BitmapFactory.decodeStream(stream, null, options);
                }
            } else return null;

            // Calculate inSampleSize
            int height = options.outHeight;
            int width = options.outWidth;
            // Example: a 4000x3000 image with a 400x200 target gives halves of 2000 and 1500. The
            // sample size grows from 1 to 2, 4 and then 8, and stops because 1500/8 is 187, which
            // is below 200. The result decodes at about 500x375.
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // largest power of two that keeps both dimensions at least the requested size
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The sampled decode returns directly for a file path; otherwise the Uri is reopened.
            if (filePath != null) return BitmapFactory.decodeFile(filePath, options);

            if (fileUri != null) {
                try (InputStream stream = getContentResolver().openInputStream(fileUri)) {
                    return BitmapFactory.decodeStream(stream, null, options);
                }
            }
        } catch (Exception e) {
            IntentFactory.logException(e, new StringBuilder("Error decoding sampled bitmap "), "ActivityScreenshot");
        }
        return null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Suppressing transitions here and in onStart matches the NO_ANIMATION flag set by
        // start(), so the activity appears and leaves without visible motion.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onStart() {
        overridePendingTransition(0, 0);
        super.onStart();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 String permissions[], int[] grantResults) {
        // The helper is given the result first; then the list is checked again. If anything is
        // still missing, the floating buttons are refreshed and the activity closes; otherwise
        // capture continues.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requiredPermissions != null && PermissionChecker.needsRequest(requiredPermissions)) {
            FloatingButtonUtils.updateAllFloatingButtons(this, true);
            finish();
        } else
            startCapture();
    }
}
