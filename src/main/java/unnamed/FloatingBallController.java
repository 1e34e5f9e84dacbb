/*
 * Owns the window life of one floating button. startInternal loads the settings, builds a view
 * tree sized from them and adds it to the window manager, and only after that succeeds does it
 * register receivers and start timers; stop undoes these steps. Timed behaviour (temporary hide,
 * idle fade, rotation relayout, icon cycling, the Bluetooth check) runs as messages or posts on
 * one main-looper handler, so stop cancels all of it with one call. layoutParams holds the live
 * window place, savedX/savedY the stored one, and positionChanged says whether they differ.
 * updateVisibility alone combines orientation, foreground app, Bluetooth and screen state into
 * whether the button shows.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.animation.ValueAnimator;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.widget.RippleEffectView;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * One floating button (numbers 1 to 10, settings in AppFlags.getPrefs(id)): an overlay window
 * over other apps (or over the screen of the accessibility service in accessibility mode) that
 * shows the button's icon at its stored position, runs the tap, double-tap, long-press and swipe
 * actions of ButtonActionStore through FloatingBallTouchHandler, follows drags and stores the new
 * place, and answers the FloatingBallBuilder broadcasts through ButtonBroadcastReceiver.
 */
public class FloatingBallController {
    /**
     * The ten button numbers in an unmodifiable list; ballIds refers to the same list.
     */
    public static final List<Integer> allLevels =
            Collections.unmodifiableList(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
    public static final List<Integer> ballIds = allLevels;

    /**
     * One wrap-content params object shared by reference: menuLayoutParams and fullSizeParams are
     * this same instance, so a change to one shows in all three.
     */
    public static final RelativeLayout.LayoutParams LAYOUT_PARAMS =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    public static final RelativeLayout.LayoutParams menuLayoutParams = LAYOUT_PARAMS;
    public static final RelativeLayout.LayoutParams fullSizeParams = LAYOUT_PARAMS;

    /** Handler messages: 13 shows the button again after a timed hide, 14 fades it to idle, 15 re-lays it out after a rotation, 16 shows the next rotating icon. */
    private static final int MSG_UNHIDE = 13, MSG_IDLE = 14, MSG_ORIENTATION = 15, MSG_NEXT_ICON = 16;

    public final Service service;
    /**
     * context, overlayContext and notificationTarget are all the service itself. appContext is its
     * application context and is used for every receiver registration and unregistration, so both
     * sides use the same context.
     */
    public final Context context;
    public final Context appContext;
    public final Context overlayContext;
    public final Context notificationTarget;
    /**
     * buttonId and ballIndex hold the same number; it selects this button's settings in
     * AppFlags.getPrefs and its items in every action lookup.
     */
    public final int buttonId;
    public final int ballIndex;
    public final boolean isAccBtnSettings;
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final CoroutineContext uiContext = Dispatchers.getMain();
    public final CoroutineContext workContext = Dispatchers.getIO();
    public final ButtonActionStore actionStore;
    /**
     * The same store object as actionStore.
     */
    public final ButtonActionStore itemStore;
    public final AppState prefs;
    public final WindowManager windowManager;
    /**
     * Built on the main looper with handleMessage as its callback, so every timed step runs on the
     * main thread where the views live.
     */
    public final Handler handler;
    public final AtomicBoolean actionHandled = new AtomicBoolean(false);
    /** Set once the Bluetooth receiver is registered; ButtonBroadcastReceiver checks again on its events only then. */
    public final AtomicBoolean bluetoothConnected = new AtomicBoolean(false);
    public final AtomicBoolean stickerBorderEnabled = new AtomicBoolean(false);
    public final ArrayList trailPoints = new ArrayList();
    public final ArrayList committedPoints = new ArrayList();
    /**
     * Lazy, so the pivot is the icon centre at first use; a later size change does not move it,
     * because the built animation is kept.
     */
    public final Lazy pressAnimation = LazyKt.lazy(() -> scaleAnimation(1.0f, 0.85f));
    public final Lazy releaseAnimation = LazyKt.lazy(() -> scaleAnimation(0.85f, 1.0f));
    /**
     * Every touch of ballView goes through here. Long-press start calls startLongPress, and the
     * other gestures go to the FloatingBallTouchHandler bound to this controller.
     */
    public final GestureAngleSector gestureDetector;

    /**
     * layoutParams and windowParams refer to one object, so moving either moves both; both stay
     * null until startInternal.
     */
    public WindowManager.LayoutParams layoutParams;
    public WindowManager.LayoutParams windowParams;
    /**
     * The window root. Its children are added in the order icon container, recorder panel, notify
     * group, ripple, so later ones draw over earlier ones.
     */
    public FrameLayout ballView;
    public View controlRoot;
    public View overlayRoot;
    public View overlayView;
    public FrameLayout iconContainer;
    public ImageView iconView;
    public View floatingGroupNormal;
    public View notifyGroupRoot;
    public LinearLayout screenRecorderGroup;
    public ImageView screenRecorderIcon;
    public TextView screenRecorderDuration;
    public TextView recordTimeView;
    public View controlPanelRoot;
    public View quickMenuLayout;
    public QuickMenu currentMenu;
    public RippleEffectView longPressRippleEffectView;
    public AnimatedCatView catViewA;
    public AnimatedCatView catViewB;
    public ButtonIcon floatingIcon;
    public AudioManager audioManager;
    public ValueAnimator settleAnimator;

    /**
     * Side of the square icon in pixels, set by loadSettingsNow from 56 dp times the icon's scale
     * percent.
     */
    public int iconWidth;
    public int iconHeight;
    /**
     * Long and short side of the display, which stay the same across rotation; horizontalRange and
     * verticalRange follow the current orientation instead.
     */
    public int screenLongSide;
    public int screenShortSide;
    public int horizontalRange;
    public int verticalRange;
    public final int touchSlop;
    /**
     * Icon opacity from 0 to 1, the icon's alpha divided by 255: an alpha of 128 gives about 0.50.
     */
    public float feedbackAlpha = 1.0f;
    /** The icon's tint, or 0 for its own colours. */
    public int iconColor;
    /**
     * The last stored place, in pixels. Fixed mode moves back here, and clampAndMove compares
     * against it to set positionChanged.
     */
    public float savedX;
    public float savedY;
    public float lastTouchRawX;
    public float lastTouchRawY;
    public float swipeStartRawX;
    public float swipeStartRawY;
    public float lastVolumeOffset;
    /**
     * -1 until a long press reads the music stream volume.
     */
    public int startVolume = -1;
    public int currentVolume = -1;
    public int volumeSteps;
    public int swipeAxis;
    /** 0 free, 1 fixed, 2 snap to the nearest side, 3 auto move back (AppState "Pos"). */
    public int dragMode;
    public int layoutMode;
    public int triggerMode;
    public int touchMode;
    public boolean moved;
    public boolean longPressed;
    public boolean positionChanged;
    public boolean positionEditing;
    public boolean volumeAdjusting;
    public boolean longPressEnabled = true;
    public boolean swipeGesturesEnabled = true;
    public boolean upLeftEnabled;
    public boolean upRightEnabled;
    public boolean downLeftEnabled;
    public boolean downRightEnabled;
    public boolean showingIntro;
    public boolean screenOff;
    /**
     * Starts true so the first startInternal goes ahead; stop sets it again, so a second stop
     * returns at once.
     */
    public boolean stopped = true;
    public boolean hiddenTemporarily;
    public boolean recordingPaused;
    public boolean autoShowInBluetooth;
    /** Whether a Bluetooth device was connected at the last scheduleBluetoothCheck. */
    private boolean bluetoothDeviceConnected;
    public String foregroundPackage;
    /**
     * Index into the rotating icon set. applyIcon wraps it with floorMod, so it stays valid even
     * if the set shrinks.
     */
    private int iconIndex;
    /**
     * Whether ballView is in the window manager; it guards removeView in stop and every
     * updateViewLayout.
     */
    private boolean added;
    /** The live icon drawn in place of the image: battery (12, 14), memory (15) or a cat (17, 18). */
    private View liveIconView;
    /**
     * Three instances of one receiver class told apart by kind: 1 for the local actions, 0 for
     * Bluetooth, 2 for screen on and off.
     */
    private final ButtonBroadcastReceiver actionReceiver;
    private final ButtonBroadcastReceiver screenReceiver;
    private final ButtonBroadcastReceiver bluetoothReceiver;

    /**
     * Only sets up fields and helpers; nothing is shown or registered until startInternal.
     */
    public FloatingBallController(Service service, int buttonId, CoroutineScope scope, CoroutineDispatcher dispatcher, boolean isAccBtnSettings) {
        this.service = service;
        this.context = service;
        this.appContext = service.getApplicationContext();
        this.overlayContext = service;
        this.notificationTarget = service;
        this.buttonId = buttonId;
        this.ballIndex = buttonId;
        this.isAccBtnSettings = isAccBtnSettings;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.actionStore = new ButtonActionStore(service);
        this.itemStore = actionStore;
        this.prefs = AppFlags.getPrefs(service, buttonId);
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        this.touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
        this.handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        this.gestureDetector = new GestureAngleSector(service, new FloatingBallTouchHandler(this), true);
        this.gestureDetector.onLongPressStart = this::startLongPress;
        this.actionReceiver = new ButtonBroadcastReceiver(this, 1);
        this.bluetoothReceiver = new ButtonBroadcastReceiver(this, 0);
        this.screenReceiver = new ButtonBroadcastReceiver(this, 2);
    }

    // Life.

    /** Builds the button's window from its settings and puts it on screen; returns whether it shows. */
    public boolean startInternal() {
        // A call while already running changes nothing and reports success.
        if (!stopped) return true;
        // Settings load before buildViews because every child view is sized from iconWidth and
        // iconHeight.
        loadSettingsNow();
        buildViews();
        // An accessibility service uses the accessibility overlay window type, and any other
        // service uses the application overlay type, which needs the draw-over-apps permission.
        // The window is not focusable, so key input goes to the app beneath, and no-limits lets it
        // reach the screen edges.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                service instanceof AccessibilityService ? WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
                        : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the top-left corner, which is how the
        // places are stored for each rotation.
        params.gravity = Gravity.TOP | Gravity.START;
        int rotation = getRotation();
        params.x = prefs.getX(rotation);
        params.y = prefs.getY(rotation);
        layoutParams = params;
        windowParams = params;
        savedX = params.x;
        savedY = params.y;
        // If the window manager refuses the view, the method returns false and leaves stopped
        // true, so no receiver is registered and no timer is started.
        try {
            windowManager.addView(ballView, params);
            added = true;
        } catch (RuntimeException e) {
            added = false;
            return false;
        }
        // stopped is cleared only after the add has succeeded.
        stopped = false;
        IntentFilter actions = new IntentFilter();
        for (String action : new String[]{"UPDATE_BTN_SETTINGS", "RETURN_BUTTON_POS", "CHANGE_BUTTON_POS",
                "CHANGE_BUTTON_SEPARATE_POS_MODE_ON_ROTATION", "HIDE_BUTTON_TEMP", "FORCE_HIDE_ICON_CURRENT",
                "NOTIFY_SCREENSHOT_COUNT_DOWN_START", "NOTIFY_SCREEN_RECORD_STOP", "NOTIFY_SCREEN_RECORD_PLAY_PAUSE",
                "NOTIFY_SCREEN_RECORD_START", "NOTIFY_SCREEN_RECORD_DURATION", "NOTIFY_SCREEN_RECORD_COUNT_DOWN_START",
                "FINISH_SCREENSHOT", "TOGGLE_ENABLED_BUTTONS_TEMP", "FINISH_SCREEN_RECORD",
                "UPDATE_MULTIPLE_ICON_CHANGE_FREQUENCY", "UPDATE_MULTIPLE_ICON", "SHOW_NATIVE_MENU", "UPDATE_ORIENTATION",
                "SHOW_NATIVE_FOLDER", "SHOW_CURRENT_MENU", "HIDE_CURRENT_MENU", "CURRENT_ALL_MENU", "CLOSE_ALL_MENU",
                "SHOW_ICON", "HIDE_ICON"}) {
            // Each short name is prefixed into a full action string; two more actions, from the
            // accessibility service and the base activity, are added below.
            actions.addAction("com.obvania.buttonmasterpaid.FloatingBallBuilder.action." + action);
        }
        actions.addAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED");
        actions.addAction("com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE");
        // These actions arrive only through the app's local broadcast manager.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(actionReceiver, actions);
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off are system broadcasts, so they are registered on the context rather
        // than with the local manager.
        FloatingButtonUtils.registerReceiverWithFlags(appContext, screenReceiver, screen, null, 4);
        // The Bluetooth receiver is registered only when AutoShowInBTs is on at this start; a
        // later settings reload changes the flag but does not register it.
        if (autoShowInBluetooth) {
            IntentFilter bt = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
            bt.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            bt.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            FloatingButtonUtils.registerReceiverWithFlags(appContext, bluetoothReceiver, bt, null, 4);
            bluetoothConnected.set(true);
            // An immediate check sets the connection state before any Bluetooth broadcast arrives.
            scheduleBluetoothCheck(true, false);
        }
        // The first visibility pass, icon cycle and idle countdown run only after the window is
        // attached.
        updateVisibility(false);
        scheduleIconUpdate(false);
        scheduleAutoHide();
        return true;
    }

    /** Takes the button off screen and stops listening. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        // Passing null clears every pending message and posted runnable, including a queued
        // unhide, idle fade, icon change or Bluetooth check.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(actionReceiver);
        try {
            // unregisterReceiver throws when the receiver was never registered, for example the
            // Bluetooth one when AutoShowInBTs was off; the exception is ignored.
            appContext.unregisterReceiver(screenReceiver);
        } catch (RuntimeException ignored) {
        }
        try {
            appContext.unregisterReceiver(bluetoothReceiver);
        } catch (RuntimeException ignored) {
        }
        closeQuickMenu(false);
        // Removes the view only if the add succeeded, and clears the flag so later layout updates
        // do nothing.
        if (added) {
            try {
                windowManager.removeView(ballView);
            } catch (RuntimeException ignored) {
            }
            added = false;
        }
    }

    /** Re-reads the stored settings and redraws the icon (UPDATE_BTN_SETTINGS). */
    public static Object loadSettings(FloatingBallController b, kotlin.coroutines.Continuation<?> continuation) {
        // Posted to the main looper so the views are touched on the main thread; the method
        // returns Unit before the reload has run.
        b.handler.post(() -> {
            b.loadSettingsNow();
            b.applyIcon();
            b.updateVisibility(false);
        });
        return kotlin.Unit.INSTANCE;
    }

    private void loadSettingsNow() {
        SettingsStore store = prefs.store;
        dragMode = prefs.getMode();
        // triggerMode is 0 when the long press is set and 1 otherwise.
        triggerMode = prefs.isLongPress() ? 0 : 1;
        swipeGesturesEnabled = !prefs.isSwipeDisabled();
        longPressEnabled = true;
        autoShowInBluetooth = store.getBoolean("AutoShowInBTs", false);
        // A border needs premium and a ratio above zero; the default ratio of 0 means no border.
        stickerBorderEnabled.set(AppGlobals.isPremium() && store.getFloat("StickerBorderRatio", 0f) > 0f);
        // A swipe direction counts as enabled only when its item exists and has a non-zero action
        // type.
        upLeftEnabled = isSet(actionStore.getSwipeUpLeftItem(1, buttonId));
        upRightEnabled = isSet(actionStore.getSwipeUpRightItem(1, buttonId));
        downLeftEnabled = isSet(actionStore.getSwipeDownLeftItem(1, buttonId));
        downRightEnabled = isSet(actionStore.getSwipeDownRightItem(1, buttonId));
        ButtonItem buttonItem = prefs.getButtonItem();
        ButtonIcon icon = buttonItem.getOrCreateCustomIcon(true);
        floatingIcon = icon;
        // The colouring chosen in the button's settings; -1 is the theme's on-surface colour.
        iconColor = !buttonItem.isIconColorEnabled() ? 0 : buttonItem.getIconColor() != -1 ? buttonItem.getIconColor()
                : context.getColor(AppSettings.app.getAppTheme() == 2 ? R.color.color_on_surface_dark : R.color.color_on_surface_light);
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2.75 and scale 80 the size is (int)(56 × 2.75 × 80 / 100) = (int) 123.2 =
        // 123 px. Without an icon the scale is taken as 100.
        int size = (int) (56 * density * (icon != null ? icon.scale : 100f) / 100f);
        iconWidth = size;
        iconHeight = size;
        // Without an icon the button is fully opaque.
        feedbackAlpha = icon != null ? icon.alpha / 255f : 1f;
        // The screen is measured last, after the icon size is known.
        measureScreen();
    }

    private static boolean isSet(ButtonItem item) {
        return item != null && item.getActionType() != 0;
    }

    private void measureScreen() {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        // A 1080 × 2400 display gives long 2400 and short 1080 in either orientation, while
        // horizontalRange is 1080 in portrait and 2400 in landscape.
        screenLongSide = Math.max(w, h);
        screenShortSide = Math.min(w, h);
        horizontalRange = w;
        verticalRange = h;
    }

    public int getRotation() {
        return windowManager.getDefaultDisplay().getRotation();
    }

    private void buildViews() {
        // A new tree is built on each start, and every child gets the same iconWidth × iconHeight
        // size.
        ballView = new FrameLayout(context);
        controlRoot = ballView;
        overlayRoot = ballView;
        overlayView = ballView;
        iconContainer = new FrameLayout(context);
        floatingGroupNormal = iconContainer;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconContainer.addView(iconView, new FrameLayout.LayoutParams(iconWidth, iconHeight));
        ballView.addView(iconContainer, new FrameLayout.LayoutParams(iconWidth, iconHeight));
        screenRecorderGroup = new LinearLayout(context);
        screenRecorderGroup.setGravity(Gravity.CENTER);
        screenRecorderIcon = new ImageView(context);
        screenRecorderDuration = new TextView(context);
        recordTimeView = screenRecorderDuration;
        screenRecorderGroup.addView(screenRecorderIcon);
        screenRecorderGroup.addView(screenRecorderDuration);
        screenRecorderGroup.setVisibility(View.GONE);
        ballView.addView(screenRecorderGroup, new FrameLayout.LayoutParams(iconWidth, iconHeight));
        notifyGroupRoot = new FrameLayout(context);
        notifyGroupRoot.setVisibility(View.GONE);
        ballView.addView(notifyGroupRoot, new FrameLayout.LayoutParams(iconWidth, iconHeight));
        longPressRippleEffectView = new RippleEffectView(context);
        longPressRippleEffectView.setVisibility(View.GONE);
        ballView.addView(longPressRippleEffectView, new FrameLayout.LayoutParams(iconWidth, iconHeight));
        // The listener returns the detector's result, which decides whether the touch is consumed.
        ballView.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));
        applyIcon();
    }

    /** Shows floatingIcon, or for a rotating set (source type 10) the current one of the set. */
    private void applyIcon() {
        // Does nothing until buildViews has created the image view.
        if (iconView == null) return;
        ButtonIcon icon = floatingIcon;
        if (icon != null && icon.sourceType == 10) {
            ArrayList<ButtonIcon> set = rotatingIcons();
            if (!set.isEmpty()) {
                // floorMod keeps the index within the set: index 7 with 3 icons gives 1, and a
                // negative index still gives a value from 0 to 2.
                icon = set.get(Math.floorMod(iconIndex, set.size()));
            }
        }
        // The live view is set up first, because it decides whether the image view is visible at
        // all.
        showLiveIcon(icon);
        if (icon == null) {
            iconView.setImageResource(R.drawable.ic_main_floating_ball_fill_24);
        } else if (icon.sourceType == 102 || icon.sourceType == 3 || icon.sourceType == 4) {
            // Source types 102, 3 and 4 load a picture file found by the icon's key; a file that
            // fails to decode shows the unknown icon and gets no border.
            Bitmap bitmap = BitmapFactory.decodeFile(ButtonMasterUtils.getCustomIconPath(context, icon.key));
            if (bitmap != null) iconView.setImageBitmap(bitmap);
            else iconView.setImageResource(R.drawable.ic_unknown_icon_48);
            // A sticker (the user's own picture) gets its border when one is chosen.
            if (bitmap != null && stickerBorderEnabled.get()) new StickerBorderApplier(this, bitmap).launchIn(scope);
        } else if (icon.isAnimator) {
            AnimationDrawable animation = CrashlyticsComponent.buildAnimation(context, icon);
            if (animation != null) {
                iconView.setImageDrawable(animation);
                animation.start();
            } else {
                // Without a built animation, the icon's still resource is shown instead.
                iconView.setImageResource(icon.iconResId);
            }
        } else {
            // An icon with no resource id falls back to the unknown icon.
            iconView.setImageResource(icon.iconResId != 0 ? icon.iconResId : R.drawable.ic_unknown_icon_48);
            // Type 1 resource icons can get a border too. The drawable is drawn into a bitmap of
            // the icon size, and iconWidth > 0 keeps that bitmap from having zero size.
            if (icon.sourceType == 1 && stickerBorderEnabled.get() && iconView.getDrawable() != null && iconWidth > 0) {
                new StickerBorderApplier(this, androidx.core.graphics.drawable.DrawableKt.toBitmap(
                        iconView.getDrawable(), iconWidth, iconHeight, null)).launchIn(scope);
            }
        }
        // A tint of 0 means none. SRC_IN paints every opaque pixel in the tint colour and keeps
        // the shape.
        if (iconColor != 0) iconView.setColorFilter(iconColor, android.graphics.PorterDuff.Mode.SRC_IN);
        else iconView.clearColorFilter();
        // Opacity is applied last, after any image change.
        iconView.setAlpha(feedbackAlpha);
    }

    /**
     * Icon types that draw themselves from live inputs get their view over the image: the battery
     * level or temperature ("BatteryPercentage", "BatteryCelsius"), the memory use (refreshed every
     * "MemoryFrequency" ms) or the cat that sleeps on the button (catViewA for the cat, catViewB for
     * the dog, kept within the screen by FOREGROUND_AP_CHANGED).
     */
    private void showLiveIcon(ButtonIcon icon) {
        int type = icon == null ? 0 : icon.sourceType;
        // The previous live view is removed first, so repeated calls do not stack views.
        if (liveIconView != null) {
            iconContainer.removeView(liveIconView);
            liveIconView = null;
        }
        // Both cat fields are cleared on each call, so at most one refers to the current cat view.
        catViewA = null;
        catViewB = null;
        if (type == 12 || type == 14) {
            BatteryIndicatorView battery = new BatteryIndicatorView(context);
            battery.setViewType(type == 14 ? BatteryDisplayMode.TEMPERATURE : BatteryDisplayMode.LEVEL);
            battery.setPercentageDisplayEnabled(prefs.store.getBoolean("BatteryPercentage", true));
            battery.setCelsiusEnabled(prefs.store.getBoolean("BatteryCelsius", true));
            liveIconView = battery;
        } else if (type == 15) {
            MemoryUsageView memory = new MemoryUsageView(context);
            // Memory use refreshes every 5000 ms unless another interval is stored.
            memory.setUpdateInterval(prefs.store.getLong("MemoryFrequency", 5000L));
            liveIconView = memory;
        } else if (type == 17 || type == 18) {
            AnimatedCatView cat = new AnimatedCatView(context, type);
            cat.setDefaultFallbackResource(icon.iconResId);
            // The sleep state shows the icon's own resource twice, at 500 ms per frame.
            AnimatedCatView.setStateConfigWithDefaults(cat, AnimationState.SLEEP,
                    Collections.singletonList(Arrays.asList(icon.iconResId, icon.iconResId)),
                    Collections.singletonList(Arrays.asList(500, 500)), 1, 1, 0, 0x20);
            // The cat gets the screen's long and short sides as its bounds.
            cat.init(screenLongSide, 0f, screenShortSide);
            if (type == 17) catViewA = cat;
            else catViewB = cat;
            liveIconView = cat;
        }
        // The plain image is hidden while a live view takes its place.
        iconView.setVisibility(liveIconView == null ? View.VISIBLE : View.GONE);
        if (liveIconView != null) {
            iconContainer.addView(liveIconView, new FrameLayout.LayoutParams(iconWidth, iconHeight));
            // Each new cat view starts in the sleep state.
            if (liveIconView instanceof AnimatedCatView) ((AnimatedCatView) liveIconView).setState(AnimationState.SLEEP);
        }
    }

    private AnimationSet scaleAnimation(float from, float to) {
        // The scale takes 120 ms around the icon centre, and fillAfter keeps the final size, so a
        // press stays at 85% until the release animation scales it back to 100%.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(from, to, from, to, iconWidth / 2f, iconHeight / 2f);
        scale.setDuration(120);
        scale.setFillAfter(true);
        set.addAnimation(scale);
        set.setFillAfter(true);
        return set;
    }

    private boolean handleMessage(Message message) {
        // Returns true for the four handled messages; false lets the Handler fall back to its own
        // handleMessage.
        switch (message.what) {
            case MSG_UNHIDE:
                hiddenTemporarily = false;
                updateVisibility(false);
                return true;
            case MSG_IDLE:
                if (ballView != null && prefs.store.getBoolean("IdleEnabled", false)) {
                    // IdleAlpha runs from 0 to 255: the default 128 gives an opacity of about
                    // 0.50.
                    ballView.setAlpha(prefs.store.getInt("IdleAlpha", 128) / 255f);
                }
                return true;
            case MSG_ORIENTATION:
                updateLayoutForRotation(getRotation());
                return true;
            case MSG_NEXT_ICON:
                cycleIcon();
                // Scheduling again after each change keeps the icons cycling until the handler is
                // cleared.
                scheduleIconUpdate(false);
                return true;
            default:
                return false;
        }
    }

    // Touch.

    public View getContentView() {
        return iconContainer;
    }

    /** Called on each touch down: the button is fully opaque while touched. */
    public void prepareForTouch() {
        // A pending idle fade is cancelled so the button stays opaque during the touch.
        handler.removeMessages(MSG_IDLE);
        if (ballView != null) ballView.setAlpha(1f);
        // The audio manager is fetched on each touch and dropped again in finishTouch.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void refreshAppearance() {
        if (iconView != null) iconView.setAlpha(feedbackAlpha);
    }

    /** A long press was recognised: the ripple shows and a swipe now picks the long-press direction. */
    private void startLongPress() {
        longPressed = true;
        // The raw point at the long press becomes the origin for the swipe direction that follows.
        swipeStartRawX = lastTouchRawX;
        swipeStartRawY = lastTouchRawY;
        if (audioManager != null) {
            // The music stream volume at the long press is the base for later volume changes.
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            currentVolume = startVolume;
        }
        volumeAdjusting = true;
        // The ripple shows unless HoldVisualFeedbackEnabled is off; it defaults to on.
        if (prefs.store.getBoolean("HoldVisualFeedbackEnabled", true)) setRippleVisible(true);
    }

    public void finishTouch() {
        volumeAdjusting = false;
        audioManager = null;
    }

    public void cancelAnimation() {
        if (iconContainer != null) iconContainer.clearAnimation();
    }

    /** Moves the window to (x, y), kept inside the screen. */
    public void clampAndMove(int x, int y) {
        if (layoutParams == null || ballView == null) return;
        measureScreen();
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        // With a width of 1080 and a 154 px icon, x = 1000 becomes min(1000, 926) = 926 and x =
        // -20 becomes 0, so the whole icon stays on screen.
        layoutParams.x = Math.max(0, Math.min(x, w - iconWidth));
        layoutParams.y = Math.max(0, Math.min(y, h - iconHeight));
        // Compares the clamped place with the stored one, so a drag that ends where it started
        // leaves positionChanged false.
        positionChanged = layoutParams.x != (int) savedX || layoutParams.y != (int) savedY;
        updateWindowLayout(ballView, layoutParams);
    }

    /** Snaps the button to the left or right edge, whichever is nearer to x. */
    public void moveToX(int x, boolean store) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // Compares the icon centre with the screen centre. With a width of 1080 and a 154 px icon,
        // x = 400 gives 477 < 540 and snaps to 0, while x = 500 gives 577 and snaps to 926.
        int target = x + iconWidth / 2 < w / 2 ? 0 : w - iconWidth;
        // The vertical place is kept.
        clampAndMove(target, layoutParams.y);
        if (store) savePosition();
    }

    /** A drag in free mode ended: the place is stored. */
    public void onDragFinished() {
        savePosition();
        // A finished drag restarts the idle countdown.
        scheduleIdleHide(this, false);
    }

    /** Stores the current place for the current rotation, and its share of the screen. */
    public void savePosition() {
        if (layoutParams == null) return;
        int rotation = getRotation();
        // Each rotation keeps its own place, so turning the device does not overwrite the other
        // orientation's place.
        prefs.setX(rotation, layoutParams.x);
        prefs.setY(rotation, layoutParams.y);
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        // The ratios are x / width and y / height: x = 540 on a 1080 px width stores 0.5. A
        // zero-size display skips them rather than divide by zero.
        if (w > 0 && h > 0) {
            prefs.setOverrideWidthRatio(layoutParams.x / (float) w);
            prefs.setOverrideHeightRatio(layoutParams.y / (float) h);
        }
        // The stored place becomes the new reference for positionChanged and for fixed-mode
        // returns.
        savedX = layoutParams.x;
        savedY = layoutParams.y;
        positionChanged = false;
    }

    /** Moves the button back to where it was before the drag (fixed position mode). */
    public static void animatePathTo(FloatingBallController b, boolean animate) {
        // clampAndMove recomputes positionChanged right after this, so it ends false unless
        // clamping moved the button away from savedX/savedY.
        b.positionChanged = false;
        b.clampAndMove((int) b.savedX, (int) b.savedY);
        b.setPositionEditing(false);
    }

    /** Keeps the place the button was dragged to (fixed position mode, confirmed). */
    public static void onPositionChanged(FloatingBallController b) {
        // Storing the place also updates savedX/savedY, so later drags in fixed mode return here.
        b.savePosition();
        b.setPositionEditing(false);
    }

    public void setPositionEditing(boolean editing) {
        positionEditing = editing;
    }

    public void updateLayoutForRotation(int rotation) {
        // The rotation is recorded even before the window exists; only then does the place load.
        layoutMode = rotation;
        if (layoutParams == null) return;
        measureScreen();
        // The place is read for the new rotation and clamped to the current screen size.
        int x = prefs.getX(rotation);
        int y = prefs.getY(rotation);
        clampAndMove(x, y);
        // The clamped place becomes the reference, so fixed mode returns to a place that fits this
        // orientation.
        savedX = layoutParams.x;
        savedY = layoutParams.y;
    }

    public void updateWindowLayout(View view, WindowManager.LayoutParams params) {
        // Does nothing while the window is not attached; layout errors, such as a view that was
        // removed meanwhile, are ignored.
        if (view == null || params == null || !added) return;
        try {
            windowManager.updateViewLayout(view, params);
        } catch (RuntimeException ignored) {
        }
    }

    // Actions.

    /** Runs an item's action for this button, labelled by the gesture's name. */
    public void performItemAction(int fromType, long gestureId, String title, ButtonItem item) {
        // A null item does nothing; otherwise the idle countdown restarts before the action runs.
        if (item == null) return;
        scheduleIdleHide(this, false);
        ActivityPerformActionHelper.performAction(service, fromType, gestureId, title, item, buttonId);
    }

    public String getItemTitle() {
        // The label of this button's long-press item.
        return getItemLabel(actionStore.getLongItem(1, buttonId));
    }

    public static String getItemLabel(ButtonItem item) {
        // Gives an empty label for a missing item or one with action type 0.
        return item == null || item.getActionType() == 0 ? "" : item.getDisplayName();
    }

    public void setRippleVisible(boolean visible) {
        if (longPressRippleEffectView == null) return;
        longPressRippleEffectView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the ripple also resets it.
        if (!visible) longPressRippleEffectView.reset();
    }

    /** The name of the action a long-press swipe would run, shown while the finger is held. */
    public void showFullscreenInfo(String title, boolean show) {
        // The toast appears only for a non-empty title when show is true.
        if (show && title != null && !title.isEmpty()) {
            Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideFullscreenInfo() {
    }

    public void updateNotificationState(boolean vibrate, boolean sound) {
        if (vibrate && ballView != null) ballView.performHapticFeedback(0);
    }

    public void showScreenRecordPanel(String duration, boolean show) {
        // The duration text is updated even when the panel is being hidden.
        if (screenRecorderDuration != null) screenRecorderDuration.setText(duration);
        if (screenRecorderGroup != null) screenRecorderGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Visibility.

    /** Whether a quick menu of this button is open, which holds back gesture actions. */
    public static boolean isViewVisible(FloatingBallController b) {
        // Gives false when no menu layout exists.
        return b.quickMenuLayout != null && b.quickMenuLayout.getVisibility() == View.VISIBLE;
    }

    /** Whether the button is on screen. */
    public static boolean isOwnerActive(FloatingBallController b) {
        // Gives true only while started and while the root view is visible.
        return !b.stopped && b.controlRoot != null && b.controlRoot.getVisibility() == View.VISIBLE;
    }

    public void setFloatingVisible(boolean visible) {
        if (controlRoot == null) return;
        // INVISIBLE keeps the view's size, so the window keeps its place and size while hidden.
        controlRoot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // Showing the button restarts the idle countdown.
        if (visible) scheduleIdleHide(this, false);
    }

    /** Shows or hides the button by its rules: hidden in the chosen apps, shown only in the chosen ones, by orientation. */
    public void updateVisibility(boolean force) {
        // During a timed hide every rule is skipped, so nothing shows the button until the unhide.
        if (controlRoot == null || hiddenTemporarily) return;
        SettingsStore store = prefs.store;
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Only the current orientation's setting counts: in portrait only AutoHideInPortrait is
        // read.
        boolean visible = !(portrait ? store.getBoolean("AutoHideInPortrait", false) : store.getBoolean("AutoHideInLandscape", false));
        String pkg = foregroundPackage;
        // When the foreground app is not known, the app lists are not checked.
        if (visible && pkg != null) {
            Set<String> hideIn = store.getStringSet("AutoHideAppWhiteList", Collections.emptySet());
            Set<String> showIn = store.getStringSet("AutoShowAppWhiteList", Collections.emptySet());
            // With both lists enabled, an app must be absent from the hide list and present in the
            // show list; an app found in both is hidden.
            if (prefs.isPrimaryEnabled() && hideIn.contains(pkg)) visible = false;
            if (prefs.isSecondaryEnabled() && !showIn.contains(pkg)) visible = false;
        }
        // With AutoShowInBTs on, the button hides until a check finds a connected device.
        if (autoShowInBluetooth && !bluetoothDeviceConnected) visible = false;
        // The screen being off hides the button whatever the other rules say.
        setFloatingVisible(visible && !screenOff);
    }

    /** Hides the button for duration ms (HIDE_BUTTON_TEMP), or shows it again. */
    public void toggleHidden(boolean hide, long duration) {
        // An earlier unhide is cancelled, so a new hide restarts the timer.
        handler.removeMessages(MSG_UNHIDE);
        hiddenTemporarily = hide;
        setFloatingVisible(!hide);
        // A hide with a duration of 0 sends no unhide, so the button stays hidden until
        // toggleHidden(false, …) is called.
        if (hide && duration > 0) {
            handler.sendEmptyMessageDelayed(MSG_UNHIDE, duration);
            showHiddenNotification(duration, notificationTarget, true);
        }
    }

    public static void showHiddenNotification(long durationMs, Context context, boolean show) {
        if (show && context != null) {
            // The toast appears only when show is true and a context is given.
            Toast.makeText(context, context.getString(R.string.lec_hide_floating_button), Toast.LENGTH_SHORT).show();
        }
    }

    public void updateNotification(boolean show) {
        if (notifyGroupRoot != null) notifyGroupRoot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideAll(boolean hideButton) {
        // The quick menu and the recorder panel are always closed; the button itself is hidden
        // only when hideButton is true.
        closeQuickMenu(false);
        showScreenRecordPanel("", false);
        if (hideButton) setFloatingVisible(false);
    }

    public void releaseHold(boolean release) {
        // Nothing happens when release is false.
        if (release) {
            longPressed = false;
            setRippleVisible(false);
        }
    }

    public void animateAlpha() {
        // Fades the whole window to the icon opacity over 200 ms.
        if (ballView != null) ballView.animate().alpha(feedbackAlpha).setDuration(200).start();
    }

    /** After IdleTime ms without a touch the button fades to IdleAlpha, when idle mode is on. */
    public static void scheduleIdleHide(FloatingBallController b, boolean immediately) {
        // Each call restores full opacity and restarts the countdown. With idle mode off the
        // button just stays opaque, and immediately = true fades it on the next loop pass.
        b.handler.removeMessages(MSG_IDLE);
        if (b.ballView != null) b.ballView.setAlpha(1f);
        if (b.prefs.store.getBoolean("IdleEnabled", false)) {
            b.handler.sendEmptyMessageDelayed(MSG_IDLE, immediately ? 0 : b.prefs.store.getLong("IdleTime", 3000L));
        }
    }

    public void scheduleAutoHide() {
        scheduleIdleHide(this, false);
    }

    public void cancelAutoHideMessage() {
        handler.removeMessages(MSG_IDLE);
    }

    public void refreshClock() {
        if (iconView != null) iconView.invalidate();
    }

    public void hideClock() {
    }

    // Rotating icons.

    /** Schedules the next icon of a rotating set after the stored interval (IconChangeDuration). */
    public void scheduleIconUpdate(boolean restart) {
        handler.removeMessages(MSG_NEXT_ICON);
        // Only a rotating set (source type 10) cycles, and never while the screen is off; any
        // other icon just cancels the timer.
        if (floatingIcon == null || floatingIcon.sourceType != 10 || screenOff) return;
        // With restart set, the current icon is drawn again before the next change is queued.
        if (restart) applyIcon();
        // Without a stored interval the icon changes every 60000 ms.
        handler.sendEmptyMessageDelayed(MSG_NEXT_ICON, AppEnvironment.multipleIcons().getLong("IconChangeDuration", 60000L));
    }

    public void cancelIconUpdate() {
        handler.removeMessages(MSG_NEXT_ICON);
    }

    /** The set's icons without its key -1 entry, which only the rotating-icons screen shows (to add icons). */
    private static ArrayList<ButtonIcon> rotatingIcons() {
        // The list is fetched again on every call, so changes made on the rotating-icons screen
        // apply at the next change.
        ArrayList<ButtonIcon> icons = AppEnvironment.multipleIcons().getIconList();
        icons.removeIf(icon -> icon.key == -1);
        return icons;
    }

    /** Shows the next icon of the set, or a random other one when RandomChange is on. */
    public void cycleIcon() {
        int count = rotatingIcons().size();
        // With one icon or none the index stays 0.
        if (count <= 1) {
            iconIndex = 0;
        } else if (AppEnvironment.multipleIcons().getBoolean("RandomChange", false)) {
            // The step runs from 1 to count − 1, so a random change always picks a different icon:
            // with count 4, index 2 and nextInt(3) = 1 the result is (2 + 1 + 1) % 4 = 0.
            iconIndex = (iconIndex + 1 + new java.util.Random().nextInt(count - 1)) % count;
        } else {
            iconIndex = (iconIndex + 1) % count;
        }
        applyIcon();
    }

    public void showSticker(Bitmap bitmap) {
        // Replaces the image with the finished bordered bitmap.
        if (iconView != null) iconView.setImageBitmap(bitmap);
    }

    public void showBorderedSticker(Bitmap bitmap) {
        showSticker(bitmap);
    }

    // Bluetooth auto show.

    /** With "AutoShowInBTs" the button shows only while a Bluetooth device is connected. */
    public void scheduleBluetoothCheck(boolean now, boolean force) {
        // now = false waits 1000 ms. Only the A2DP profile is checked, so a device connected on
        // another profile counts as not connected, and a SecurityException also counts as not
        // connected.
        handler.postDelayed(() -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            boolean connected;
            try {
                connected = adapter != null && adapter.isEnabled()
                        && adapter.getProfileConnectionState(android.bluetooth.BluetoothProfile.A2DP) == android.bluetooth.BluetoothProfile.STATE_CONNECTED;
            } catch (SecurityException e) {
                connected = false;
            }
            bluetoothDeviceConnected = connected;
            // The result is stored before visibility is recomputed, since updateVisibility reads
            // it.
            updateVisibility(force);
        }, now ? 0 : 1000);
    }

    // Quick menu.

    public void openMenu(long menuId, String title, boolean animate) {
        // The menu opens as an activity, with fromType 17 and this button's id.
        Intent intent = com.obvania.buttonmaster.ui.ActivityMenu.createIntent(context, 17, menuId, title, buttonId);
        if (intent != null) {
            // The context is a service, so starting an activity needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void showFolderMenu(int fromType, int fromX, int fromY, long menuId, String title, boolean animate,
                               long fromQuickMenuId, int fromPageIndex, int fromItemIndex, int fromFbButtonId) {
        // The same launch as openMenu, but with the caller's fromType and button id.
        Intent intent = com.obvania.buttonmaster.ui.ActivityMenu.createIntent(context, fromType, menuId, title, fromFbButtonId);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void removeMenu(QuickMenu menu) {
        // Closes the menu, forgets it if it is the current one, and hides the menu layout.
        if (menu != null) menu.close(true);
        if (menu == currentMenu) currentMenu = null;
        if (quickMenuLayout != null) quickMenuLayout.setVisibility(View.GONE);
    }

    public void closeQuickMenu(boolean closeAll) {
        // Only the current menu is closed, whatever the closeAll argument.
        if (currentMenu != null) removeMenu(currentMenu);
    }
}
