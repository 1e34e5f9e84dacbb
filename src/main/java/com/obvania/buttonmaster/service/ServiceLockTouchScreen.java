/*
 * Blocks touches on the whole screen by adding overlay windows through the WindowManager from a
 * foreground service. A LOCK_TOUCH_SCREEN command shows a countdown window (lockState 1), or goes
 * straight to the full-screen lock layout (lockState 2) when the configured countdown is zero or
 * less. A DISABLE_SERVICE command, which the notification also sends, sets lockState 3, animates
 * the unlock region away and schedules UnlockHandlerTask. The lock layout is rebuilt when the
 * orientation flips and can show an unlock button whose relative position is kept in preferences.
 * ScreenHandler receives the delayed messages 10000, 10001 and 10002 posted here, and
 * ButtonMasterUtils.lockScreenState mirrors lockState.
 */
package com.obvania.buttonmaster.service;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.widget.AutoFullscreenRelativeLayout;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ButtonDragShadow;
import unnamed.ButtonMasterUtils;
import unnamed.AccessibilityUtils;
import unnamed.AnimatorAdapter;
import unnamed.AppEnvironment;
import unnamed.AppGlobals;
import unnamed.BaseService;
import unnamed.BitmapMoveAnimator;
import unnamed.CanvasHelper;
import unnamed.ClickListenerAdapter;
import unnamed.DoubleTapGestureListener;
import unnamed.DragListener;
import unnamed.DisplayUtils;
import unnamed.FeatureHelper;
import unnamed.FloatingButtonUtils;
import unnamed.CrashlyticsComponent;
import unnamed.ImageLoadCallback;
import com.bumptech.glide.RequestBuilder;
import unnamed.IndexedCallback;
import unnamed.InsetsListener;
import unnamed.IntentFactory;
import unnamed.LegacyPhoneStateListener;
import unnamed.LockLayoutBinding;
import unnamed.NotificationBuilder;
import unnamed.PermissionChecker;
import unnamed.PhoneStateCallback;
import unnamed.RegionOverlayView;
import unnamed.ScreenHandler;
import unnamed.ServiceMode;
import unnamed.SystemUiListener;
import unnamed.TapGestureListener;
import unnamed.TouchListenerAdapter;
import unnamed.UnblockTouchListener;
import unnamed.UnlockHandlerTask;
import unnamed.ViewAlphaUpdater;
import unnamed.WindowManagerSafeUtils;

public class ServiceLockTouchScreen extends BaseService {
    /**
     * Static, so it reads the same for the whole process; onCreate sets it true as its last step
     * and onDestroy sets it false.
     */
    public static boolean isRunning = false;
    /**
     * Zero until onCreate sets it to the system's scaled touch slop times 1.1.
     */
    public float touchSlop = 0f;
    public boolean isDragging = false;
    /**
     * refreshLockUi returns early while this is true and sets it true when it finishes.
     * showLockLayout and onConfigurationChanged reset it to false, so each new layout gets exactly
     * one refresh.
     */
    public boolean layoutUpdating = false;
    /**
     * True when the pass-through setting is off or ButtonMasterUtils reports its service as not
     * running. While true, the lock window is focusable, the unlock button is placed next to the
     * action marker, and the UI refresh waits for the system bars to hide.
     */
    public boolean touchPassThrough = true;
    /**
     * Takes 1 while the countdown window is attached, 2 while the lock layout is attached, and 3
     * once disableService has started.
     */
    public int lockState = 1;
    public float startOffsetX;
    public float startOffsetY;
    public WindowManager windowManager;
    /**
     * The lock window itself, added with lockParams. It stays attached across rebuilds; only its
     * lockLayout child is swapped. disableService does nothing while it is null.
     */
    public FrameLayout overlayLayout;
    /**
     * Inflated child of overlayLayout, using the portrait or landscape layout depending on
     * isPortrait.
     */
    public ViewGroup lockLayout;
    public ImageView unblockButton;
    public ImageView unblockRegion;
    public View unblockRegionRoot;
    public View unblockButtonMsg;
    public View tips;
    public View actionMarker;
    public View toastLayout;
    public View draggingGroup;
    public ScreenHandler screenHandler;
    public ObjectAnimator idleAlphaAnimator;
    /**
     * Alpha the unlock button fades to when idle. onCreate replaces the 0.2 default with the icon
     * alpha divided by 255, so an alpha of 128 gives about 0.502.
     */
    public float idleAlpha = 0.2f;
    public GestureDetector gestureDetector;
    public boolean toastShown = false;
    /**
     * Set by updateScreenSize and used to pick the portrait or landscape lock layout.
     */
    public boolean isPortrait = true;
    public int screenWidth;
    public int screenHeight;
    /**
     * The width, height and padding of the unlock button, computed in showLockLayout. The clamp
     * methods let the transparent iconPadding extend past the screen edges.
     */
    public int iconSize;
    public int iconHeight = 0;
    public float iconPadding;
    public PhoneStateCallback telephonyCallback;
    /**
     * Countdown window: wraps its content and never takes focus. On Android O and later, onCreate
     * changes its type to TYPE_APPLICATION_OVERLAY.
     */
    public final WindowManager.LayoutParams countdownParams =
            new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
    /**
     * Full-screen lock window. onCreate sets its gravity to top-start, and FLAG_NOT_FOCUSABLE is
     * toggled by touchPassThrough before each lock.
     */
    public final WindowManager.LayoutParams lockParams =
            new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
    public LockLayoutBinding countdownBinding;
    public RelativeLayout countdownLayout;
    public ButtonItem buttonItem;
    public InsetsListener insetsListener;
    public final SystemUiListener systemUiListener = new SystemUiListener(2, this);
    public final DragListener dragListener = new DragListener(this);
    /**
     * Call-state listener used before Android S. showLockLayout registers it and disableService
     * unregisters it.
     */
    public final LegacyPhoneStateListener phoneStateListener =
            new LegacyPhoneStateListener(this);
    public long lastEventTime;
    /** Touches the lock blocked, shown on the result screen. */
    public int blockTouchCount;
    /**
     * Stamped when the countdown ends and the lock layout is shown.
     */
    public long lastActivityTime;

