/*
 * Static helpers for the floating buttons. They send action intents to FloatingBallController,
 * start or reset the overlay or accessibility service, and post the ongoing hidden-button
 * notification. Most start and update choices read AppSettings.app together with isServiceRunning,
 * which reads the volatile service flags declared below. Those flags are the state shared between
 * these helpers and the services. The rest are image and graphics utilities: turning ML Kit
 * InputImage frames and bitmaps into NV21 bytes, mapping bitmap configs to small integer ids,
 * converting Compose color spaces to platform ones, and thin pass-throughs to API 26+ platform
 * methods.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.ColorSpace.Named;
import android.graphics.ColorSpace.Rgb.TransferParameters;
import android.graphics.ImageFormat;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraCaptureSession;
import android.media.Image;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.ResultReceiver;
import android.text.StaticLayout;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.compose.ui.autofill.AndroidAutofill;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidColorSpace_androidKt;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.core.app.NotificationCompat;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import kotlin.jvm.internal.Intrinsics;

public abstract class FloatingButtonUtils {

    /**
     * Read by isServiceRunning, and cleared by stopAllFloatingButtons after the accessibility
     * session stops. It is volatile so that a write on one thread is seen by the next read on
     * another thread without a lock.
     */
    public static volatile boolean floatingServiceActive;

    /**
     * Also read by isServiceRunning. Either this flag or floatingServiceActive being true makes
     * the helpers treat the buttons as running.
     */
    public static volatile boolean accessibilityServiceActive;

    public static volatile boolean overlayActive;

    /**
     * Holds isInstantApp2's answer, valid only for the application context kept in appContext.
     * Null means not yet computed. It is read and written only under the class lock in that
     * method.
     */
    public static Boolean instantAppCache;


    /**
     * The application context the cached instant-app answer belongs to. A call with a different
     * application context forces a new check.
     */
    public static Context appContext;

    /**
     * The private MethodHandles.Lookup(Class, int) constructor. invokeDefaultMethod looks it up
     * and makes it accessible on its first call, then reuses it on later calls.
     */
    public static Constructor lookupConstructorCache;

    /**
     * Works out whether the app runs as an instant app, at most once per application context,
     * under the class lock. On API 26+ the package manager answers. Below API 26 the answer is
     * whether the instant-apps runtime class loads through the caller's class loader. A repeat
     * call with the same application context returns the cached value.
     */
    public static boolean isInstantApp2(@NonNull Context context) {
        boolean z;
        synchronized (FloatingButtonUtils.class) {
            Context applicationContext = context.getApplicationContext();
            // Recompute when no answer is cached yet, or when the caller's application context is
            // not the one the cache was built for.
            if (appContext == null || instantAppCache == null || appContext != applicationContext) {
                instantAppCache = null;
                if (VERSION.SDK_INT >= 26) {
                    instantAppCache = applicationContext.getPackageManager().isInstantApp();
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        instantAppCache = true;
                    } catch (ClassNotFoundException unused) {
                        instantAppCache = false;
                    }
                }
                // Stored only after instantAppCache has a value. If the check above throws,
                // appContext stays unchanged and the next call tries again.
                appContext = applicationContext;
            }
            z = instantAppCache;
        }
        return z;
    }

    /** Whether the app may draw over other apps, which the overlay buttons need. */
    public static boolean hasOverlayPermission() {
        return AccessibilityUtils.canDrawOverlays(ButtonMasterUtils.appContext);
    }

    /**
     * Either service marking itself active counts as running. ensureFloatingButtons,
     * handleButtonVisibility and resetFloatingData branch on this result.
     */
    public static final boolean isServiceRunning() 
	{
        return floatingServiceActive || accessibilityServiceActive;
    }

    /**
     * Overwrites dest if it already exists. Any IOException, such as a missing source or a target
     * that cannot be written, returns false instead of propagating.
     */
    public static boolean moveFile(File src, File dest) {
        try {
            Files.move(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Broadcasts UPDATE_BTN_SETTINGS for one button, with its id under fromFbButtonId and the
     * setting type. Nothing is sent for a button AppSettings reports as disabled.
     * ensureFloatingButtons and handleButtonVisibility call this with type 0 when a service is
     * already running.
     */
    public static final void sendUpdateButtonSettings(int destFbButtonId, int settingType) {
        if (AppSettings.app.isFloatingBallEnabled(destFbButtonId)) {

            Intent updateBtnSettingsIntent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.UPDATE_BTN_SETTINGS");
            updateBtnSettingsIntent.putExtra("fromFbButtonId", destFbButtonId);
            updateBtnSettingsIntent.putExtra("settingType", settingType);

            BroadcastSender.get(ButtonMasterUtils.appContext).send(updateBtnSettingsIntent);
        }
    }

    /**
     * A null context does nothing. Otherwise the FINISH_SCREENSHOT action goes to
     * FloatingBallController through BroadcastSender.
     */
    public static final void sendFinishScreenshot(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent finishScreenshotIntent = IntentFactory.create(context, FloatingBallController.class, "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FINISH_SCREENSHOT");
        BroadcastSender.get(context).send(finishScreenshotIntent);
    }

    /**
     * Uses the shared ButtonMasterUtils.appContext rather than a caller's context, so nothing is
     * sent while that context is null.
     */
    public static final void sendScreenRecordDuration(String formattedDuration) 
	{
        Context context = ButtonMasterUtils.appContext;
        if (context == null) {
            return;
        }
        Intent finishScreenshotIntent = new Intent(context, FloatingBallController.class);
        finishScreenshotIntent.setAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_DURATION");
        finishScreenshotIntent.putExtra("formattedDuration", formattedDuration);

        BroadcastSender.get(context).send(finishScreenshotIntent);
    }

    /**
     * Only when isNeedToDelay is true does the intent carry delayTime 1000 ms; otherwise it has no
     * delayTime extra at all. The button id is always attached.
     */
    public static final void sendToggleEnabledButtons(int fromFbButtonId, @Nullable Context context, boolean isNeedToDelay) {
        if (context == null) {
            return;
        }
        Intent toggleEnabledBtnsIntent = IntentFactory.create(context, FloatingBallController.class, "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.TOGGLE_ENABLED_BUTTONS_TEMP");
        if (isNeedToDelay) {
            toggleEnabledBtnsIntent.putExtra("delayTime", 1000L);
        }
        toggleEnabledBtnsIntent.putExtra("fromFbButtonId", fromFbButtonId);
        BroadcastSender.get(context).send(toggleEnabledBtnsIntent);
    }

    public static void notifyCaptureQueueEmpty(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession cameraCaptureSession) {
        stateCallback.onCaptureQueueEmpty(cameraCaptureSession);
    }

    /**
     * On API 26+, reports this view to its parent as both the changed child and the invalidated
     * descendant. A view with no parent is ignored.
     */
    @RequiresApi(26)
    public static void invalidateParent(View hostView) {
        ViewParent parent = hostView.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(hostView, hostView);
        }
    }

    /**
     * Each text value whose id is present in the tree is handed to that node's fill callback. Date,
     * list and toggle values throw UnsupportedOperationError.
     */
    public static final void fillAutofillRequest(@NonNull AndroidAutofill fillRequest, SparseArray values) {
        // An empty autofill tree skips the loop entirely, so no value is read and none of the
        // unsupported kinds below can throw.
        if (!fillRequest.getAutofillTree().getChildren().isEmpty()) {
            int k = 0;
            for (int m = values.size(); k < m; ++k) {
                int id = values.keyAt(k);
                AutofillValue value = (AutofillValue) values.get(id);
                if (value.isText()) {
                    value.getTextValue().toString();
                    // A text value whose id has no node in the tree is skipped without error.
                    if (fillRequest.getAutofillTree().getChildren().get(id) != null) {
                        fillRequest.getAutofillTree().performAutofill(id, value.getTextValue().toString());
                    }
                    continue;
                }
                // Reached only for non-text values. A value that is none of the three kinds
                // checked here falls through and is ignored.
                if (value.isDate()) {
                    throw new UnsupportedOperationError("An operation is not implemented: b/138604541: Add onFill() callback for date");
                }
                if (value.isList()) {
                    throw new UnsupportedOperationError("An operation is not implemented: b/138604541: Add onFill() callback for list");
                }
                if (value.isToggle()) {
                    throw new UnsupportedOperationError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
                }
            }

        }
    }



    /**
     * If the 4 bit of the scheduler argument is set and no permission is given, registration goes
     * through ContextCompat as not exported. Every other case registers on the context with flags
     * 0, so the scheduler value itself is never forwarded. For example, 6 with a null permission
     * takes the first path, while 2 takes the second. The null handler runs the receiver on the
     * main thread.
     */
    public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, @Nullable String broadcastPermission, int scheduler) {
        int flags = scheduler;
        if ((flags & 4) != 0 && broadcastPermission == null) {
            return androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, null, null, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, broadcastPermission, null, 0);
    }
    /**
     * Unlike registerReceiverWithFlags, passes the last argument straight through as the
     * registration flags, with a null handler.
     */
    public static Intent registerReceiverRaw(Context context, BroadcastReceiver receiver, IntentFilter filter, @Nullable String broadcastPermission, int scheduler) {
        return context.registerReceiver(receiver, filter, broadcastPermission, null, scheduler);
    }
    public static void setMenuAlphabeticShortcut(MenuItem item, char alphaShortcut, int alphaModifiers) {
        item.setAlphabeticShortcut(alphaShortcut, alphaModifiers);
    }

    @RequiresApi(26)
    public static void setAutoSizeTextType(TextView view, int autoSizeTextType) {
        view.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }

    public static void setBadgeIconTypeNone(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setMenuContentDescription(MenuItem item, CharSequence contentDescription) {
        item.setContentDescription(contentDescription);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int builderGroupBehavior) {
        builder.setGroupAlertBehavior(builderGroupBehavior);
    }

    public static void setMenuIconTint(MenuItem item, @Nullable ColorStateList iconTintList) {
        item.setIconTintList(iconTintList);
    }

    public static void setMenuIconTintMode(MenuItem item, @Nullable PorterDuff.Mode iconTintMode) {
        item.setIconTintMode(iconTintMode);
    }
	@RequiresApi(26)
    public static final void setJustificationMode(@NonNull StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void setMenuNumericShortcut(MenuItem item, char numericShortcut, int numericModifiers) {
        item.setNumericShortcut(numericShortcut, numericModifiers);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void clearTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }
    public static void setMenuTooltipText(MenuItem item, @Nullable CharSequence tooltipText) {
        item.setTooltipText(tooltipText);
    }
    /**
     * Applies the hidden flag to each enabled level in FloatingBallController.allLevels. If no
     * level is enabled, level 0 still receives the state, so applyButtonState is called at least
     * once. With only level 2 enabled, only level 2 is touched.
     */
    public static final void updateAllFloatingButtons(@Nullable Context context, boolean isHidden) 
	{
        boolean hasAnyButton = false;
        for (Object o : FloatingBallController.allLevels) {
            int level = ((Number) o).intValue();
            if (AppSettings.app.isFloatingBallEnabled(level)) {
                FloatingButtonManager.applyButtonState(level, context, isHidden);
                hasAnyButton = true;
            }
        }
        if (!hasAnyButton) {
            FloatingButtonManager.applyButtonState(0, context, isHidden);
        }
    }    

    /**
     * The parameter is already typed AndroidImageBitmap, so this check fails only for null. That
     * case goes to Reporter.throwUnsupported, and the null return is reached only if that call
     * returns.
     */
    public static final Bitmap unwrapBitmap(AndroidImageBitmap bitmapWrapper)
	{
        if (bitmapWrapper instanceof AndroidImageBitmap) {
            return bitmapWrapper.getBitmap$androidx_compose_ui_ui_graphics();
        } else {
            Reporter.throwUnsupported("Unable to obtain android.graphics.Bitmap");
            return null;
        }
    }

    /**
     * Broadcasts SHOW_NATIVE_FOLDER with animation on, the origin coordinates, the source
     * quick-menu id, page and item index, and the button id. menuFromType is fixed at 17. The
     * intent names no component and is sent with the shared application context.
     */
    public static final void showNativeFolder(int menuFromX, int menuFromY, long menuId, String menuTitle, long menuFromQuickMenuId, int menuFromPageIndex, int menuFromItemIndex, int fromFbButtonId) {
        Intent openQuickMenuIntent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_NATIVE_FOLDER");
        openQuickMenuIntent.putExtra("menuId", menuId);
        openQuickMenuIntent.putExtra("menuTitle", menuTitle);
        openQuickMenuIntent.putExtra("menuAnimation", true);
        openQuickMenuIntent.putExtra("menuFromX", menuFromX);
        openQuickMenuIntent.putExtra("menuFromY", menuFromY);
        openQuickMenuIntent.putExtra("menuFromType", 17);
        openQuickMenuIntent.putExtra("menuFromQuickMenuId", menuFromQuickMenuId);
        openQuickMenuIntent.putExtra("menuFromPageIndex", menuFromPageIndex);
        openQuickMenuIntent.putExtra("menuFromItemIndex", menuFromItemIndex);
        openQuickMenuIntent.putExtra("fromFbButtonId", fromFbButtonId);

        BroadcastSender.get(ButtonMasterUtils.appContext).send(openQuickMenuIntent);
    }

    /**
     * A direct platform call, so it needs API 26. resetFloatingData uses
     * ContextCompat.startForegroundService instead.
     */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Canvas.clipOutPath and the clipOutRect overloads below exist from API 26. Each returns
     * whether the resulting clip is non-empty.
     */
    public static boolean clipOutPath(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }

    public static boolean clipOutFloatRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    /**
     * Tears down both service paths. If an overlay service instance exists it is released. In the
     * accessibility service, the current FloatingButtonSession is stopped and its reference
     * dropped, so a later start creates a new one. floatingServiceActive is cleared only when the
     * accessibility service has a controller, and accessibilityServiceActive is not changed here.
     */
    public static final void stopAllFloatingButtons() {
        ServiceFloatingBall floatingBall = ServiceFloatingBall.instance;
        if (floatingBall != null) {
            floatingBall.release();
        }
        ServiceAppAccessibility accessibilityService = ServiceAppAccessibility.instance;
        if (accessibilityService != null) {
            AccessibilityIntentHandler controller = accessibilityService.floatingButtons;
            if (controller != null) {
                FloatingButtonSession overlay = controller.session;
                if (overlay != null) {
                    overlay.stop();
                }
                controller.session = null;
                floatingServiceActive = false;
            }
        }
    }

    public static boolean clipOutIntRect(Canvas canvas, int left, int top, int right, int bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    /**
     * Maps the ids produced by toBitmapConfigId back to configs: 0 is ARGB_8888, 1 is ALPHA_8, 2
     * is RGB_565, and on API 26+ 3 and 4 are ConfigCompat's F16 and 1010102 configs. Any other id,
     * and 3 or 4 below API 26, falls back to ARGB_8888.
     */
    @NonNull
    public static final Bitmap.Config toBitmapConfig(int configId) {
        return configId == 0 ?
                Bitmap.Config.ARGB_8888 :
                configId == 1 ?
                        Bitmap.Config.ALPHA_8 :
                        configId == 2 ?
                                Bitmap.Config.RGB_565 :
                                VERSION.SDK_INT >= 26 && configId == 3 ? ConfigCompat.rgbaF16Config() : VERSION.SDK_INT >= 26 && configId == 4 ? ConfigCompat.rgba1010102Config() : Bitmap.Config.ARGB_8888;
    }

    public static boolean clipOutRect(Canvas canvas, Rect rect) {
        return canvas.clipOutRect(rect);
    }

    /**
     * Inverse of toBitmapConfig. ARGB_8888, ARGB_4444, null and any unlisted config all return 0,
     * so ARGB_4444 comes back from a round trip as ARGB_8888.
     */
    public static final int toBitmapConfigId(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        // ARGB_4444 skips both API 26 comparisons and goes straight to 0.
        if (config != Bitmap.Config.ARGB_4444) {
            if (VERSION.SDK_INT >= 26 && config == ConfigCompat.rgbaF16Config()) {
                return 3;
            }
            if (VERSION.SDK_INT >= 26 && config == ConfigCompat.rgba1010102Config()) {
                return 4;
            }
        }
        return 0;
    }

    public static boolean clipOutRectF(Canvas canvas, RectF rect) {
        return canvas.clipOutRect(rect);
    }

    /**
     * Brings running state in line with settings. With at least one ball and overlay permission,
     * it starts the buttons if no service runs, or sends a type 0 update for each enabled level if
     * one does. Without the permission, or with no ball at all, a running service is reset and a
     * stopped one is left alone. A null context is passed on unchanged to these calls.
     */
    public static final void ensureFloatingButtons(@Nullable Context context) {
        if (AppSettings.app.hasAnyFloatingBall()) {
            if (AccessibilityUtils.canDrawOverlays(context)) {
                if (!isServiceRunning()) {
                    FloatingButtonUtils.startFloatingButtonsWithDefaults(context, null, 30);
                } else {
                    for (Object o : FloatingBallController.allLevels) {
                        int level = ((Number) o).intValue();
                        if (AppSettings.app.isFloatingBallEnabled(level)) {
                            sendUpdateButtonSettings(level, 0);
                        }
                    }
                }
            } else {
                if (isServiceRunning()) {
                    FloatingButtonUtils.resetFloatingData(context);
                }
            }
        } else {
            if (isServiceRunning()) {
                FloatingButtonUtils.resetFloatingData(context);
            }
        }
    }

    // Converts the image to NV21 bytes; -1 marks an image backed by a bitmap.
    public static ByteBuffer toYuvBuffer(InputImage imageWrapper) 
	{
        // Every path returns NV21 layout: width*height Y bytes followed by V and U bytes
        // interleaved at quarter resolution. Any exception, including the MlKitException for other
        // formats, is rethrown unchanged through sneakyThrow, so the method needs no throws
        // clause.
        try {
            int format = imageWrapper.getFormat();
            if (format != -1) {
                // The buffer from getByteBuffer is returned directly, with no conversion or copy
                // made here.
                if (format == ImageFormat.NV21) {
                    ByteBuffer nv21Buffer = imageWrapper.getByteBuffer();
                    Assertions.checkNotNull(nv21Buffer);
                    return nv21Buffer;
                }
                // Only NV21, YUV_420_888 and YV12 are accepted. Any other format raises
                // MlKitException.
                if (format != ImageFormat.YUV_420_888) {
                    if (format != ImageFormat.YV12) {
                        throw new MlKitException("Unsupported image format", 13);
                    }
                    ByteBuffer yv12Buffer = imageWrapper.getByteBuffer();
                    Assertions.checkNotNull(yv12Buffer);
                    return yv12ToNv21(yv12Buffer, imageWrapper.getWidth(), imageWrapper.getHeight());
                }
                // The YUV_420_888 path. Planes 0, 1 and 2 hold Y, U and V. The output holds n +
                // 2*(n/4) bytes; for 640x480, n is 307200 and the array is 460800 bytes.
                Image.Plane[] frameTrackerPixels2 = imageWrapper.getPlanes();
                Assertions.checkNotNull(frameTrackerPixels2);
                int width2 = imageWrapper.getWidth();
                int height2 = imageWrapper.getHeight();
                int hsvBitmapSize = width2 * height2;
                byte[] hsvArray2 = new byte[(hsvBitmapSize / 4) + (hsvBitmapSize / 4) + hsvBitmapSize];
                // In this block cb is plane 1 (U) and cr is plane 2 (V). Moving V's start forward
                // one byte and U's limit back one byte lets compareTo test whether V read one byte
                // later matches U byte for byte. The saved position and limit are put back right
                // after the test, so the copies below read whole planes.
                ByteBuffer cb = frameTrackerPixels2[1].getBuffer();
                ByteBuffer cr = frameTrackerPixels2[2].getBuffer();
                int cbPos = cr.position();
                int crLimit = cb.limit();
                ((Buffer) cr).position(cbPos + 1);
                ((Buffer) cb).limit(crLimit - 1);
                // The chroma planes share one buffer when V is U shifted by one byte.
                boolean isCbCrInterleaved = cr.remaining() == ((hsvBitmapSize + hsvBitmapSize) / 4) - 2 && cr.compareTo(cb) == 0;
                ((Buffer) cr).position(cbPos);
                ((Buffer) cb).limit(crLimit);
                // When interleaved, copy the Y bytes, then the first V byte, then 2*(n/4)-1 bytes
                // from the U plane, which run U V U V. The result therefore starts V U V U, as
                // NV21 needs. For 640x480 the U copy is 153599 bytes. The Y copy takes n
                // contiguous bytes from plane 0's current position.
                if (isCbCrInterleaved) {
                    ByteBuffer hsvBuffer = frameTrackerPixels2[0].getBuffer();
                    hsvBuffer.get(hsvArray2, 0, hsvBitmapSize);
                    ByteBuffer hsvBuffer2 = frameTrackerPixels2[1].getBuffer();
                    ByteBuffer hsvBuffer3 = frameTrackerPixels2[2].getBuffer();
                    hsvBuffer3.get(hsvArray2, hsvBitmapSize, 1);
                    hsvBuffer2.get(hsvArray2, hsvBitmapSize + 1, ((hsvBitmapSize + hsvBitmapSize) / 4) - 1);
                } else {
                    // Otherwise each plane is copied using its own strides. Y goes to offset 0 at
                    // every byte, V to offset n and U to offset n+1 at every second byte, which
                    // interleaves them V first.
                    copyPlaneToBuffer(frameTrackerPixels2[0], width2, height2, hsvArray2, 0, 1);
                    copyPlaneToBuffer(frameTrackerPixels2[1], width2, height2, hsvArray2, hsvBitmapSize + 1, 2);
                    copyPlaneToBuffer(frameTrackerPixels2[2], width2, height2, hsvArray2, hsvBitmapSize, 2);
                }
                return ByteBuffer.wrap(hsvArray2);
            }
            // The bitmap path. Pixels are read as ARGB ints and converted with integer
            // BT.601-style coefficients: one Y per pixel, and one V and U pair per 2x2 block.
            Bitmap bitmap = imageWrapper.getBitmapInternal();
            Assertions.checkNotNull(bitmap);
            // Hardware bitmaps do not allow getPixels, so they are first copied to ARGB_8888,
            // keeping the source's mutability.
            Bitmap hsv2 = VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE
                    ? bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable()) : bitmap;
            int width = hsv2.getWidth();
            int height = hsv2.getHeight();
            int pixelCount = width * height;
            int[] hsvIntArray2 = new int[pixelCount];
            hsv2.getPixels(hsvIntArray2, 0, width, 0, 0, width, height);
            int halfHeight = (int) Math.ceil(height / 2.0);
            // Capacity is width*height plus 2*ceil(h/2)*ceil(w/2) for the chroma pairs, so odd
            // sizes still fit. A 5x5 bitmap needs 25 + 2*3*3 = 43 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int) Math.ceil(width / 2.0) + pixelCount);
            int yIndex = 0;
            int hsvArrayIndex = 0;
            int hsvCrPos = pixelCount;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    int pixel = hsvIntArray2[hsvArrayIndex];
                    int B = pixel & 255;
                    int R = (pixel >> 16) & 255;
                    int G = (pixel >> 8) & 255;
                    // Y = ((66R + 129G + 25B + 128) >> 8) + 16, capped at 255. White (255,255,255)
                    // gives 235 and black gives 16.
                    byteBuffer.put(yIndex, (byte) Math.min(255, ((B * 25 + (G * 129 + R * 66) + 128) >> 8) + 16));
                    // hsvArrayIndex is the flat index i*width + j. On an even row i*width is even,
                    // so this test selects even columns of even rows, the top-left pixel of each
                    // 2x2 block.
                    if (i % 2 == 0 && hsvArrayIndex % 2 == 0) {
                        int hsvCbPos2 = hsvCrPos + 1;
                        // V is written before U at each pair, giving NV21 order. For any grey
                        // pixel the R, G and B terms cancel, so both bytes come out as 128.
                        byteBuffer.put(hsvCrPos, (byte) Math.min(255, ((R * 112 - G * 94 - B * 18 + 128) >> 8) + 128));
                        hsvCrPos += 2;
                        byteBuffer.put(hsvCbPos2, (byte) Math.min(255, ((R * -38 - G * 74 + B * 112 + 128) >> 8) + 128));
                    }
                    hsvArrayIndex++;
                    yIndex++;
                }
            }
            return byteBuffer;
        } catch (Throwable throwable) {
            // sneakyThrow always throws. The throw keyword here only tells the compiler that the
            // method cannot end normally.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called after one button's setting changes; a null context does nothing. If that button is
     * now disabled, a running service is either started again through
     * startFloatingButtonsWithDefaults when another ball remains, or reset when none does; a
     * stopped service is started. If the button is enabled and overlays are allowed, a running
     * service gets an update for that button only, and a stopped one is started. Without overlay
     * permission, a running service is reset.
     */
    public static final void handleButtonVisibility(@Nullable Context context, int fromFbButtonId) 
	{
        if (context != null) {
            if (!AppSettings.app.isFloatingBallEnabled(fromFbButtonId)) {
                if (isServiceRunning()) {
                    if (AppSettings.app.hasAnyFloatingBall()) {
                        FloatingButtonUtils.startFloatingButtonsWithDefaults(context, null, 30);
                    } else {
                        FloatingButtonUtils.resetFloatingData(context);
                    }
                } else {
                    FloatingButtonUtils.startFloatingButtonsWithDefaults(context, null, 30);
                }
            } else {
                if (AccessibilityUtils.canDrawOverlays(context)) {
                    if (isServiceRunning()) {
                        sendUpdateButtonSettings(fromFbButtonId, 0);
                    } else {
                        FloatingButtonUtils.startFloatingButtonsWithDefaults(context, null, 30);
                    }
                } else {
                    if (isServiceRunning()) {
                        FloatingButtonUtils.resetFloatingData(context);
                    }
                }
            }
        }
    }

    /**
     * Creates a width x height bitmap with alpha, using the config from toBitmapConfig and a
     * platform color space matched to the Compose one. Matching tries, in order: the named spaces
     * by equality, then the API 34 converter, then a custom platform Rgb built from a Compose Rgb
     * space. Anything else, such as an unmatched non-Rgb space below API 34, becomes sRGB.
     */
    @RequiresApi(26)
    @NonNull
    public static final Bitmap createBitmapWithColorSpace(int width, int height, int bitmapConfigId, @NonNull androidx.compose.ui.graphics.colorspace.ColorSpace config) {
        Bitmap.Config bitmapConfig = toBitmapConfig(bitmapConfigId);
        ColorSpace platformColorSpace;
        if (Intrinsics.areEqual(config, ColorSpaceConstants.srgb)) {
            platformColorSpace = ColorSpace.get(Named.SRGB);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.aces)) {
            platformColorSpace = ColorSpace.get(Named.ACES);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.acesCg)) {
            platformColorSpace = ColorSpace.get(Named.ACESCG);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.adobeRgb)) {
            platformColorSpace = ColorSpace.get(Named.ADOBE_RGB);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.bt2020)) {
            platformColorSpace = ColorSpace.get(Named.BT2020);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.bt709)) {
            platformColorSpace = ColorSpace.get(Named.BT709);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.cieLab)) {
            platformColorSpace = ColorSpace.get(Named.CIE_LAB);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.cieXyz)) {
            platformColorSpace = ColorSpace.get(Named.CIE_XYZ);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.dciP3)) {
            platformColorSpace = ColorSpace.get(Named.DCI_P3);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.displayP3)) {
            platformColorSpace = ColorSpace.get(Named.DISPLAY_P3);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.extendedSrgb)) {
            platformColorSpace = ColorSpace.get(Named.EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.linearExtendedSrgb)) {
            platformColorSpace = ColorSpace.get(Named.LINEAR_EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.linearSrgb)) {
            platformColorSpace = ColorSpace.get(Named.LINEAR_SRGB);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.ntsc1953)) {
            platformColorSpace = ColorSpace.get(Named.NTSC_1953);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.proPhotoRgb)) {
            platformColorSpace = ColorSpace.get(Named.PRO_PHOTO_RGB);
        } else if (Intrinsics.areEqual(config, ColorSpaceConstants.smpteC)) {
            platformColorSpace = ColorSpace.get(android.graphics.ColorSpace.Named.SMPTE_C);
        } else if (VERSION.SDK_INT >= 34 && (platformColorSpace = AndroidColorSpace_androidKt.toAndroidColorSpace(config)) != null) {
            // platformColorSpace was set by the API 34 conversion
        } else if (config instanceof Rgb) {
            // For a custom Rgb space, the white point is converted to XYZ and the primaries are
            // passed as they are. Parametric transfer parameters are copied field by field into
            // the platform type.
            String name = config.getName();
            float[] whitePoint = ((Rgb) config).getWhitePoint().toXyz$androidx_compose_ui_ui_graphics();
            androidx.compose.ui.graphics.colorspace.TransferParameters transferSpec = ((Rgb) config).getTransferParameters();
            TransferParameters transferSpecApi24 = transferSpec != null ? new TransferParameters(transferSpec.getA(), transferSpec.getB(), transferSpec.getC(), transferSpec.getD(), transferSpec.getE(), transferSpec.getF(), transferSpec.getGamma()) : null;
            float[] primaries = ((Rgb) config).getPrimaries();
            // Without transfer parameters, the space is built from its OETF and EOTF functions,
            // with component 0's minimum and maximum as the range.
            if (transferSpecApi24 != null) {
                platformColorSpace = new android.graphics.ColorSpace.Rgb(name, primaries, whitePoint, transferSpecApi24);
            } else {
                platformColorSpace = new android.graphics.ColorSpace.Rgb(name, primaries, whitePoint, ((Rgb) config).getOetfFunc$androidx_compose_ui_ui_graphics()::invoke, ((Rgb) config).getEotfFunc$androidx_compose_ui_ui_graphics()::invoke, config.getMinValue(0), config.getMaxValue(0));
            }
        } else {
            platformColorSpace = ColorSpace.get(Named.SRGB);
        }
        // No DisplayMetrics is given, and the bitmap is created with hasAlpha set to true.
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig, true, platformColorSpace);
    }

    // Repacks a YV12 buffer (Y, then V, then U) into NV21 order (Y, then interleaved V and U).
    private static ByteBuffer yv12ToNv21(ByteBuffer yv12, int width, int height) {
        // Example for 4x2: ySize is 8, chromaSize is 2 and the output is 12 bytes. nv21[8] takes
        // src[8], the first V byte, and nv21[9] takes src[10], the first U byte.
        int ySize = width * height;
        int chromaSize = ySize / 4;
        byte[] nv21 = new byte[ySize + chromaSize * 2];
        // Reading through a rewound duplicate leaves the caller's buffer position and limit
        // untouched. The chroma loop uses absolute gets from the start of the buffer.
        ByteBuffer src = yv12.duplicate();
        ((Buffer) src).rewind();
        src.get(nv21, 0, ySize);
        for (int i = 0; i < chromaSize; i++) {
            nv21[ySize + 2 * i] = src.get(ySize + i);
            nv21[ySize + 2 * i + 1] = src.get(ySize + chromaSize + i);
        }
        return ByteBuffer.wrap(nv21);
    }

    // Copies one plane into the byte array, writing every pixelStride-th byte from offset.
    @SuppressLint({"NewApi"})
    public static final void copyPlaneToBuffer(Image.Plane plane, int w, int h, byte[] yuvBytes, int offset, int pixelStride) {
        // The buffer is rewound, so reads start at its beginning no matter how it was used before.
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int bufferSize = buffer.limit();
        int rowStride = plane.getRowStride();
        // The row count is the limit divided by the row stride, rounded up, so a final row shorter
        // than the stride still counts.
        int numRow = (bufferSize + rowStride - 1) / rowStride;
        // A zero-length buffer gives zero rows and copies nothing.
        if (numRow != 0) {
            // Samples per row for this plane, using integer division. For a 640x480 Y plane with
            // row stride 640, there are 480 rows, h/numRow is 1 and each row gives 640 samples. A
            // chroma plane with 240 rows gives h/numRow = 2 and 320 samples per row.
            int padding = w / (h / numRow);
            int lineOffset = 0;

            int row;
            int col;
            for (row = 0; row < numRow; ++row) {
                int offset2 = lineOffset;

                // offset steps through the output by the pixelStride argument, while offset2 steps
                // through the source by the plane's own pixel stride. lineOffset then jumps by the
                // row stride, so any row padding is skipped.
                for (col = 0; col < padding; ++col) {
                    yuvBytes[offset] = buffer.get(offset2);
                    offset += pixelStride;
                    offset2 += plane.getPixelStride();
                }

                lineOffset += plane.getRowStride();
            }
        }

    }

    @RequiresApi(26)
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    @RequiresApi(26)
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * Does nothing for a null context or when neither service is marked active. In accessibility
     * mode only AccessibilityChecker.resetData runs. Otherwise a RESET_DATA intent is sent to
     * ServiceFloatingBall as a foreground service start.
     */
    public static void resetFloatingData(@Nullable Context context) {
        if (context != null && isServiceRunning()) {
            if (AppState.instance.isAccessibilityMode()) {
                AccessibilityChecker.resetData();
                return;
            }
            if (isServiceRunning()) {
                Intent intent = IntentFactory.create(context, ServiceFloatingBall.class, "com.obvania.buttonmasterpaid.ServiceFloatingBall.action.RESET_DATA");

                // Any exception from starting the service is discarded, so a refused start changes
                // nothing and the caller is not told.
                try {
                    androidx.core.content.ContextCompat.startForegroundService(context, intent);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * With isShow true, posts an ongoing, low-priority notification that cannot be cleared, whose
     * tap opens the force-show intent. With isShow false it cancels that notification.
     * R.string.lec_button_hidden_state is both the notification id and the PendingIntent request
     * code, so showing again replaces the existing notification and hiding removes it.
     */
    public static final void showFloatingButtonNotification(Context context, boolean isShow) {
        if (isShow) {
            if (Build.VERSION.SDK_INT >= 26) {
                // When AppContext reports the channel disabled, its settings screen is opened
                // first. The notification is still posted afterwards.
                if (AppContext.isChannelDisabled("channel_show_floating_button")) {
                    AppContext.openChannelSettings("channel_show_floating_button");
                }
            }
            if (Build.VERSION.SDK_INT >= 26) {
                Context appContext = context.getApplicationContext();
                Object systemService = appContext.getSystemService("notification");
				NotificationManager notificationManager = (NotificationManager) systemService;
                // The channel is created again when it is missing or when its importance is
                // anything other than 2.
                if (notificationManager.getNotificationChannel("channel_show_floating_button") == null || notificationManager.getNotificationChannel("channel_show_floating_button").getImportance() != 2) {
                    NotificationManager nm = notificationManager;

                    NotificationChannel channel = AppContext.createNotificationChannel(context, "channel_show_floating_button");
                    nm.createNotificationChannel(channel);
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_show_floating_button");
            builder.setContentTitle(AppContext.formatLocalized(
					context, context.getString(R.string.lec_button_hidden_state),
                    context.getString(R.string.lec_title_floating_button)));
            builder.setContentText(AppContext.formatLocalized(context, context.getString(R.string.lec_button_hidden_state_explain), context.getString(R.string.lec_title_floating_button)));
            builder.setSmallIcon(R.drawable.ic_notification_show_fb);
            builder.setShowWhen(false);
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            builder.setAutoCancel(false);
            builder.setVibrate(null);
            builder.setCategory("service");
            Intent intent = ActivityPerformActionHelper.createForceShowIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
            // request code. FLAG_IMMUTABLE fixes its contents against changes by the receiver.
            PendingIntent contentIntent = PendingIntent.getActivity(
						context, R.string.lec_button_hidden_state, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            Notification notification = builder.build();
            // FLAG_NO_CLEAR stops clear-all from removing the notification, on top of the ongoing
            // flag the builder already set.
            notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            Context appContext = context.getApplicationContext();
            Object systemService = appContext.getSystemService("notification");
			((NotificationManager) systemService).notify(R.string.lec_button_hidden_state, notification);
        } else {
            Context appContext = context.getApplicationContext();
            Object systemService = appContext.getSystemService("notification");
            ((NotificationManager) systemService).cancel(R.string.lec_button_hidden_state);
        }
    }

    /**
     * In accessibility mode the request goes to ServiceAppAccessibility through the shared
     * application context, and the context argument is not used. Otherwise BallLauncher.launch
     * receives the arguments as given, with false as the last argument.
     */
    public static final void startFloatingButtons(Context context,
                                                 ResultReceiver resultReceiver,
                                                 boolean isIntro, int initialX, int initialY) {
        if (AppState.instance.isAccessibilityMode()) {
            Context ctx = ButtonMasterUtils.appContext;
            if (ctx != null) {
                // If the accessibility service is not running, a notification pointing to
                // ActivityMultipleFloatingButtonsSettings is posted instead, and nothing is
                // started.
                if (!ServiceAppAccessibility.serviceRunning) {
                    Intent intent = new Intent(ctx,
							ActivityMultipleFloatingButtonsSettings.class);
					AppContext.postStartServiceNotification(ctx,
							R.string.lec_title_floating_button,
							ctx.getString(R.string.lec_title_floating_button), intent,
                            false);
                    return;
                }
                // The service is started only when a ball exists or this is the intro; otherwise
                // nothing happens. The result receiver, intro flag and initial position travel as
                // intent extras.
                if (AppState.instance.isAccessibilityMode() && (AppSettings.app.hasAnyFloatingBall() || isIntro)) {
                    Intent intent = new Intent(ctx, ServiceAppAccessibility.class);
                    intent.putExtra("resultReceiver", resultReceiver);
                    intent.putExtra("intro", isIntro);
                    intent.putExtra("initialX", initialX);
                    intent.putExtra("initialY", initialY);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.ACTION_START_FLOATING_BUTTONS");
                    ctx.startService(intent);
                }
            }
            return;
        }
        BallLauncher.launch(context, resultReceiver, isIntro, initialX, initialY, false);
    }

    /**
     * Starts with intro off at position 0,0. When the mask's 2 bit is set, the receiver is
     * dropped. Every call in this class passes 30 (binary 11110), which has that bit set, so none
     * of them forwards a receiver.
     */
    public static void startFloatingButtonsWithDefaults(Context context, ResultReceiver resultReceiver, int mask) {
        ResultReceiver receiver = (mask & 2) != 0 ? null : resultReceiver;
        startFloatingButtons(context, receiver, false, 0, 0);
    }

    /**
     * Checks two fields of screenLayout, selected by masks 3 and 0xc. Where delta and base differ
     * in a field, base's bits are ORed into compatTarget, and bits already set there stay. For
     * example, delta 1, base 2 and target 0 in the low field make the target 2.
     */
    @RequiresApi(26)
    public static void mergeScreenLayoutConfig(Configuration delta, Configuration base, Configuration compatTarget) {
        int a = ConfigCompat.getScreenLayout(delta) & 3;
        int b = ConfigCompat.getScreenLayout(base) & 3;
        if (a != b) {
            int c = ConfigCompat.getScreenLayout(compatTarget);
            ConfigCompat.setScreenLayout(compatTarget, c | b);
        }
        a = ConfigCompat.getScreenLayout(delta) & 0xc;
        b = ConfigCompat.getScreenLayout(base) & 0xc;
        if (a != b) {
            int c = ConfigCompat.getScreenLayout(compatTarget);
            ConfigCompat.setScreenLayout(compatTarget, c | b);
        }
    }

    /**
     * Normally returns the platform's allocation byte count. If that throws, it estimates
     * width*height times bytes per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for the
     * F16 config on API 26+, and 4 otherwise. A 100x50 RGB_565 bitmap gives 10000.
     */
    public static final int getBitmapByteSize(@NonNull Bitmap bitmap) {
        // 已回收的bmp无法获取到信息
        if (bitmap.isRecycled()) {
            String str = ("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig());
            throw new IllegalStateException(str.toString());
        }

        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            int size = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            int bytesPerPixel =
                    config == Bitmap.Config.ALPHA_8 ?
                            1 : (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) ?
                            (VERSION.SDK_INT >= 26 && config == ConfigCompat.rgbaF16Config()
                                    ? 8
                                    : 4) : 2;
            return size * bytesPerPixel;
        }
    }

    @RequiresApi(26)
    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }

    @RequiresApi(26)
    public static float getScaledHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    /**
     * Returns the same value as getScaledHorizontalScrollFactor above, just as
     * verticalScrollFactor matches getScaledVerticalScrollFactor.
     */
    @RequiresApi(26)
    public static float horizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    @RequiresApi(26)
    public static float getScaledVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }

    @RequiresApi(26)
    public static float verticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }

    /**
     * Always asks for a 1000 ms delay before FORCE_HIDE_ICON_CURRENT. A null context does nothing.
     */
    public static final void forceHideIcon(@Nullable Context context) 
	{
        if (context == null) {
            return;
        }
        Intent hideButtonTempIntent = new Intent(context, FloatingBallController.class);
        hideButtonTempIntent.putExtra("delayTime", 1000L);
        hideButtonTempIntent.setAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.FORCE_HIDE_ICON_CURRENT");
        BroadcastSender.get(context).send(hideButtonTempIntent);
    }

    /**
     * The duration extra is sent as given. The 600 ms delayTime is added only when isNeedToDelay
     * is true, and a null context sends nothing.
     */
    public static final void hideButtonTemporarily(long duration, @Nullable Context context, boolean isNeedToDelay) {
        if (context == null) {
            return;
        }
        Intent hideButtonTempIntent = new Intent(context, FloatingBallController.class);
        if (isNeedToDelay) {
            hideButtonTempIntent.putExtra("delayTime", 600L);
        }
        hideButtonTempIntent.setAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_BUTTON_TEMP");
        hideButtonTempIntent.putExtra("duration", duration);
		BroadcastSender.get(context).send(hideButtonTempIntent);
	}

    // Calls the interface's default method through a trusted MethodHandles.Lookup.
    public static Object invokeDefaultMethod(Object proxy, Method method, Object[] args) {
        // Builds a Lookup through the private two-argument constructor, with the interface class
        // and -1 as arguments. unreflectSpecial then yields the method's own body, bound to the
        // proxy as receiver, rather than dispatching through the proxy again. Any failure,
        // including reflective access errors, is rethrown unchanged.
        try {
            Constructor constructor = lookupConstructorCache;
            if (constructor == null) {
                constructor =
                        MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
                constructor.setAccessible(true);
                lookupConstructorCache = constructor;
            }
            return ((MethodHandles.Lookup) constructor.newInstance(UnsplashApi.class, -1))
                    .unreflectSpecial(method, UnsplashApi.class)
                    .bindTo(proxy)
                    .invokeWithArguments(args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * In accessibility mode only the accessibility service counts; otherwise only the overlay
     * service does.
     */
    public static final boolean isAccessibilityContext(@NonNull Context context) {
        return AppState.instance.isAccessibilityMode() ? context instanceof ServiceAppAccessibility : context instanceof ServiceFloatingBall;
    }

    @SuppressLint({"NewApi"})
    public static final boolean isRgba1010102Config(@Nullable Bitmap.Config config) {
        // Always false below API 26, where ConfigCompat is not consulted.
        return VERSION.SDK_INT >= 26 && config == ConfigCompat.rgba1010102Config();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable
        // leaves unchanged, checked or not. The RuntimeException return type lets callers write
        // throw sneakyThrow(t).
        throw (T) thrown;
    }
}
