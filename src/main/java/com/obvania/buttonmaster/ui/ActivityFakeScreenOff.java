/*
 * Shows a full-screen window at zero brightness that passes for a switched-off display until the
 * user unlocks it with a volume key, a double tap or a biometric prompt, as the stored preferences
 * allow. onCreate reads those preferences to add a clock fragment, build the first-visit unlock
 * tips, set up the touch detector and biometric prompt, and register the screen-state and local
 * finish receivers. onStart saves the system screen-off timeout and lowers it to 1, hides the
 * system bars and listens for them reappearing. onPause, cancelAndFinish and a post-stop onStart
 * undo these changes, and once onStop has run the next onStart finishes the activity instead of
 * locking again.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvania.buttonmasterpaid.R;

import java.util.Locale;
import java.util.concurrent.Executor;

import unnamed.BatteryReceiver;
import unnamed.AppPreferences;
import unnamed.ArgumentErrors;
import unnamed.AuthCallback;
import unnamed.BiometricViewModel;
import unnamed.ButtonMasterUtils;
import unnamed.ClassNameUtils;
import unnamed.ClockFragment;
import unnamed.ClockStyle3Fragment;
import unnamed.ClockStyle5Fragment;
import unnamed.ClockStyle6Fragment;
import unnamed.ClockStyle7Fragment;
import unnamed.ClockStyle8Fragment;
import unnamed.ClockStyle9Fragment;
import unnamed.ClockStyleFragment;
import unnamed.DispatchRunnable;
import unnamed.DoubleTapCallback;
import unnamed.FloatingButtonUtils;
import unnamed.FullscreenHandler;
import unnamed.GestureAngleSector;
import unnamed.InsetsListener;
import unnamed.LicensedBaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LockTouchScreenBinding;
import unnamed.Logger2;
import unnamed.ScreenStateReceiver;
import unnamed.SystemUiListener;
import unnamed.TouchListenerAdapter;
import kotlin.reflect.KClass;
import unnamed.ViewModelProviderHelper;

public class ActivityFakeScreenOff extends LicensedBaseActivity {
    /**
     * Class.hashCode is the identity hash of the class object, so this value holds only within one
     * process run and differs between launches.
     */
    public static final int classHashCode = ActivityFakeScreenOff.class.hashCode();

    /**
     * Message code sent to handler by applyLockState, which removes any pending copy first, so at
     * most one of these is queued at a time.
     */
    private static final int MSG_SHOW_FULLSCREEN = 1001;

    /**
     * Set in onStop and never reset here, so any onStart that follows a stop takes the finishing
     * branch instead of locking the screen again.
     */
    public boolean stopped = false;


    /**
     * -1 means there is nothing to restore. onStart stores the timeout it replaced here, and
     * restoreScreenOffTimeout writes it back and resets it to -1, so a second restore call does
     * nothing.
     */
    public int savedScreenOffTimeout = -1;
    /**
     * Read from "ClockEnabled" in onCreate. It decides whether a clock fragment and the tips are
     * added, and it picks the tag returned by getScreenTag.
     */
    public boolean clockEnabled = true;

    /**
     * Created at the end of onCreate and used by applyLockState(false). onDestroy clears its queue
     * and sets it to null.
     */
    public FullscreenHandler handler;

    /**
     * Posted 20 seconds after onCreate, and only in portrait when the tips branch runs.
     */
    public final DispatchRunnable hideTipsTask = new DispatchRunnable(5, this);


    /**
     * Built only when "DoubleTapUnlockEnabled" is true; otherwise it stays null and root_view gets
     * no touch listener.
     */
    public GestureAngleSector doubleTapDetector;
    public final DoubleTapCallback doubleTapCallback = new DoubleTapCallback(5, this);


    /**
     * Kept in the ViewModelStore, so it outlives a configuration change. Its authStarted flag
     * stops a recreated activity from opening a second prompt.
     */
    public BiometricViewModel authViewModel;
    public BiometricPrompt biometricPrompt;

    /**
     * Registered with LocalBroadcastManager for the FINISH_ACTIVITY action in onCreate and
     * unregistered in onDestroy.
     */
    public final BatteryReceiver finishReceiver = new BatteryReceiver(3, this);

    /**
     * Receives the system SCREEN_ON and SCREEN_OFF broadcasts, which must be registered at runtime
     * as done in onCreate.
     */
    public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this);


    @Override
    public final String getScreenTag() {
        // Combines the clock flag and orientation into one of four tags; for example, clock on in
        // landscape gives "FakeScreenOffClockL".
        String tag;
        if (clockEnabled)
            tag = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "FakeScreenOffClockL" : "FakeScreenOffClock";
        else
            tag = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "FakeScreenOffL" : "FakeScreenOff";

        return tag;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key counts as enabled.
        clockEnabled = AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("ClockEnabled", true);

        setContentView(R.layout.act_fake_screen_off);


        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);


        if (clockEnabled) {
            FragmentManager sfm = getSupportFragmentManager();
            FragmentTransaction ft = sfm.beginTransaction();

            // Styles 1 and 2 share ClockStyleFragment and are told apart by the "type" argument.
            // Style 4 or any unlisted value adds no fragment, and the transaction is committed
            // empty.
            int clockStyle = AppPreferences.getFakePowerOffInstance().store.preferences.getInt("ClockStyle", 0);
            switch (clockStyle) {
                case 1:
                case 2:
                    Fragment csf = new ClockStyleFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", clockStyle);
                    csf.setArguments(args);
                    ft.add(R.id.time_group, csf, null);
                    break;
                case 3:
                    ft.add(R.id.time_group, new ClockStyle3Fragment(), null);
                    break;
                case 0:
                    ft.add(R.id.time_group, new ClockFragment(), null);
                    break;
                case 5:
                    ft.add(R.id.time_group, new ClockStyle5Fragment(), null);
                    break;
                case 6:
                    ft.add(R.id.time_group, new ClockStyle6Fragment(), null);
                    break;
                case 7:
                    ft.add(R.id.time_group, new ClockStyle7Fragment(), null);
                    break;
                case 8:
                    ft.add(R.id.time_group, new ClockStyle8Fragment(), null);
                    break;
                case 9:
                    ft.add(R.id.time_group, new ClockStyle9Fragment(), null);
                    break;
            }
            ft.commit();

            // The tips appear while the stored count is 0, 1 or 2, which covers the first three
            // creations with the clock enabled. Each creation still increments the count, and a
            // rotation also creates the activity again.
            long pageViews = AppPreferences.getFakePowerOffInstance().store.preferences.getLong("PageViews", 0L);
            // Unlock tips are only shown for the first few visits
            if(pageViews < 3) {
                // Each enabled method adds a "* " line, and a newline goes only between lines. For
                // example, with biometrics off and volume key and double tap on, the text is two
                // lines.
                String tips = "";
                if (AppPreferences.getFakePowerOffInstance().isBiometricUnlockEnabled()) {
                    tips = String.format(Locale.getDefault(), "* %s", getString(R.string.lec_fake_screen_off_fingerprint_unlock));
                }

                if (AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("VolumeKeyUnlockEnabled", true)) {
                    if (!TextUtils.isEmpty(tips))
                        tips += "\n";
                    tips += String.format(Locale.getDefault(), "* %s", getString(R.string.lec_fake_screen_off_volume_key_unlock));
                }

                if (AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("DoubleTapUnlockEnabled", false)) {
                    if (!TextUtils.isEmpty(tips))
                        tips += "\n";
                    tips += String.format(Locale.getDefault(), "* %s", getString(R.string.lec_fake_screen_off_double_tap_unlock));
                }

                // With all three unlock methods off, the tips view is hidden rather than shown
                // empty.
                if (TextUtils.isEmpty(tips)) {
                    findViewById(R.id.unlock_tips).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.unlock_tips).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.unlock_tips)).setText(tips);
                }

                // The delayed task is posted only in portrait, so in landscape nothing is
                // scheduled for the tips.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    postDelayedIfAlive(20 * 1000, hideTipsTask);
                }
            }

            AppPreferences.getFakePowerOffInstance().store.putLong("PageViews", pageViews + 1);

            ButtonMasterUtils.fadeInView(findViewById(R.id.fake_power_off_root), 1000, null);

            ButtonMasterUtils.fadeInView(findViewById(R.id.locking_txt)
                    , 1000, null);
        }


        // This check does not depend on clockEnabled, so double-tap unlock works with or without
        // the clock.
        if (AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("DoubleTapUnlockEnabled", false)) {
            doubleTapDetector = new GestureAngleSector(this, doubleTapCallback, true);
            findViewById(R.id.root_view).setOnTouchListener(new TouchListenerAdapter(1, this));
        }

        if (AppPreferences.getFakePowerOffInstance().isBiometricUnlockEnabled()) {
            // Does by hand what ViewModelProvider.get does, using the same default key prefix plus
            // the class's qualified name, so every recreation gets the same BiometricViewModel
            // instance.
            ViewModelProviderHelper authProvider = new ViewModelProviderHelper(getViewModelStore(),
                    getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
            KClass authModelClass = ClassNameUtils.getKotlinClass(BiometricViewModel.class);
            String authModelName = authModelClass.getQualifiedName();
            if (authModelName == null) {
                ArgumentErrors.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            authViewModel = (BiometricViewModel) authProvider.get(authModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(authModelName));

            // Authentication callbacks arrive on the main thread, where AuthCallback can touch the
            // activity.
            Executor executor = ContextCompat.getMainExecutor(this);
            AuthCallback callback = new AuthCallback(this);
            biometricPrompt = new BiometricPrompt(this, executor, callback);

            String title = getString(R.string.lec_locking);
            String description = getString(R.string.lec_fake_screen_off_fingerprint_unlock);
            String negativeText = getString(R.string.lec_nv_button_close);
            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setDescription(description)
                    .setNegativeButtonText(negativeText)
                    .build();
            // The flag is set before authenticate, so only the first creation in the ViewModel's
            // lifetime starts a prompt.
            if (!authViewModel.authStarted) {
                authViewModel.authStarted = true;
                biometricPrompt.authenticate(promptInfo);
            }
        }


        // The finish action is listened for only through LocalBroadcastManager, so only senders
        // inside this process can reach finishReceiver.
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction("com.obvania.buttonmasterpaid.ActivityFakeScreenOff.action.FINISH_ACTIVITY");
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, finishFilter);

        if (handler == null)
            handler = new FullscreenHandler(this);
    }

    /**
     * Used by the volume-key unlock. It hides the content, restores the timeout and removes the
     * bar listener that matches the API level. It cancels any running biometric prompt so none
     * outlives the activity, then finishes without an animation.
     */
    public final void cancelAndFinish() {
        hideRootView();
        restoreScreenOffTimeout();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        } else {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
            biometricPrompt = null;
        }

        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Removing every callback and message keeps a queued fullscreen message from running
        // against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        } else {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that case is swallowed.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up and down are consumed only while "VolumeKeyUnlockEnabled" is true (the
        // default). Other keys, or volume keys with the option off, go to the default handling.
        if (AppPreferences.getFakePowerOffInstance().store.preferences.getBoolean("VolumeKeyUnlockEnabled", true) && (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode || KeyEvent.KEYCODE_VOLUME_UP == keyCode)) {
            cancelAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Used from the API 30+ insets listener, since WindowInsets.Type needs API 30. Nothing happens
     * while both bars stay hidden; if either bar shows, a delayed re-hide is scheduled.
     */
    public static void handleWindowInsets(final ActivityFakeScreenOff context, WindowInsets windowInsets) {
        final boolean statusBarVisible = windowInsets.isVisible(WindowInsets.Type.statusBars());
        final boolean navigationBarVisible = windowInsets.isVisible(WindowInsets.Type.navigationBars());

        if (!statusBarVisible && !navigationBarVisible) {
            return;
        }
        context.applyLockState(false);
    }


    /**
     * Listener used below API 30 in place of the insets listener; onStart installs it and the
     * teardown paths remove it.
     */
    public final SystemUiListener systemUiListener = new SystemUiListener(0, this);


    /**
     * If writing the setting throws, the error is logged and the saved value is still cleared, so
     * later calls do not retry.
     */
    public final void restoreScreenOffTimeout() {
        if (savedScreenOffTimeout != -1) {
            try {
                android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT, savedScreenOffTimeout);
            } catch (Exception e) {
                Logger2.error("ActivityFakeScreenOff", e.getMessage());
            }
            savedScreenOffTimeout = -1;
        }
    }

    /**
     * initial is true from onStart and false from the bar-visibility listeners.
     */
    public final void applyLockState(boolean initial) {
        if (initial) {
            ButtonMasterUtils.hideSystemBars(this);
            // From API 31 on, apps may not send ACTION_CLOSE_SYSTEM_DIALOGS, so it is sent only on
            // older versions.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
                sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }
            return;
        }
        // Re-apply full screen shortly after the system bars appeared
        handler.removeMessages(MSG_SHOW_FULLSCREEN);
        // The message is removed before it is sent again, so a burst of inset changes yields one
        // message 200 after the last change.
        handler.sendEmptyMessageDelayed(MSG_SHOW_FULLSCREEN, 200);
    }


    @Override
    public final void onStart() {
        super.onStart();

        Window window = getWindow();

        // This teardown clears the pre-R visibility listener on every API level, not only below R.
        if (stopped) {
            hideRootView();
            restoreScreenOffTimeout();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
            }
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
            finish();
            return;
        }

        // Shorten the system screen-off timeout while this screen is shown; the original value is kept for restoring
        try {
            int currentScreenOffTimeout = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT);
            // A value of 1 means an earlier lock already lowered the timeout, so the real value is
            // taken from the "ScreenOffTimeout" preference instead of saving 1. Example: the
            // system value is 30000, so 30000 is saved and stored and the system gets 1; a later
            // onStart reads 1 and reloads 30000.
            if (currentScreenOffTimeout != 1) {
                savedScreenOffTimeout = currentScreenOffTimeout;
                AppPreferences.getFakePowerOffInstance().store.putInt(currentScreenOffTimeout, "ScreenOffTimeout");
                android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT, 1);
            } else {
                int saved = AppPreferences.getFakePowerOffInstance().store.preferences.getInt("ScreenOffTimeout", -1);
                if (saved != -1)
                    savedScreenOffTimeout = saved;
            }
        } catch (Exception e) {
            Logger2.error("ActivityFakeScreenOff", e.getMessage());
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // 0 is the bottom of the 0 to 1 brightness range and overrides the user's brightness while
        // this window is shown.
        attributes.screenBrightness = 0;
        window.setAttributes(attributes);


        applyLockState(true);

        // API 30+ detects bar visibility through insets; older versions use the deprecated
        // system-UI visibility callback.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(0, this));
        } else {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(systemUiListener);
        }

        // Called with false here; onPause passes true only when the activity is finishing.
        FloatingButtonUtils.updateAllFloatingButtons(this, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Makes the next onStart finish the activity instead of locking again.
        stopped = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Every pause undoes the lock: it hides the content, returns the system timeout and drops
        // the bar listeners.
        hideRootView();
        restoreScreenOffTimeout();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
        }
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);

        if (isFinishing())
            FloatingButtonUtils.updateAllFloatingButtons(this, true);
    }

    @Override
    public final void finish() {
        // Passing 0 for both animations makes the activity close without a transition.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public final void hideRootView() {
        // Resets both visibility and alpha, so the content is fully transparent as well as
        // invisible.
        findViewById(R.id.fake_power_off_root).setVisibility(View.INVISIBLE);
        findViewById(R.id.fake_power_off_root).setAlpha(0);
    }
}
