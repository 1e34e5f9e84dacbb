/*
 * Hides the system bars for this layout and re-hides them when they reappear. Listeners and focus
 * changes reach the static entry points, which post delayed messages to a FullscreenHandler. On
 * API 30 and up, visibility is read from window insets and hiding goes through
 * WindowInsetsController; below that, the legacy system UI visibility flags are used. The handler
 * is created on construction or attach and removed on detach, and the re-hide listeners are wired
 * only while autoHideEnabled is true.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;

import unnamed.AppEnvironment;
import unnamed.FullscreenHandler;
import unnamed.InsetsListener;
import unnamed.SystemUiListener;
import unnamed.WindowFocusListener;

public class AutoFullscreenRelativeLayout extends RelativeLayout {
    // System UI flags that must stay set; tablets only require the status bar hidden
    public static int hideFlags = SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN;
    public FullscreenHandler handler;
    public boolean windowFocused = false;
    /**
     * Reset to 0 when window focus actually changes, and in hideSystemBars when the AppEnvironment
     * check is true.
     */
    public int hideAttempts = 0;
    public InsetsListener insetsListener;
    public final View.OnSystemUiVisibilityChangeListener systemUiListener = new SystemUiListener(1, this);
    public final ViewTreeObserver.OnWindowFocusChangeListener focusListener = new WindowFocusListener(this);
    public boolean autoHideEnabled = false;

    public AutoFullscreenRelativeLayout(Context context) {
        super(context);
        this.initialize();
    }

    public AutoFullscreenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize();
    }

    public AutoFullscreenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize();
    }

    public AutoFullscreenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initialize();
    }

    public final void initialize() {
        Context context = this.getContext();
        // getIdentifier returns 0 when the app defines no is_tablet bool, so the phone flags are
        // kept.
        int resId = context.getResources().getIdentifier(
            "is_tablet", "bool", context.getPackageName()
        );
        boolean isTablet = false;
        if (resId > 0) {
            try {
                isTablet = context.getResources().getBoolean(resId);
            } catch (Resources.NotFoundException e) {
                isTablet = false;
            }
        }
        // After this, a visible navigation bar no longer triggers a re-hide in
        // onSystemUiVisibilityChange.
        if (isTablet) AutoFullscreenRelativeLayout.hideFlags = SYSTEM_UI_FLAG_FULLSCREEN;
        if (null == this.handler)
            this.handler = new FullscreenHandler(this);
        // From a constructor autoHideEnabled is still at its false initial value, so this wiring
        // and first hide then happen through setAutoHidNavigationBarEnabled instead.
        if (this.autoHideEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.setOnApplyWindowInsetsListener(this.getOnApplyWindowInsetsListener());
            } else {
                this.setOnSystemUiVisibilityChangeListener(this.systemUiListener);
            }
            this.scheduleHide();
        }
    }

    /**
     * Creates one InsetsListener on first use and reuses it; detach nulls it, so a fresh one is
     * built after re-attach.
     */
    private OnApplyWindowInsetsListener getOnApplyWindowInsetsListener() {
        if (null != this.insetsListener) return this.insetsListener;
        return this.insetsListener = new InsetsListener(1, this);
    }

    public static void onSystemUiVisibilityChange(AutoFullscreenRelativeLayout layout, int flags) {
        // Re-hides when any required flag is missing; e.g. with both phone flags, a shown
        // navigation bar clears HIDE_NAVIGATION, so the masked value no longer equals hideFlags.
        if ((flags & hideFlags) != hideFlags) layout.scheduleHide();
    }

    public static void onInsetsVisible(AutoFullscreenRelativeLayout layout, WindowInsets insets) {
        // The insets visibility query exists only from API 30, so below that this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean statusBarVisible = insets.isVisible(
                WindowInsets.Type.statusBars()
            );
            boolean navBarVisible = insets.isVisible(
                WindowInsets.Type.navigationBars()
            );
            if (statusBarVisible || navBarVisible) {
                layout.scheduleHide();
            }
        }
    }

    public final void scheduleHide() {
        // Removing first collapses a burst of calls into one pending message 1001, sent 200 ms
        // after the last call.
        this.handler.removeMessages(1001);
        this.handler.sendEmptyMessageDelayed(1001, 200L);
    }

    public static void onWindowFocusChange(AutoFullscreenRelativeLayout layout, boolean hasFocus) {
        // The counter restarts only on a real focus change; repeated callbacks with the same value
        // keep it.
        if (layout.windowFocused != hasFocus) {
            layout.hideAttempts = 0;
        }
        layout.windowFocused = hasFocus;
        layout.scheduleHideCheck();
    }

    public final void scheduleHideCheck() {
        this.handler.removeMessages(1000);
        // The longer 400 ms delay applies when the AppEnvironment check is true, and otherwise 200
        // ms; either way only one message 1000 is pending.
        if (AppEnvironment.lockTouch().isDiabloLaunchSystemUI()) {
            this.handler.sendEmptyMessageDelayed(1000, 400L);
        } else {
            this.handler.sendEmptyMessageDelayed(1000, 200L);
        }
    }

    public final void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // No longer fitting system windows lets content lay out under the bars being hidden.
            this.setFitsSystemWindows(false);
            WindowInsetsController controller = this.getWindowInsetsController();
            if (null != controller) {
                int types = WindowInsets.Type.statusBars() |
                    WindowInsets.Type.navigationBars();
                controller.hide(types);
                // BEHAVIOR_DEFAULT is used from API 31; on API 30 the transient swipe behaviour is
                // set instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_DEFAULT
                    );
                } else {
                    controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    );
                }
            }
        } else {
            // On the legacy path IMMERSIVE keeps the bars hidden during interaction until the user
            // swipes, and the LAYOUT flags keep the content from shifting when bars come and go.
            this.setSystemUiVisibility(
                hideFlags |
                    SYSTEM_UI_FLAG_IMMERSIVE |
                    SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
        // When that check is true, each hide is followed by a fresh check with the counter
        // restarted.
        if (AppEnvironment.lockTouch().isDiabloLaunchSystemUI()) {
            this.hideAttempts = 0;
            this.scheduleHideCheck();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.autoHideEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                this.setOnApplyWindowInsetsListener(this.getOnApplyWindowInsetsListener());
            else
                this.setOnSystemUiVisibilityChangeListener(this.systemUiListener);
        }
        // Detach nulls the handler, so a re-attached view builds a new one here.
        if (null == this.handler)
            this.handler = new FullscreenHandler(this);
        // Focus changes are observed only while attached; detach removes this listener.
        this.getViewTreeObserver().addOnWindowFocusChangeListener(this.focusListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.setOnApplyWindowInsetsListener(null);
            this.insetsListener = null;
        } else {
            this.setOnSystemUiVisibilityChangeListener(null);
        }
        if (null != this.handler) {
            // Dropping all pending messages stops delayed hides and checks from running after
            // detach.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        this.getViewTreeObserver().removeOnWindowFocusChangeListener(this.focusListener);
    }

    /**
     * Enabling wires the listener for this API level, ensures a handler exists and schedules a
     * hide; disabling only unhooks the listener.
     */
    public void setAutoHidNavigationBarEnabled(boolean enabled) {
        this.autoHideEnabled = enabled;
        if (this.autoHideEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.setOnApplyWindowInsetsListener(this.getOnApplyWindowInsetsListener());
            } else {
                this.setOnSystemUiVisibilityChangeListener(this.systemUiListener);
            }
            if (null == this.handler)
                this.handler = new FullscreenHandler(this);
            this.scheduleHide();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.setOnApplyWindowInsetsListener(null);
            } else {
                this.setOnSystemUiVisibilityChangeListener(null);
            }
        }
    }
}