    /**
     * Static entry point. A null context is ignored, and without accessibility permission it shows
     * a prompt naming the feature instead of starting the service.
     */
    public static void startLockTouchScreen(Context context) {
        if (context == null) {
            return;
        }
        if (!AccessibilityUtils.hasPermission(context)) {
            ButtonMasterUtils.showPermissionPrompt(context, context.getString(R.string.lec_lock_touch_screen));
            return;
        }
        FeatureHelper.startFeatureService(context,
                IntentFactory.create(context, ServiceLockTouchScreen.class,
                        "com.obvania.buttonmasterpaid.ServiceLockTouchScreen.action.LOCK_TOUCH_SCREEN"),
                ServiceMode.NONE,
                null);
    }

    /**
     * Builds the lock intent on the application context without starting anything.
     */
    public static Intent lockIntent() {
        Intent i = new Intent(ButtonMasterUtils.appContext, ServiceLockTouchScreen.class);
        i.setAction("com.obvania.buttonmasterpaid.ServiceLockTouchScreen.action.LOCK_TOUCH_SCREEN");
        return i;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // updateScreenSize returns true only when the orientation flipped between portrait and
        // landscape. In state 3 nothing is rebuilt.
        if (updateScreenSize(newConfig.orientation)) {
            if (lockState == 1) {
                showCountdownOverlay();
            } else if (lockState == 2) {
                // Cleared so that the rebuilt layout runs its refresh again.
                layoutUpdating = false;
                showLockLayout();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Goes to the foreground before any of the early stopSelf paths, so the service is already
        // foreground even when it stops right away.
        startForegroundNotification();
        if (!AccessibilityUtils.hasPermission(this)) {
            ButtonMasterUtils.showPermissionPrompt(this, getString(R.string.lec_lock_touch_screen));
            stopSelf();
            return;
        }
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            stopSelf();
            return;
        }
        lockParams.gravity = Gravity.START | Gravity.TOP;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            countdownParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            lockParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // KeepScreenOn defaults to true and applies to both windows.
        if (AppEnvironment.lockTouch().prefs.preferences
                .getBoolean("KeepScreenOn", true)) {
            countdownParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            lockParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
        // For example, with pass-through enabled and the ButtonMasterUtils service running, both
        // operands are false, so the lock window gets FLAG_NOT_FOCUSABLE.
        touchPassThrough =
                !AppEnvironment.lockTouch().isTouchPassThroughEnabled()
                        || !ButtonMasterUtils.isServiceRunning();
        if (touchPassThrough) {
            lockParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            lockParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        screenHandler = new ScreenHandler(this);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop() * 1.1f;
        buttonItem = AppEnvironment.lockTouch().getLockButtonItem();
        ButtonIcon icon = buttonItem
                .getOrCreateCustomIcon(true);
        if (icon != null) {
            idleAlpha = icon.alpha / 255f;
        }
        // Sets the initial screenWidth and screenHeight; the flip result is ignored here.
        updateScreenSize(-1);
        isRunning = true;
    }

    /**
     * Stores the real screen size and returns whether portrait and landscape swapped since the
     * last call. For example, a 2400 by 1080 size with isPortrait true makes it landscape and
     * returns true; a 1080 by 2400 size with isPortrait already true returns false. A square size
     * counts as portrait.
     */
    public final boolean updateScreenSize(int orientation) {
        if (windowManager == null) {
            return false;
        }
        int realWidth;
        int realHeight;
        // On S and later DisplayUtils receives the orientation (the value -1 from onCreate);
        // earlier versions read the default display's real size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Point screenSize = DisplayUtils.getScreenSize(this, false, false, orientation);
            realWidth = screenSize.x;
            realHeight = screenSize.y;
        } else {
            final Display display = windowManager.getDefaultDisplay();
            final Point screenSize = new Point();
            display.getRealSize(screenSize);
            realWidth = screenSize.x;
            realHeight = screenSize.y;
        }
        screenWidth = realWidth;
        screenHeight = realHeight;
        final boolean old = isPortrait;
        if (realHeight < realWidth) {
            // 横屏
            isPortrait = false;
            return old;
        } else {
            // 竖屏
            isPortrait = true;
            return !old;
        }
    }

    /**
     * Creates the background-service channel if it is missing, then builds an ongoing notification
     * whose tap sends DISABLE_SERVICE back to this service. FLAG_CANCEL_CURRENT replaces any
     * earlier pending intent with the same request code, because onStartCommand calls this on
     * every command.
     */
    public final void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager manager = (NotificationManager)
                    getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                final NotificationChannel channel =
                        manager.getNotificationChannel("channel_background_service");
                if (channel == null) {
                    manager.createNotificationChannel(
                            ButtonMasterUtils.buildNotificationChannel(this, "channel_background_service"));
                }
            }
        }
        final String title = getString(R.string.lec_touch_screen_locked);
        final NotificationBuilder notificationBuilder = new NotificationBuilder(
                this,
                "channel_background_service");
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(getString(R.string.lec_unlock_touch_screen_explain));
        notificationBuilder.notification.icon = R.drawable.ic_notification;
        notificationBuilder.showWhen = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The ongoing flag is set explicitly only on Android 13 and later.
            notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        }
        notificationBuilder.setOnlyAlertOnce();
        notificationBuilder.notification.category = "service";
        final Intent notifyIntent = new Intent(this, ServiceLockTouchScreen.class);
        notifyIntent.setAction("com.obvania.buttonmasterpaid.ServiceLockTouchScreen.action.DISABLE_SERVICE");
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the tap starts the service through a foreground-service pending
            // intent.
            pendingIntent = PendingIntent.getForegroundService(
                    this,
                    R.string.lec_lock_touch_screen,
                    notifyIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(
                    this,
                    R.string.lec_lock_touch_screen,
                    notifyIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        notificationBuilder.contentIntent = pendingIntent;
        final Notification notification = notificationBuilder.build();
        AccessibilityUtils.prepareNotification(this, notification);
        // Passes R.string.lec_unlock_touch_screen together with the notification to the base
        // class.
        startForegroundCompat(R.string.lec_unlock_touch_screen, notification);
    }

    @Override
    public final int foregroundServiceType() {
        // Android 14 and later require a declared type, and this returns special-use there;
        // earlier versions fall back to the manifest type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
        } else {
            return ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            WindowManagerSafeUtils.removeViewSafely(windowManager, overlayLayout);// 可能已经移除
            WindowManagerSafeUtils.removeViewSafely(windowManager, countdownLayout);// 可能已经移除
            overlayLayout = null;
        }
        if (screenHandler != null) {
            // Drops pending countdown, tips and call-check messages so none reach the destroyed
            // service.
            screenHandler.removeCallbacksAndMessages(null);
        }
        isRunning = false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts a sticky service. The service still goes
        // to the foreground, then stops and asks not to be restarted.
        if (intent == null) {
            startForegroundNotification();
            stopSelf();
            return START_NOT_STICKY;
        }
        final String action = intent.getAction();
        startForegroundNotification();
        if ("com.obvania.buttonmasterpaid.ServiceLockTouchScreen.action.LOCK_TOUCH_SCREEN".equals(action)) {
            if (!AccessibilityUtils.hasPermission(this)) {
                return START_NOT_STICKY;
            }
            // Passes false here, while disableService passes true.
            FloatingButtonUtils.updateAllFloatingButtons(this, false);
            // Evaluated again because the settings may have changed since onCreate.
            touchPassThrough =
                    !AppEnvironment.lockTouch().isTouchPassThroughEnabled()
                            || !ButtonMasterUtils.isServiceRunning();
            if (touchPassThrough) {
                lockParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            } else {
                lockParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            // A countdown of zero or less skips the countdown window and locks at once.
            if (AppEnvironment.lockTouch().getCountdownSeconds() <= 0) {
                finishCountdown();
                return START_STICKY;
            }
            showCountdownOverlay();
            // showCountdownOverlay leaves this null, and has already called stopSelf, when adding
            // the window failed.
            if (countdownLayout == null) {
                return START_NOT_STICKY;
            }
            if (screenHandler != null) {
                // Works on the service instance held by screenHandler, not on this directly.
                final ServiceLockTouchScreen lockTouchScreen =
                        screenHandler.serviceRef.get();
                if (lockTouchScreen != null) {
                    // The countdown is read again, so a value that changed since the first check
                    // still skips straight to the lock.
                    final int countdown = AppEnvironment.lockTouch().getCountdownSeconds();
                    screenHandler.remainingSeconds = countdown;

                    if (countdown <= 0) {
                        lockTouchScreen.finishCountdown();
                        return START_STICKY;
                    }
                    lockTouchScreen.countdownLayout.setVisibility(View.VISIBLE);
                    ((TextView) lockTouchScreen.countdownBinding.countdownText).setText(String.valueOf(countdown));
                    ButtonMasterUtils.playCountAnimation((TextView) lockTouchScreen.countdownBinding.countdownText);
                    // Clears any earlier tick so only one 10001 message is pending. With a
                    // countdown of 5, the text shows 5 and the first tick arrives 1000 ms later.
                    lockTouchScreen.screenHandler.removeMessages(10001);
                    lockTouchScreen.screenHandler
                            .sendEmptyMessageDelayed(10001, 1000L);
                    return START_STICKY;
                }
            }
        } else if ("com.obvania.buttonmasterpaid.ServiceLockTouchScreen.action.DISABLE_SERVICE"
                .equals(action)) {
            disableService();
        }
        return START_STICKY;
    }

    /**
     * Does nothing before onCreate has created the handler. Otherwise it stops the countdown tick,
     * stamps lastActivityTime and shows the lock layout, which also removes the countdown window.
     */
    public final void finishCountdown() {
        if (screenHandler == null) {
            return;
        }
        if (countdownLayout != null) {
            screenHandler.removeMessages(10001);
            lastActivityTime = System.currentTimeMillis();
            countdownLayout.setVisibility(View.GONE);
            showLockLayout();
        } else {
            lastActivityTime = System.currentTimeMillis();
            showLockLayout();
        }
    }

    public final void disableService() {
        // Returns at once when no lock window exists, for example while only the countdown is
        // showing.
        if (overlayLayout == null) {
            return;
        }
        lockState = 3;
        ButtonMasterUtils.lockScreenState = 3;
        FloatingButtonUtils.updateAllFloatingButtons(this, true);
        // Call listeners are unregistered only when the incoming-call option is on, matching how
        // showLockLayout registered them.
        if (AppEnvironment.lockTouch().isIncomingCallEnabled()) {
            final TelephonyManager telephonyManager =
                    (TelephonyManager) getApplicationContext()
                            .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (telephonyCallback != null) {
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        telephonyCallback = null;
                    }
                } else {
                    try {
                        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    } catch (SecurityException e) {
                        // If unregistering fails because READ_PHONE_STATE is denied, the
                        // IncomingCall preference is turned off.
                        if (PermissionChecker.isDenied(new String[]{"android.permission.READ_PHONE_STATE"})) {
                            AppEnvironment.lockTouch().prefs.putBoolean("IncomingCall", false);
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        // The exit animation needs the lock layout, the region and its root; without them the
        // service stops immediately.
        if (lockLayout != null && unblockRegion != null && unblockRegionRoot != null) {
            if (unblockButton != null) {
                unblockButton.setVisibility(View.GONE);
            }
            unblockRegion.setVisibility(View.INVISIBLE);
            // Shrink the unlock region and animate its snapshot away before stopping
            final ViewGroup regionRoot = (ViewGroup) unblockRegionRoot;
            final RegionOverlayView overlayView;
            if (regionRoot == null) {
                overlayView = null;
            } else {
                // A full-size RegionOverlayView is added over the region root and draws the moving
                // snapshot.
                overlayView = new RegionOverlayView(this);
                regionRoot.addView(overlayView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final ImageView region = unblockRegion;
            // Cancels any animators the overlay still holds and restores the saved transform of a
            // previous target before reusing it.
            final ViewPropertyAnimator scaleAnimator = overlayView.scaleAnimator;
            if (scaleAnimator != null) {
                scaleAnimator.cancel();
                overlayView.scaleAnimator = null;
            }
            final ValueAnimator progressAnimator = overlayView.progressAnimator;
            if (progressAnimator != null) {
                progressAnimator.cancel();
                overlayView.progressAnimator = null;
            }
            overlayView.animators.clear();
            final View oldTarget = overlayView.targetView;
            if (oldTarget != null) {
                oldTarget.clearAnimation();
                overlayView.targetView.setTranslationX(overlayView.savedTranslationX);
                overlayView.targetView.setTranslationY(overlayView.savedTranslationY);
                overlayView.targetView.setScaleX(overlayView.savedScaleX);
                overlayView.targetView.setScaleY(overlayView.savedScaleY);
                overlayView.targetView.setAlpha(overlayView.savedAlpha);
                overlayView.targetView = null;
            }
            overlayView.invalidate();
            if (region != null) {
                overlayView.targetView = region;
                // Converts the region's visible rectangle into the overlay's coordinates. For
                // example, a region at screen (300, 900) and an overlay at (0, 100) gives an
                // offset of (300, 800). The negative inset then grows the rectangle by
                // insetPadding on each side.
                final Rect rect = new Rect();
                region.getGlobalVisibleRect(rect);
                final int[] regionLocation = new int[2];
                region.getLocationOnScreen(regionLocation);
                final int[] overlayLocation = new int[2];
                overlayView.getLocationOnScreen(overlayLocation);
                rect.offset(regionLocation[0] - overlayLocation[0], regionLocation[1] - overlayLocation[1]);
                final int[] padding = overlayView.insetPadding;
                rect.inset(-padding[0], -padding[1]);
                final ValueAnimator runningAnimator = overlayView.progressAnimator;
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                    overlayView.progressAnimator = null;
                }
                // Saves the region's transform so that a later reset can restore it.
                overlayView.savedTranslationX = region.getTranslationX();
                overlayView.savedTranslationY = region.getTranslationY();
                overlayView.savedTranslationX = region.getTranslationX();
                overlayView.savedTranslationY = region.getTranslationY();
                overlayView.savedScaleX = region.getScaleX();
                overlayView.savedScaleY = region.getScaleY();
                overlayView.savedAlpha = region.getAlpha();
                // Over 100 ms the region's alpha follows the progress, while the view itself
                // scales to zero and fades out.
                overlayView.progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(100L);
                overlayView.progressAnimator.addUpdateListener(new ViewAlphaUpdater(region));
                overlayView.progressAnimator.start();
                overlayView.targetView.clearAnimation();
                overlayView.scaleAnimator = overlayView.targetView.animate();
                overlayView.scaleAnimator.setDuration(100L).setStartDelay(0L)
                        .scaleX(0.0f).scaleY(0.0f).alpha(0.0f).start();
                final Drawable drawable = region.getDrawable();
                Bitmap bitmap;
                // Reuses the drawable's bitmap when it has one; otherwise it renders the view into
                // a new bitmap.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    region.clearFocus();
                    final int width = region.getWidth();
                    final int height = region.getHeight();
                    bitmap = CanvasHelper.createBitmap(width, height, 1);
                    if (bitmap != null) {
                        final Canvas canvas = CanvasHelper.canvas;
                        // CanvasHelper.canvas is shared, so drawing is synchronized on it, and the
                        // bitmap is detached afterwards so the canvas keeps no reference to it.
                        synchronized (canvas) {
                            canvas.setBitmap(bitmap);
                            region.draw(canvas);
                            canvas.setBitmap(null);
                        }
                    }
                }
                final ArrayList animators = overlayView.animators;
                // Replaces any earlier bitmap animator and removes it from the overlay's list
                // before the new one is added.
                final Animator bitmapAnimator = overlayView.bitmapAnimator;
                if (bitmapAnimator != null) {
                    bitmapAnimator.cancel();
                    overlayView.bitmapAnimator.addListener(null);
                    animators.remove(overlayView.bitmapAnimator);
                    overlayView.bitmapAnimator = null;
                }
                // Moves the snapshot out of the computed rectangle over 400 ms.
                overlayView.bitmapAnimator = new BitmapMoveAnimator(overlayView, bitmap, rect);
                overlayView.bitmapAnimator.addListener(new AnimatorAdapter(7, overlayView));
                overlayView.bitmapAnimator.setStartDelay(0L);
                overlayView.bitmapAnimator.setDuration(400L);
                animators.add(overlayView.bitmapAnimator);
                overlayView.bitmapAnimator.start();
            }
            // Runs UnlockHandlerTask after 400 ms, the same length as the snapshot animation.
            new Handler(Looper.getMainLooper()).postDelayed(new UnlockHandlerTask(this, 0), 400L);
        } else {
            stopSelf();
        }
    }

    /**
     * Removes any old countdown window and the lock child (the overlayLayout window stays
     * attached), then adds a new countdown window. State 1 is set only if the add succeeds;
     * otherwise the service stops.
     */
    public final void showCountdownOverlay() {
        WindowManagerSafeUtils.removeViewSafely(windowManager, countdownLayout);
        countdownLayout = null;
        if (lockLayout != null) {
            lockLayout.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(null);
            if (overlayLayout != null) {
                overlayLayout.removeView(lockLayout);
            }
            lockLayout = null;
        }
        countdownBinding = LockLayoutBinding
                .inflate(LayoutInflater.from(this));
        countdownLayout = (RelativeLayout) countdownBinding.root;
        if (WindowManagerSafeUtils.addViewSafely(windowManager, countdownLayout, countdownParams)) {
            lockState = 1;
            ButtonMasterUtils.lockScreenState = 1;
        } else {
            countdownLayout = null;
            stopSelf();
        }
    }

    public final void showLockLayout() {
        // Removing the countdown window is wrapped so that a failure there cannot stop the lock
        // from being shown.
        try {
            if (countdownLayout != null) {
                WindowManagerSafeUtils.removeViewSafely(windowManager, countdownLayout);
                countdownLayout = null;
            }
        } catch (Exception e) {
        }
        if (lockLayout != null) {
            lockLayout.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(null);
            if (overlayLayout != null) {
                overlayLayout.removeView(lockLayout);
            }
            lockLayout = null;
        }
        // The lock window is added only once; later rebuilds, such as after rotation, reuse it and
        // only set the state.
        if (overlayLayout == null) {
            overlayLayout = new FrameLayout(this);
            if (WindowManagerSafeUtils.addViewSafely(windowManager, overlayLayout, lockParams)) {
                lockState = 2;
                ButtonMasterUtils.lockScreenState = 2;
            } else {
                overlayLayout = null;
                stopSelf();
                return;
            }
        } else {
            lockState = 2;
            ButtonMasterUtils.lockScreenState = 2;
        }
        LayoutInflater inf = LayoutInflater.from(this);
        if (isPortrait) {
            lockLayout = (ViewGroup) inf
                    .inflate(R.layout.lock_touch_screen, null, false);
        } else {
            lockLayout = (ViewGroup) inf
                    .inflate(R.layout.lock_touch_screen_l, null, false);
        }
        overlayLayout.addView(lockLayout);
        // The double-tap option sends layout touches through a GestureDetector whose double-tap
        // callback is TapGestureListener.
        if (AppEnvironment.lockTouch().prefs.preferences
                .getBoolean("UnLockDoubleTap", false)) {
            gestureDetector = new GestureDetector(
                    this, new DoubleTapGestureListener());
            gestureDetector.setOnDoubleTapListener(new TapGestureListener(1, this));
            lockLayout.setOnTouchListener(new TouchListenerAdapter(4, this));
        }
        // A click listener is set on the whole layout in every case.
        lockLayout.setOnClickListener(new ClickListenerAdapter(19, this));

        AutoFullscreenRelativeLayout rootView = lockLayout
                .findViewById(R.id.root_view);
        rootView.setAutoHidNavigationBarEnabled(true);

        draggingGroup = lockLayout.findViewById(R.id.dragging_group);
        unblockButton = lockLayout
                .findViewById(R.id.unblock_button);
        unblockRegion = lockLayout
                .findViewById(R.id.unblock_region);
        unblockRegionRoot = lockLayout
                .findViewById(R.id.unblock_region_root);
        tips = lockLayout.findViewById(R.id.tips);
        actionMarker = lockLayout
                .findViewById(R.id.action_marker);
        unblockButtonMsg = lockLayout
                .findViewById(R.id.unblock_button_msg);

        if (AppEnvironment.lockTouch().isUnlockButtonEnabled()) {
            unblockButton.setClickable(true);
            unblockButton.setOnTouchListener(new UnblockTouchListener(this));
            // Sizes the button from the icon scale as a percentage of the launcher icon size, but
            // never smaller than that size. With a default of 144 px and scale 80, iconSize is
            // 115, so the padding is 14.5 and both sides become 144. With scale 150 the size is
            // 216 with no padding. Without icon info the size is 144/100 = 1, which pads out to
            // 144.
            final int defaultSize = getResources()
                    .getDimensionPixelSize(R.dimen.launcher_icon_size);
            final ButtonIcon iconInfo = buttonItem.getOrCreateCustomIcon(true);
            if (iconInfo != null) {
                iconSize = (int) (defaultSize * iconInfo.scale / 100f);
            } else {
                iconSize = (int) (defaultSize / 100f);
            }
            if (iconSize < defaultSize) {
                iconPadding = (defaultSize - iconSize) / 2f;
                iconHeight = defaultSize;
                iconSize = defaultSize;
            } else {
                iconPadding = 0;
                iconHeight = iconSize;
            }
            unblockButton.setPadding((int) iconPadding,
                    (int) iconPadding, (int) iconPadding, (int) iconPadding);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) unblockButton
                    .getLayoutParams();
            lp.width = iconSize;
            lp.height = iconHeight;
            unblockButton.setLayoutParams(lp);
            if (iconInfo != null && unblockButton != null) {
                final ImageView v = unblockButton;
                // A custom icon color takes priority, then the theme color (dark when theme mode
                // is 2), and otherwise any filter is cleared.
                if (buttonItem.isIconColorEnabled()) {
                    v.setColorFilter(buttonItem.getIconColor(), PorterDuff.Mode.SRC_IN);
                } else if (iconInfo.isThemeColor) {
                    if (AppGlobals.instance.getThemeMode() == 2) {
                        v.setColorFilter(getResources().getColor(R.color.color_on_surface_dark),
                                PorterDuff.Mode.SRC_IN);
                    } else {
                        v.setColorFilter(getResources()
                                        .getColor(R.color.color_on_surface_light),
                                PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    v.clearColorFilter();
                }
                // For resource icons, -1 and the unknown placeholder are skipped. An animated icon
                // plays once, falling back to the static resource if no animation could be built.
                if (iconInfo.sourceType == 1) {
                    final int iconRes = iconInfo.iconResId;
                    if (iconRes != -1
                            && iconRes != R.drawable.ic_unknown_icon_48) {
                        if (iconInfo.isAnimator) {
                            final AnimationDrawable animationDrawable =
                                    CrashlyticsComponent.buildAnimation(this, iconInfo);
                            if (animationDrawable != null) {
                                animationDrawable.setOneShot(true);
                                v.setImageDrawable(animationDrawable);
                            } else {
                                v.setImageResource(iconRes);
                            }
                        } else if (iconRes > 0) {
                            v.setImageResource(iconRes);
                        }
                    }
                }
                final int sourceType = iconInfo.sourceType;
                // For source types 102 and 105, a file path is resolved from the icon key and
                // Glide decodes it as a bitmap. ImageLoadCallback receives the result on the main
                // thread with the button's size.
                if (sourceType == 102
                        || sourceType == 105) {
                    int resId = iconInfo.key;
                    String path;
                    if (sourceType == 105) {
                        path = ButtonMasterUtils.getSystemIconPath(this, resId);
                    } else {
                        path = ButtonMasterUtils.getCustomIconPath(this, resId);
                    }
                    final int iconWidth = iconSize;
                    final int iconHeight = this.iconHeight;
                    final RequestBuilder request = Glide.with(this).asBitmap()
                            .load(new File(path));
                    request.into(new ImageLoadCallback(this, iconWidth, iconHeight,
                            v, 2), null, com.bumptech.glide.util.Executors.mainThreadExecutor());
                }
            }
        }
        // From Android S onward a single PhoneStateCallback is reused on the main executor;
        // earlier versions use the legacy listener. A SecurityException combined with a denied
        // READ_PHONE_STATE turns the IncomingCall preference off.
        if (AppEnvironment.lockTouch().isIncomingCallEnabled()) {
            final TelephonyManager telephonyManager =
                    (TelephonyManager) getApplicationContext()
                            .getSystemService(Context.TELEPHONY_SERVICE);
            boolean reqIncomingCallState = false;
            if (telephonyManager != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (telephonyCallback == null) {
                            telephonyCallback = new PhoneStateCallback(this);
                        }
                        telephonyManager.registerTelephonyCallback(
                                getMainExecutor(), telephonyCallback);
                    } else {
                        telephonyManager.listen(phoneStateListener,
                                PhoneStateListener.LISTEN_CALL_STATE);
                    }
                } catch (SecurityException e) {
                    reqIncomingCallState = true;
                } catch (Exception e) {
                    // ignore
                }
                if (reqIncomingCallState
                        && PermissionChecker.isDenied(new String[]{"android.permission.READ_PHONE_STATE"})) {
                    AppEnvironment.lockTouch().prefs.putBoolean("IncomingCall", false);
                }
            }
            if (screenHandler != null) {
                // Replaces any pending 10002 message with one that fires a second later.
                screenHandler.removeMessages(10002);
                screenHandler.sendEmptyMessageDelayed(10002, 1000L);
            }
        }
        layoutUpdating = false;
        // When pass-through is on and the button still reports fully visible system UI, the
        // refresh waits for the insets or system UI listener, which refreshes once the bars are
        // hidden. Otherwise the listeners are removed and the refresh runs now.
        if (touchPassThrough && unblockButton.getSystemUiVisibility() == View.SYSTEM_UI_FLAG_VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (insetsListener == null) {
                    insetsListener = new InsetsListener(2, this);
                }
                unblockButton.setOnApplyWindowInsetsListener(insetsListener);
            } else {
                unblockButton.setOnSystemUiVisibilityChangeListener(systemUiListener);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                unblockButton.setOnApplyWindowInsetsListener(null);
            } else {
                unblockButton.setOnSystemUiVisibilityChangeListener(null);
            }
            refreshLockUi();
        }
    }

    /**
     * Lays out the lock UI once per layout. With tips on and the unlock button enabled, it fades
     * in the drag hints and, in pass-through mode, places the button at the marker. Otherwise it
     * restores the button from stored relative coordinates, hides the hints and shows the locked
     * toast once.
     */
    public final void refreshLockUi() {
        // The screen size is refreshed before the early return, so the placement below uses the
        // current dimensions.
        updateScreenSize(DisplayUtils.getOrientation(this));
        if (layoutUpdating) {
            return;
        }
        if (AppEnvironment.lockTouch().prefs.preferences
                .getBoolean("Tips", true)
                && AppEnvironment.lockTouch().isUnlockButtonEnabled()) {
            ButtonMasterUtils.fadeInView(tips,
                    0L, null);
            draggingGroup.setVisibility(View.VISIBLE);
            unblockButton.setVisibility(View.INVISIBLE);
            ButtonMasterUtils.fadeInView(unblockButton,
                    0L, null);
            ButtonMasterUtils.fadeInView(actionMarker,
                    0L, null);
            ButtonMasterUtils.fadeInView(unblockButtonMsg,
                    0L, null);
            ButtonMasterUtils.fadeInView(unblockRegion,
                    0L, new IndexedCallback(3, this));
            if (touchPassThrough) {
                // 放到解锁按钮
                int[] location = new int[2];
                actionMarker.getLocationInWindow(location);
                // Aligns the button's centre with the marker's right edge and puts the button just
                // above the marker. For example, a marker at (500, 1200) that is 100 wide, with a
                // 144 px button, gives x = 500 + 100 - 72 = 528 and y = 1056.
                int x = location[0];
                x = x + actionMarker.getMeasuredWidth() -
                        unblockButton.getMeasuredWidth() / 2;
                int y = location[1];
                y -= unblockButton.getMeasuredHeight();
                unblockButton.setX(clampX(x));
                unblockButton.setY(clampY(y));
                // 保存到偏好设置，后续启动直接恢复
                AppEnvironment.lockTouch()
                        .prefs.putFloat("UnLockBtnRelativeCenterX",
                        (unblockButton.getMeasuredWidth() / 2f + x) / screenWidth);
                AppEnvironment.lockTouch()
                        .prefs.putFloat("UnLockBtnRelativeCenterY",
                        (unblockButton.getMeasuredHeight() / 2f + y) / screenHeight);
            }
        } else {
            if (AppEnvironment.lockTouch().isUnlockButtonEnabled()) {
                unblockButton.setVisibility(View.VISIBLE);
                // The defaults of 0 and 0.5 put the button's centre on the left edge at
                // mid-height, and clampX then pulls it back so at most iconPadding extends
                // off-screen.
                float lastX = AppEnvironment.lockTouch()
                        .prefs.preferences
                        .getFloat("UnLockBtnRelativeCenterX",
                                0f) * screenWidth;
                float lastY = AppEnvironment.lockTouch()
                        .prefs.preferences
                        .getFloat("UnLockBtnRelativeCenterY",
                                0.5f) * screenHeight;
                // X,Y 依然要用0来锚定到左上角
                unblockButton.setX(clampX(lastX - unblockButton.getMeasuredWidth() / 2f));
                unblockButton.setY(clampY(lastY - unblockButton.getMeasuredHeight() / 2f));
            } else {
                unblockButton.setVisibility(View.GONE);
            }
            actionMarker.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
            unblockButtonMsg.setVisibility(View.GONE);
            unblockRegion.setVisibility(View.GONE);
            unblockRegionRoot.setVisibility(View.GONE);
            draggingGroup.setVisibility(View.GONE);
            // Posts message 10000 three seconds from now and dims the button to full alpha until
            // then.
            scheduleTipsTimeout();
            animateUnlockButtonAlpha(false);
            // The locked toast appears only the first time per service instance and fades out
            // after 3000 ms.
            if (!toastShown) {
                toastLayout = lockLayout.findViewById(R.id.toast_layout);
                toastLayout.setVisibility(View.VISIBLE);
                TextView msg = toastLayout.findViewById(R.id.text);
                msg.setText(R.string.lec_touch_screen_locked);
                ImageView toastIcom =
                        toastLayout.findViewById(R.id.image);
                toastIcom.setImageResource(R.drawable.ic_lock_touch_screen_24);
                toastIcom.setColorFilter(
                        getColor(R.color.prompt_text),
                        PorterDuff.Mode.SRC_IN);
                toastIcom.setVisibility(View.VISIBLE);
                ButtonMasterUtils.fadeOutView(toastLayout, 3000L);
                toastShown = true;
            }
        }
        layoutUpdating = true;
    }

    /**
     * Pulses the unlock region between full and 90% size around its centre: 400 ms each way,
     * repeated forever. It keeps running until the view's animation is cleared, as disableService
     * does.
     */
    public final void startPulseAnimation() {
        AnimationSet pulse = new AnimationSet(false);
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(400);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        pulse.addAnimation(scaleAnim);
        unblockRegion.startAnimation(pulse);
    }

    /**
     * With idle false, any fade is cancelled and alpha jumps to 1. With idle true, alpha fades
     * from its current value to idleAlpha over 500 ms, unless it is already there; an idleAlpha of
     * 1 also takes the jump path.
     */
    public final void animateUnlockButtonAlpha(boolean idle) {
        final float targetAlpha = idle ? idleAlpha : 1F;
        final View buttonView = unblockButton;
        if (targetAlpha == 1F) {
            if (idleAlphaAnimator != null) {
                idleAlphaAnimator.cancel();
            }
            buttonView.setAlpha(1F);
        } else if (buttonView.getAlpha() == targetAlpha) {
            return;
        } else {
            if (idleAlphaAnimator != null) {
                idleAlphaAnimator.cancel();
            }
            idleAlphaAnimator = ObjectAnimator.ofFloat(
                    buttonView, View.ALPHA,
                    buttonView.getAlpha(), idleAlpha);
            idleAlphaAnimator.setDuration(500);
            idleAlphaAnimator.start();
        }
    }

    /**
     * Keeps the button's visible part on screen while the padding may extend past an edge. For a
     * screen width of 1080, a 144 px button and 14.5 padding, x is kept between -14.5 and 1080 -
     * 129.5 = 950.5.
     */
    public final float clampX(float x) {
        if (x < -iconPadding) {
            return -iconPadding;
        }
        if (x + unblockButton.getMeasuredWidth() - iconPadding > screenWidth) {
            return screenWidth - (unblockButton.getMeasuredWidth() - iconPadding);
        }
        return x;
    }

    /**
     * When the status bar is taller than 24 dp on Android P and later, the limits are the plain
     * screen bounds. Otherwise both limits move down by the status bar height; for example, a 63
     * px bar, no padding, a 144 px button and a height of 2400 allow y from 63 to 2400 + 63 - 144
     * = 2319. Any failure in the resource lookup falls through to that second formula.
     */
    public final float clampY(float y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                int resourceId = getResources()
                        .getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight;
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                } else {
                    statusBarHeight = 0;
                }
                if (statusBarHeight > DisplayUtils
                        .dpToPx(this, 24)) {
                    // Tall status bar: clamp to the full screen height
                    if (y < -iconPadding) {
                        return -iconPadding;
                    }
                    if (y + unblockButton.getMeasuredHeight()
                            - iconPadding > screenHeight) {
                        return screenHeight - (unblockButton.getMeasuredHeight() - iconPadding);
                    }
                    return y;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        if (DisplayUtils.getOrientation(this)
                == Configuration.ORIENTATION_LANDSCAPE) {
            final int statusBarHeight = ButtonMasterUtils.getStatusBarHeight(true);
            ButtonMasterUtils.getNavigationBarHeight();
            if (y < -iconPadding + statusBarHeight) {
                return -iconPadding + statusBarHeight;
            }
            if (y + unblockButton.getMeasuredHeight() - iconPadding > screenHeight + statusBarHeight) {
                return screenHeight + statusBarHeight - (unblockButton.getMeasuredHeight() - iconPadding);
            }
            return y;
        } else {
            final int statusBarHeight = ButtonMasterUtils.getStatusBarHeight(true);
            if (y < -iconPadding + statusBarHeight) {
                return -iconPadding + statusBarHeight;
            }
            if (y + unblockButton.getMeasuredHeight() - iconPadding > screenHeight + statusBarHeight) {
                return screenHeight + statusBarHeight - (unblockButton.getMeasuredHeight() - iconPadding);
            }
            return y;
        }
    }

    /**
     * Replaces any pending 10000 message with one that fires 3000 ms later.
     */
    public final void scheduleTipsTimeout() {
        if (screenHandler == null) {
            return;
        }
        if (screenHandler != null) {
            screenHandler.removeMessages(10000);
        }
        screenHandler.sendEmptyMessageDelayed(10000,
                3000L);
    }

    /**
     * Refreshes the lock UI only when both the status bar and the navigation bar are hidden and
     * the lock layout is active.
     */
    public static void onInsetsApplied(ServiceLockTouchScreen lockTouchScreen,
                                       WindowInsets insets) {
        boolean statusVisible =
                insets.isVisible(WindowInsets.Type.statusBars());
        boolean navVisible =
                insets.isVisible(WindowInsets.Type.navigationBars());
        if (!statusVisible && !navVisible) {
            if (lockTouchScreen.lockState == 2) {
                lockTouchScreen.refreshLockUi();
            }
        }
    }

    /**
     * Shows the drop region and its message, hides the toast and brings the button to full alpha.
     * It then registers dragListener on the region and starts a system drag with a
     * ButtonDragShadow and no clip data.
     */
    public static void startDragging(ServiceLockTouchScreen lockTouchScreen) {
        lockTouchScreen.draggingGroup.setVisibility(View.VISIBLE);
        lockTouchScreen.unblockButtonMsg.setVisibility(View.VISIBLE);

        lockTouchScreen.unblockRegion.setVisibility(View.VISIBLE);
        lockTouchScreen.unblockRegionRoot.setVisibility(View.VISIBLE);
        ButtonMasterUtils.fadeOutView(lockTouchScreen.toastLayout, 0L);
        lockTouchScreen.animateUnlockButtonAlpha(false);
        lockTouchScreen.unblockRegion.setOnDragListener(lockTouchScreen.dragListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lockTouchScreen.unblockButton
                    .startDragAndDrop(null, new ButtonDragShadow(lockTouchScreen,
                            lockTouchScreen.unblockButton),
                            null, 0);
        } else {
            lockTouchScreen.unblockButton.startDrag(null, new ButtonDragShadow(lockTouchScreen,
                    lockTouchScreen.unblockButton), null, 0);
        }
        lockTouchScreen.startPulseAnimation();
        // The real button is hidden once the drag begins, so only the shadow moves. The haptic
        // feedback ignores the global setting.
        lockTouchScreen.unblockButton.setVisibility(View.GONE);
        lockTouchScreen.unblockButton.performHapticFeedback
                (HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

}
