/*
 * An Android activity that lets the user switch two proximity-sensor air gestures on and off, one
 * for screen-off and one for screen-on, and set the action each one runs. onCreate builds the view
 * binding and then calls updateScreenOnViews, updateScreenOffViews and updateSettingsGroups, which
 * rebuild every row from AppSettings. The turnOn and turnOff methods write the gesture preference,
 * start ServiceProximitySensor when needed, and call those same refresh methods. The two
 * requesting flags carry a pending phone-state permission request over to
 * onRequestPermissionsResult and onResume. One main-thread Handler and one AirGestureAnimator
 * drive the demo animation for both gestures.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AccessibilityChecker;
import unnamed.ActionItemClickListener;
import unnamed.ButtonActionStore;
import unnamed.AirGestureCallback;
import unnamed.AirGestureClickListener;
import unnamed.AirGestureAnimator;
import unnamed.AirGestureSettingsBinding;
import unnamed.AppSettings;
import unnamed.LicensedBaseActivity;
import unnamed.ViewFinder;
import unnamed.CardItemBinding;
import unnamed.AlertDialogFragment;
import unnamed.Errors;
import unnamed.DialogClickAction;
import unnamed.MultiTaskHandler;
import unnamed.FeatureTipBinding;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatStore;
import unnamed.ListItemBinding;
import unnamed.OptionItemBinding;
import unnamed.PermissionChecker;
import unnamed.PositiveButtonListener;
import unnamed.ResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SettingsStore;
import unnamed.SwitchClickListener;
import unnamed.ThemeColors;
import unnamed.ButtonMasterUtils;

/**
 * Every method below reads binding, so none of them may run before onCreate has finished building
 * it. The three overrides at the end only return fixed values or views to LicensedBaseActivity.
 */
public class ActivityAirGestureSettings extends LicensedBaseActivity {
    // Animation frames of the screen-on gesture demo
    public static final int[] SCREEN_ON_FRAMES = {R.drawable.air_gesture_screen_on_idle, R.drawable.air_gesture_screen_on_in,
            R.drawable.air_gesture_screen_on_out, R.drawable.air_gesture_screen_on_in,
            R.drawable.air_gesture_screen_on_in_hold, R.drawable.air_gesture_excute_action};
    // Animation frames of the screen-off gesture demo
    public static final int[] SCREEN_OFF_FRAMES = {R.drawable.air_gesture_screen_off_idle, R.drawable.air_gesture_screen_off_in,
            R.drawable.air_gesture_screen_off_out, R.drawable.air_gesture_screen_off_in,
            R.drawable.air_gesture_screen_off_in_hold, R.drawable.air_gesture_excute_action};
    /**
     * Assigned once in onCreate, and only after every required child view has been found. Until
     * then it is null, and any update or permission method would throw on it.
     */
    public AirGestureSettingsBinding binding;
    /**
     * Set while a phone-state permission request made for the screen-on phone-call option is
     * pending. onRequestPermissionsResult and onResume read it to decide whether to apply the
     * result to the screen-on toggle and the "LockInCallState" preference.
     */
    public boolean requestingLockInCallPermission;
    /**
     * The screen-off counterpart of requestingLockInCallPermission. It routes a pending permission
     * result to the screen-off phone-call toggle and the "ScreenOffInCallState" preference. It is
     * only checked when the lock flag is not set.
     */
    public boolean requestingScreenOffInCallPermission;
    /**
     * Registered at field initialisation, so registration happens before the activity reaches
     * STARTED, as registerForActivityResult requires. All three launchers use ResultContract(2);
     * only the AirGestureCallback selector differs: 2 here, 3 and 4 below.
     */
    public final ActivityResultLauncher screenOffActionLauncher = registerForActivityResult(new ResultContract(2), new AirGestureCallback(this, 2));
    public final ActivityResultLauncher screenOnActionLauncher = registerForActivityResult(new ResultContract(2), new AirGestureCallback(this, 3));
    /**
     * Launched by openStopInAppsPicker. Its result goes to AirGestureCallback with selector 4.
     */
    public final ActivityResultLauncher stopInAppsLauncher = registerForActivityResult(new ResultContract(2), new AirGestureCallback(this, 4));
    /**
     * When onResume finds this set, it clears it and posts an AirGestureAnimator with selector 0
     * after 500 ms. The flag is consumed once per resume.
     */
    public boolean pendingRefresh = false;
    /** The stop-in-apps picker is open. */
    public boolean isLaunchPending;
    /**
     * One shared instance, attached again to the stop-in-apps toggle every time
     * updateScreenOnViews runs the enabled branch.
     */
    public final SwitchClickListener stopInAppsClickListener = new SwitchClickListener(1, this);
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread. onDestroy clears
     * every callback and message posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Public counter starting at 0. The tip methods accept steps 0 to 5, and each frame array
     * holds six entries.
     */
    public int animationStep = 0;
    /**
     * One runnable is shared by both gestures. Each enabled refresh removes it before posting it
     * again, so at most one delayed post is pending from those paths. Each disabled refresh
     * removes it only when the other gesture is also off.
     */
    public final AirGestureAnimator animationRunnable = new AirGestureAnimator(this, 1);
    /**
     * The single-entry array passed to every PermissionChecker.hasPermissions call in this class.
     * One permission covers both phone-call options.
     */
    public final String[] phoneStatePermissions = {"android.permission.READ_PHONE_STATE"};
    /**
     * Filled in onCreate from the default proximity sensor. It stays false when there is no
     * SensorManager or no proximity sensor, and it selects which feature-tip text is shown.
     */
    public boolean hasWakeUpProximitySensor = false;
    /**
     * Reset to false in onCreate. While false, the phone-call row, the stop-in-apps row and the
     * permissions and testing cards stay hidden, and the all-settings button is shown whenever a
     * gesture is on. While true the reverse holds.
     */
    public boolean showAllSettings = false;

    /**
     * Disables the screen-off gesture: it unchecks the row, stores false, nudges the service and
     * redraws. It is safe to call when already off; only the toast is skipped then.
     */
    public final void turnOffScreenOffGesture() {
        // The toast appears only on a real on-to-off change. It reads the toggle before it is
        // forced unchecked on the next line.
        if (((MySwitchButton) ((ListItemBinding) binding.screenOffGestureTypeGroup).toggle).isChecked()) {
            ButtonMasterUtils.showShortToast(this, getString(R.string.lec_function_turn_off, getString(R.string.lec_gesture_screen_off)));
        }
        ((MySwitchButton) ((ListItemBinding) binding.screenOffGestureTypeGroup).toggle).setChecked(false);
        // The preference is written before updateScreenOffViews runs, because that method rebuilds
        // the row from AppSettings and not from the toggle state.
        AppSettings.current.prefs.putBoolean("AirGestureScreenOffEnabled", false);
        // startService is called here only when the service is already running. When it is not
        // running, turning a gesture off starts nothing.
        if (ServiceProximitySensor.running) {
            ServiceProximitySensor.startService(this);
        }
        // Rows are refreshed first, then the card groups, since updateSettingsGroups depends on
        // whether either gesture is still enabled.
        updateScreenOffViews();
        updateSettingsGroups();
    }

    /**
     * Mirror of turnOffScreenOffGesture for the screen-on gesture and its
     * "AirGestureScreenOnEnabled" preference.
     */
    public final void turnOffScreenOnGesture() {
        if (((MySwitchButton) ((ListItemBinding) binding.screenOnGestureTypeGroup).toggle).isChecked()) {
            ButtonMasterUtils.showShortToast(this, getString(R.string.lec_function_turn_off, getString(R.string.lec_gesture_screen_on)));
        }
        ((MySwitchButton) ((ListItemBinding) binding.screenOnGestureTypeGroup).toggle).setChecked(false);
        // Written before updateScreenOnViews, which reads isAirGestureScreenOnEnabled from
        // AppSettings to choose between the expanded and collapsed layout.
        AppSettings.current.prefs.putBoolean("AirGestureScreenOnEnabled", false);
        if (ServiceProximitySensor.running) {
            ServiceProximitySensor.startService(this);
        }
        updateScreenOnViews();
        updateSettingsGroups();
    }

    /**
     * Enables the screen-off gesture unless either smart-flip-cover option is on. In that case
     * nothing is changed yet, and a conflict dialog is shown instead.
     */
    public final void turnOnScreenOffGesture() {
        AppSettings settings = AppSettings.current;
        // Both flip-cover checks must be false to proceed. If either one is on, control falls
        // through to the dialog below.
        if (!settings.isFlipCoverLockEnabled() && !settings.isFlipCoverWakeEnabled()) {
            // The toast and the rating check happen only when the toggle was unchecked, so
            // repeated calls while already on stay silent.
            if (!((MySwitchButton) ((ListItemBinding) binding.screenOffGestureTypeGroup).toggle).isChecked()) {
                ButtonMasterUtils.showShortToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_gesture_screen_off)));
                ActivityMainPage.checkRatingEligibility(this, true);
            }
            ((MySwitchButton) ((ListItemBinding) binding.screenOffGestureTypeGroup).toggle).setChecked(true);
            settings.prefs.putBoolean("AirGestureScreenOffEnabled", true);
            // The service is started only when it is not yet running. This is the opposite
            // condition from the turn-off methods, which call startService only when it is
            // running.
            if (!ServiceProximitySensor.running) {
                ServiceProximitySensor.startService(this);
            }
            updateScreenOffViews();
            updateSettingsGroups();
            return;
        }
        // Air gesture conflicts with the smart flip cover feature
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setMessage(getString(R.string.lec_function_conflict, getString(R.string.lec_title_air_gesture),
                getString(R.string.lec_smart_flip_cover)));
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose yes or
        // no.
        dialog.setCancelable(false);
        // The no button gets DialogClickAction(21). The yes button gets AirGestureCallback with
        // selector 1 here and selector 0 in the screen-on method.
        dialog.setNegativeButton(android.R.string.no, new DialogClickAction(21));
        dialog.setPositiveButton(android.R.string.yes, (PositiveButtonListener) new AirGestureCallback(this, 1), true);
        dialog.show(getSupportFragmentManager(), "functions conflict dialog");
    }

    /**
     * Same flow as turnOnScreenOffGesture for the screen-on gesture, plus an accessibility refresh
     * when the service is newly started and stop-in-apps is on.
     */
    public final void turnOnScreenOnGesture() {
        AppSettings settings = AppSettings.current;
        if (!settings.isFlipCoverLockEnabled() && !settings.isFlipCoverWakeEnabled()) {
            if (!((MySwitchButton) ((ListItemBinding) binding.screenOnGestureTypeGroup).toggle).isChecked()) {
                ButtonMasterUtils.showShortToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_gesture_screen_on)));
                ActivityMainPage.checkRatingEligibility(this, true);
            }
            ((MySwitchButton) ((ListItemBinding) binding.screenOnGestureTypeGroup).toggle).setChecked(true);
            settings.prefs.putBoolean("AirGestureScreenOnEnabled", true);
            // The stop-in-apps check sits inside the not-running branch, so
            // AccessibilityChecker.refresh runs only when this call actually starts the service.
            if (!ServiceProximitySensor.running) {
                ServiceProximitySensor.startService(this);
                if (AppSettings.airGesture().isScreenOnStopInAppsEnabled()) {
                    boolean accessibilityRunning = ServiceAppAccessibility.serviceRunning;
                    AccessibilityChecker.refresh();
                }
            }
            updateScreenOnViews();
            updateSettingsGroups();
            return;
        }
        // Air gesture conflicts with the smart flip cover feature
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setMessage(getString(R.string.lec_function_conflict, getString(R.string.lec_title_air_gesture),
                getString(R.string.lec_smart_flip_cover)));
        dialog.setCancelable(false);
        dialog.setNegativeButton(android.R.string.no, new DialogClickAction(21));
        // Selector 0 marks the screen-on conflict. The screen-off method passes 1 to the same
        // callback class.
        dialog.setPositiveButton(android.R.string.yes, (PositiveButtonListener) new AirGestureCallback(this, 0), true);
        dialog.show(getSupportFragmentManager(), "functions conflict dialog");
    }

    /**
     * Rebuilds the whole screen-off section from AppSettings. When enabled, it shows a two-line
     * gesture row, the animation, the action row and the phone-call option. Otherwise it collapses
     * to one line and hides the rest.
     */
    public final void updateScreenOffViews() {
        View toggle = (MySwitchButton) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).toggle;
        boolean unchecked = false;
        // These first steps run in both branches: the toggle is always shown, blocked, and sent to
        // AirGestureClickListener selector 7.
        toggle.setVisibility(View.VISIBLE);
        ((MySwitchButton) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).toggle).setToggleBlocked(true);
        ((MySwitchButton) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).toggle).setOnClickListener(new AirGestureClickListener(this, 7));
        ((ListItemBinding) this.binding.screenOffGestureTypeGroup).title.setText(R.string.lec_gesture_screen_off);
        ((ImageView) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).icon).setImageResource(R.drawable.ic_wave_hand_24);
        AppSettings settings = AppSettings.current;
        boolean enabled = settings.isAirGestureScreenOffEnabled();
        AirGestureSettingsBinding binding = this.binding;
        AirGestureAnimator animationRunnable = this.animationRunnable;
        Handler handler = this.handler;
        // Holds View.GONE for the phone-call row's visibility when showAllSettings is false.
        int hidden = View.GONE;
        // Enabled branch: the row height becomes list_item_height_2_line to fit the tip summary
        // below the title.
        if (enabled) {
            ((ListItemBinding) binding.screenOffGestureTypeGroup).root.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.list_item_height_2_line));
            ((MySwitchButton) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).toggle).setChecked(true);
            // CENTER_VERTICAL is dropped so the text group no longer centres in the taller row.
            // setLayoutParams is then called again to apply the change.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).textGroup)
                    .getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).textGroup).setLayoutParams(layoutParams);
            ((RelativeLayout) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).extraGroup).setVisibility(View.VISIBLE);
            ((RelativeLayout) this.binding.screenOffGestureAnimationGroup).setVisibility(View.VISIBLE);
            ((ListItemBinding) this.binding.screenOffActionTypeGroup).root.setVisibility(View.VISIBLE);
            // A fresh ButtonActionStore read on each refresh. The item is captured by the
            // action-row click listener set further down.
            ButtonItem item = new ButtonActionStore(this).getAirGestureScreenOffItem();
            ((ListItemBinding) this.binding.screenOffGestureTypeGroup).clickArea.setOnClickListener(new AirGestureClickListener(this, 8));
            ((ListItemBinding) this.binding.screenOffActionTypeGroup).title.setText(R.string.lec_execute_action);
            ((ImageView) ((ListItemBinding) this.binding.screenOffActionTypeGroup).icon).setImageResource(R.drawable.ic_execute_24);
            ((ImageView) ((ListItemBinding) this.binding.screenOffActionTypeGroup).endIcon).setVisibility(View.GONE);
            // An unset action shows the "not set" text. Otherwise the summary depends on the
            // action type.
            if (item.isNotSet()) {
                ((TextView) ((ListItemBinding) this.binding.screenOffActionTypeGroup).summary).setText(R.string.lec_action_not_set);
            } else {
                int actionType = item.getActionType();
                AirGestureSettingsBinding currentBinding = this.binding;
                // Types 31 and 78 are formatted as "<label> (<target>)" with the default locale.
                // For example, type 31 with target name T gives the lec_open_website text, a
                // space, and "(T)". Any other type shows getDisplayName().
                if (actionType == 31) {
                    ((TextView) ((ListItemBinding) currentBinding.screenOffActionTypeGroup).summary)
                            .setText(String.format(Locale.getDefault(), "%1$s (%2$s)",
                            getString(R.string.lec_open_website), item.getTargetName()));
                } else if (item.getActionType() == 78) {
                    ((TextView) ((ListItemBinding) currentBinding.screenOffActionTypeGroup).summary)
                            .setText(String.format(Locale.getDefault(), "%1$s (%2$s)",
                            getString(R.string.lec_open_file), item.getTargetName()));
                } else {
                    ((TextView) ((ListItemBinding) currentBinding.screenOffActionTypeGroup).summary).setText(item.getDisplayName());
                }
            }
            ((ListItemBinding) this.binding.screenOffActionTypeGroup).clickArea.setOnClickListener(new ActionItemClickListener(this, item, 1));
            // The tip text starts again from step 0 each time the section is rebuilt.
            showScreenOffTip(0);
            // Remove first, then post after 1000 ms, so repeated refreshes, or both sections
            // refreshing, leave a single pending animation post.
            handler.removeCallbacks(animationRunnable);
            handler.postDelayed(animationRunnable, 1000L);
            ((RelativeLayout) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).root).setVisibility(showAllSettings ? View.VISIBLE : hidden);
            ((ImageView) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).icon).setImageResource(R.drawable.ic_call_24);
            ((TextView) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).title).setText(R.string.lec_keep_running_during_phone_call);
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).toggle)
                    .setChecked(AppSettings.airGesture().settings.preferences.getBoolean("ScreenOffInCallState", true)
                            || PermissionChecker.hasPermissions(phoneStatePermissions) ? true : unchecked);
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).toggle).setToggleBlocked(true);
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).toggle).setOnClickListener(new AirGestureClickListener(this, 9));
            // Returning here skips the collapse code below. The enabled branch ends once the
            // phone-call toggle is set.
            return;
        }
        ((ListItemBinding) binding.screenOffGestureTypeGroup).root.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.list_item_height_1_line));
        ((MySwitchButton) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).toggle).setChecked(false);
        ((RelativeLayout.LayoutParams) ((RelativeLayout) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).textGroup).getLayoutParams())
                .addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        ((RelativeLayout) ((ListItemBinding) this.binding.screenOffGestureTypeGroup).extraGroup).setVisibility(View.GONE);
        ((RelativeLayout) this.binding.screenOffGestureAnimationGroup).setVisibility(View.GONE);
        ((ListItemBinding) this.binding.screenOffActionTypeGroup).root.setVisibility(View.GONE);
        // The animator is shared with the screen-on section, so it is stopped only when screen-on
        // is off as well.
        if (!settings.isAirGestureScreenOnEnabled()) {
            handler.removeCallbacks(animationRunnable);
        }
        ((RelativeLayout) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).root).setVisibility(View.GONE);
    }

    /**
     * Screen-on counterpart of updateScreenOffViews. It also manages the stop-in-apps row, whose
     * toggle reflects both the preference and the accessibility service state.
     */
    public final void updateScreenOnViews() {
        ((MySwitchButton) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).toggle).setVisibility(View.VISIBLE);
        ((MySwitchButton) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).toggle).setToggleBlocked(true);
        ((MySwitchButton) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).toggle).setOnClickListener(new AirGestureClickListener(this, 0));
        ((ListItemBinding) this.binding.screenOnGestureTypeGroup).title.setText(R.string.lec_gesture_screen_on);
        ((ImageView) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).icon).setImageResource(R.drawable.ic_wave_hand_24);
        AppSettings settings = AppSettings.current;
        boolean enabled = settings.isAirGestureScreenOnEnabled();
        AirGestureSettingsBinding binding = this.binding;
        AirGestureAnimator animationRunnable = this.animationRunnable;
        Handler handler = this.handler;
        // Enabled branch: two-line row, CENTER_VERTICAL removed from the text group, and the extra
        // group, animation and action row made visible.
        if (enabled) {
            ((ListItemBinding) binding.screenOnGestureTypeGroup).root.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.list_item_height_2_line));
            ((MySwitchButton) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).toggle).setChecked(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).textGroup)
                    .getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).textGroup).setLayoutParams(layoutParams);
            ((RelativeLayout) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).extraGroup).setVisibility(View.VISIBLE);
            ((RelativeLayout) this.binding.screenOnGestureAnimationGroup).setVisibility(View.VISIBLE);
            ((ListItemBinding) this.binding.screenOnActionTypeGroup).root.setVisibility(View.VISIBLE);
            // Read fresh on each refresh. Its click listener uses selector 0, where the screen-off
            // section uses 1.
            ButtonItem item = new ButtonActionStore(this).getAirGestureScreenOnItem();
            ((ListItemBinding) this.binding.screenOnGestureTypeGroup).clickArea.setOnClickListener(new AirGestureClickListener(this, 1));
            ((ListItemBinding) this.binding.screenOnActionTypeGroup).title.setText(R.string.lec_execute_action);
            ((ImageView) ((ListItemBinding) this.binding.screenOnActionTypeGroup).icon).setImageResource(R.drawable.ic_execute_24);
            ((ImageView) ((ListItemBinding) this.binding.screenOnActionTypeGroup).endIcon).setVisibility(View.GONE);
            ((ListItemBinding) this.binding.screenOnActionTypeGroup).clickArea.setOnClickListener(new ActionItemClickListener(this, item, 0));
            // Same summary rule as the screen-off row: "not set", a formatted label for types 31
            // and 78, or the item's display name.
            if (item.isNotSet()) {
                ((TextView) ((ListItemBinding) this.binding.screenOnActionTypeGroup).summary).setText(R.string.lec_action_not_set);
            } else {
                int actionType = item.getActionType();
                AirGestureSettingsBinding currentBinding = this.binding;
                if (actionType == 31) {
                    ((TextView) ((ListItemBinding) currentBinding.screenOnActionTypeGroup).summary)
                            .setText(String.format(Locale.getDefault(), "%1$s (%2$s)",
                            getString(R.string.lec_open_website), item.getTargetName()));
                } else if (item.getActionType() == 78) {
                    ((TextView) ((ListItemBinding) currentBinding.screenOnActionTypeGroup).summary)
                            .setText(String.format(Locale.getDefault(), "%1$s (%2$s)",
                            getString(R.string.lec_open_file), item.getTargetName()));
                } else {
                    ((TextView) ((ListItemBinding) currentBinding.screenOnActionTypeGroup).summary).setText(item.getDisplayName());
                }
            }
            // Resets the tip to step 0 and restarts the shared animator with a 1000 ms delay,
            // removing any earlier post first.
            showScreenOnTip(0);
            handler.removeCallbacks(animationRunnable);
            handler.postDelayed(animationRunnable, 1000L);
            ((RelativeLayout) ((OptionItemBinding) this.binding.screenOnPhoneCallGroup).root).setVisibility(showAllSettings ? View.VISIBLE : View.GONE);
            ((ImageView) ((OptionItemBinding) this.binding.screenOnPhoneCallGroup).icon).setImageResource(R.drawable.ic_call_24);
            ((TextView) ((OptionItemBinding) this.binding.screenOnPhoneCallGroup).title).setText(R.string.lec_keep_running_during_phone_call);
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnPhoneCallGroup).toggle)
                    .setChecked(AppSettings.airGesture().settings.preferences.getBoolean("LockInCallState", true)
                            || PermissionChecker.hasPermissions(phoneStatePermissions));
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnPhoneCallGroup).toggle).setToggleBlocked(true);
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnPhoneCallGroup).toggle).setOnClickListener(new AirGestureClickListener(this, 2));
            ((RelativeLayout) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).root).setVisibility(showAllSettings ? View.VISIBLE : View.GONE);
            ((ImageView) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).icon).setImageResource(R.drawable.ic_stop_in_apps_24);
            ((TextView) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).title).setText(R.string.lec_feature_stop_in_apps);
            // The stop-in-apps toggle is checked, and its action button shown, only when the
            // preference is on and the accessibility service is both enabled and running. For
            // example, preference on but service stopped gives unchecked with the button hidden.
            if (AppSettings.airGesture().isScreenOnStopInAppsEnabled()) {
                boolean accessibilityRunning = ServiceAppAccessibility.serviceRunning;
                if (AccessibilityChecker.isServiceEnabled(true) && ServiceAppAccessibility.serviceRunning) {
                    ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).toggle).setChecked(true);
                    ((MaterialButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).actionButton).setVisibility(View.VISIBLE);
                } else {
                    ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).toggle).setChecked(false);
                    ((MaterialButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).actionButton).setVisibility(View.GONE);
                }
            } else {
                ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).toggle).setChecked(false);
                ((MaterialButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).actionButton).setVisibility(View.GONE);
            }
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).toggle).setToggleBlocked(true);
            ((MySwitchButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).toggle).setOnClickListener(stopInAppsClickListener);
            ((MaterialButton) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).actionButton).setOnClickListener(new AirGestureClickListener(this, 3));
            // The remaining lines collapse the section to one line and run only when the screen-on
            // gesture is disabled.
            return;
        }
        ((ListItemBinding) binding.screenOnGestureTypeGroup).root.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.list_item_height_1_line));
        ((MySwitchButton) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).toggle).setChecked(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).textGroup)
                .getLayoutParams();
        // CENTER_VERTICAL is restored so the single-line title centres in the shorter row.
        // setLayoutParams applies the change.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        ((RelativeLayout) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).textGroup).setLayoutParams(layoutParams);
        ((RelativeLayout) ((ListItemBinding) this.binding.screenOnGestureTypeGroup).extraGroup).setVisibility(View.GONE);
        ((RelativeLayout) this.binding.screenOnGestureAnimationGroup).setVisibility(View.GONE);
        ((ListItemBinding) this.binding.screenOnActionTypeGroup).root.setVisibility(View.GONE);
        // The screen-off section shares this animator, so it keeps running while that gesture is
        // still enabled.
        if (!settings.isAirGestureScreenOffEnabled()) {
            handler.removeCallbacks(animationRunnable);
        }
        ((RelativeLayout) ((OptionItemBinding) this.binding.screenOnPhoneCallGroup).root).setVisibility(View.GONE);
        ((RelativeLayout) ((OptionItemBinding) this.binding.screenOnStopInAppsGroup).root).setVisibility(View.GONE);
    }

    /**
     * Opens ActivityAppPicker with type 2 and the given edit flag, passing along the apps already
     * stored for stop-in-apps. The result is delivered through stopInAppsLauncher.
     */
    public final void openStopInAppsPicker(boolean editMode) {
        if (isLaunchPending) {
            return;
        }
        // Returns null before any app list has been saved. In that case the selectedList extra is
        // simply left out.
        Set stringSet = AppSettings.airGesture().settings.preferences.getStringSet("AirGestureScreenOnStopInApps", null);
        Intent intent = new Intent(this, ActivityAppPicker.class);
        intent.putExtra("type", 2);
        intent.putExtra("editMode", editMode);
        // putStringArrayListExtra needs an ArrayList, so the stored Set is copied into one. Its
        // order follows the set's iteration order.
        if (stringSet != null) {
            intent.putStringArrayListExtra("selectedList", new ArrayList<>((Collection) stringSet));
        }
        stopInAppsLauncher.launch(intent);
    }

    /**
     * Sets the screen-off row summary to tip text for the given demo step and hides the row's end
     * icon.
     */
    public final void showScreenOffTip(int step) {
        int tipRes = R.string.lec_air_gesture_tip_0;
        // Steps 1 to 5 select tip_1 to tip_5. Step 0, negative values and values above 5 all leave
        // tip_0.
        if (step != 0) {
            if (step == 1) {
                tipRes = R.string.lec_air_gesture_tip_1;
            } else if (step == 2) {
                tipRes = R.string.lec_air_gesture_tip_2;
            } else if (step == 3) {
                tipRes = R.string.lec_air_gesture_tip_3;
            } else if (step == 4) {
                tipRes = R.string.lec_air_gesture_tip_4;
            } else if (step == 5) {
                tipRes = R.string.lec_air_gesture_tip_5;
            }
        }
        // Every tip gets the same five arguments in this order: in, out, in, hold, execute action.
        // Each template chooses which placeholders to use, and the result is parsed as HTML, so
        // templates may carry markup such as bold text.
        Spanned spanned = Html.fromHtml(getString(tipRes, getString(R.string.lec_air_gesture_type_in),
                getString(R.string.lec_air_gesture_type_out), getString(R.string.lec_air_gesture_type_in),
                getString(R.string.lec_air_gesture_type_hold), getString(R.string.lec_execute_action)));
        ((TextView) ((ListItemBinding) binding.screenOffGestureTypeGroup).summary).setText(spanned);
        ((ImageView) ((ListItemBinding) binding.screenOffGestureTypeGroup).endIcon).setVisibility(View.GONE);
    }

    /**
     * Same step-to-tip mapping as showScreenOffTip, with values outside 1 to 5 giving tip_0. The
     * result is written into the screen-on row.
     */
    public final void showScreenOnTip(int step) {
        int tipRes = R.string.lec_air_gesture_tip_0;
        if (step != 0) {
            if (step == 1) {
                tipRes = R.string.lec_air_gesture_tip_1;
            } else if (step == 2) {
                tipRes = R.string.lec_air_gesture_tip_2;
            } else if (step == 3) {
                tipRes = R.string.lec_air_gesture_tip_3;
            } else if (step == 4) {
                tipRes = R.string.lec_air_gesture_tip_4;
            } else if (step == 5) {
                tipRes = R.string.lec_air_gesture_tip_5;
            }
        }
        Spanned spanned = Html.fromHtml(getString(tipRes, getString(R.string.lec_air_gesture_type_in),
                getString(R.string.lec_air_gesture_type_out), getString(R.string.lec_air_gesture_type_in),
                getString(R.string.lec_air_gesture_type_hold), getString(R.string.lec_execute_action)));
        ((TextView) ((ListItemBinding) binding.screenOnGestureTypeGroup).summary).setText(spanned);
        ((ImageView) ((ListItemBinding) binding.screenOnGestureTypeGroup).endIcon).setVisibility(View.GONE);
    }

    /**
     * Sets the visibility of the permissions card, the testing card and the all-settings button
     * from the two gesture preferences and showAllSettings.
     */
    public final void updateSettingsGroups() {
        AppSettings settings = AppSettings.current;
        boolean screenOnEnabled = settings.isAirGestureScreenOnEnabled();
        int visible = View.VISIBLE;
        int anyEnabled;
        // anyEnabled is 1 when at least one gesture is on and 0 when both are off.
        if (!screenOnEnabled && !settings.isAirGestureScreenOffEnabled()) {
            anyEnabled = 0;
        } else {
            anyEnabled = 1;
        }
        // For example, screen-on enabled with showAllSettings false hides both cards and shows the
        // all-settings button. After showAllSettings becomes true, the cards show and the button
        // hides. With both gestures off, all three stay hidden whatever the flag is.
        if (anyEnabled != 0 && showAllSettings) {
            ((RelativeLayout) ((CardItemBinding) binding.permissionsGroup).container).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((CardItemBinding) binding.testingModeGroup).container).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) ((CardItemBinding) binding.permissionsGroup).container).setVisibility(View.GONE);
            ((RelativeLayout) ((CardItemBinding) binding.testingModeGroup).container).setVisibility(View.GONE);
        }
        ((RelativeLayout) binding.allSettingsGroup).setVisibility(anyEnabled == 0 || showAllSettings ? View.GONE : visible);
    }

    /**
     * Hands lunaGroup to LicensedBaseActivity as the view group it asks for.
     */
    @Override
    public final ViewGroup getPlaceholderView() {
        return (RelativeLayout) binding.lunaGroup;
    }

    /**
     * Fixed tag "AirGesture", returned to the base class for this screen.
     */
    @Override
    public final String getScreenTag() {
        return "AirGesture";
    }

    /**
     * Always true for this activity.
     */
    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    /**
     * Inflates the layout, checks that every required child exists, builds the binding, reads the
     * proximity sensor, fills in the static cards and listeners, and performs the first refresh.
     * If any required view is missing, it raises an error naming that view.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached. setContentView attaches the root later, once
        // the binding is built.
        View view = getLayoutInflater().inflate(R.layout.act_air_gesture_settings, null, false);
        // id always holds the view currently being looked up. If a lookup returns null, the nested
        // ifs unwind to Errors.raise with that id. For example, a missing screen_on_card_group
        // leaves id equal to R.id.screen_on_card_group, and the error names it.
        int id = R.id.all_settings;
        Button allSettings = (Button) ViewFinder.findChildViewById(view, R.id.all_settings);
        // Some lookups, such as all_settings_badge, the two card groups, scroll_view,
        // scroll_view_items and topAppBar, are only checked for presence and are not kept in the
        // binding.
        if (allSettings != null) {
            id = R.id.all_settings_badge;
            if (ViewFinder.findChildViewById(view, R.id.all_settings_badge) != null) {
                id = R.id.all_settings_group;
                RelativeLayout allSettingsGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.all_settings_group);
                if (allSettingsGroup != null) {
                    id = R.id.feature_description_group;
                    View featureDescriptionView = ViewFinder.findChildViewById(view, R.id.feature_description_group);
                    if (featureDescriptionView != null) {
                        // The description card is bound with bindDescription, while the
                        // permissions and testing cards use bindEntry.
                        CardItemBinding featureDescription = CardItemBinding.bindDescription(featureDescriptionView);
                        id = R.id.feature_tip;
                        View featureTipView = ViewFinder.findChildViewById(view, R.id.feature_tip);
                        if (featureTipView != null) {
                            FeatureTipBinding featureTip = FeatureTipBinding.bind(featureTipView);
                            id = R.id.luna_group;
                            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group);
                            if (lunaGroup != null) {
                                id = R.id.permissions_group;
                                View permissionsView = ViewFinder.findChildViewById(view, R.id.permissions_group);
                                if (permissionsView != null) {
                                    CardItemBinding permissions = CardItemBinding.bindEntry(permissionsView);
                                    id = R.id.screen_off_action_type_group;
                                    View screenOffActionView = ViewFinder.findChildViewById(view, R.id.screen_off_action_type_group);
                                    if (screenOffActionView != null) {
                                        ListItemBinding screenOffAction = ListItemBinding.bind(screenOffActionView);
                                        id = R.id.screen_off_card_group;
                                        if ((MaterialCardView) ViewFinder.findChildViewById(view, R.id.screen_off_card_group) != null) {
                                            id = R.id.screen_off_gesture_animation_group;
                                            RelativeLayout screenOffAnimation = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                    R.id.screen_off_gesture_animation_group);
                                            if (screenOffAnimation != null) {
                                                id = R.id.screen_off_gesture_type_group;
                                                View screenOffGestureView = ViewFinder.findChildViewById(view, R.id.screen_off_gesture_type_group);
                                                if (screenOffGestureView != null) {
                                                    ListItemBinding screenOffGesture = ListItemBinding.bind(screenOffGestureView);
                                                    id = R.id.screen_off_phone_call_group;
                                                    View screenOffPhoneCallView = ViewFinder.findChildViewById(view, R.id.screen_off_phone_call_group);
                                                    if (screenOffPhoneCallView != null) {
                                                        OptionItemBinding screenOffPhoneCall = OptionItemBinding.bind(screenOffPhoneCallView);
                                                        id = R.id.screen_on_action_type_group;
                                                        View screenOnActionView = ViewFinder.findChildViewById(view, R.id.screen_on_action_type_group);
                                                        if (screenOnActionView != null) {
                                                            ListItemBinding screenOnAction = ListItemBinding.bind(screenOnActionView);
                                                            id = R.id.screen_on_card_group;
                                                            if ((MaterialCardView) ViewFinder.findChildViewById(view,
                                                                    R.id.screen_on_card_group) != null) {
                                                                id = R.id.screen_on_gesture_animation_group;
                                                                RelativeLayout screenOnAnimation = (RelativeLayout) ViewFinder.findChildViewById(view,
                                                                        R.id.screen_on_gesture_animation_group);
                                                                if (screenOnAnimation != null) {
                                                                    id = R.id.screen_on_gesture_type_group;
                                                                    View screenOnGestureView = ViewFinder.findChildViewById(view,
                                                                            R.id.screen_on_gesture_type_group);
                                                                    if (screenOnGestureView != null) {
                                                                        ListItemBinding screenOnGesture = ListItemBinding.bind(screenOnGestureView);
                                                                        id = R.id.screen_on_phone_call_group;
                                                                        View screenOnPhoneCallView = ViewFinder.findChildViewById(view,
                                                                                R.id.screen_on_phone_call_group);
                                                                        if (screenOnPhoneCallView != null) {
                                                                            OptionItemBinding screenOnPhoneCall = OptionItemBinding.bind(screenOnPhoneCallView);
                                                                            id = R.id.screen_on_stop_in_apps_group;
                                                                            View stopInAppsView = ViewFinder.findChildViewById(view,
                                                                                    R.id.screen_on_stop_in_apps_group);
                                                                            if (stopInAppsView != null) {
                                                                                OptionItemBinding stopInApps = OptionItemBinding.bind(stopInAppsView);
                                                                                id = R.id.scroll_view;
                                                                                if ((ScrollView) ViewFinder.findChildViewById(view, R.id.scroll_view)
                                                                                        != null) {
                                                                                    id = R.id.scroll_view_items;
                                                                                    if ((RelativeLayout) ViewFinder.findChildViewById(view,
                                                                                            R.id.scroll_view_items) != null) {
                                                                                        id = R.id.testing_mode_group;
                                                                                        View testingModeView = ViewFinder.findChildViewById(view,
                                                                                                R.id.testing_mode_group);
                                                                                        if (testingModeView != null) {
                                                                                            CardItemBinding testingMode = CardItemBinding.bindEntry(testingModeView);
                                                                                            id = R.id.tip_image_off;
                                                                                            ImageView tipImageOff = (ImageView) ViewFinder.findChildViewById(view,
                                                                                                    R.id.tip_image_off);
                                                                                            if (tipImageOff != null) {
                                                                                                id = R.id.tip_image_on;
                                                                                                ImageView tipImageOn = (ImageView) ViewFinder.findChildViewById(view,
                                                                                                        R.id.tip_image_on);
                                                                                                if (tipImageOn != null) {
                                                                                                    id = R.id.topAppBar;
                                                                                                    if ((MaterialToolbar) ViewFinder.findChildViewById(view,
                                                                                                            R.id.topAppBar) != null) {
                                                                                                        RelativeLayout root;
                                                                                                        // Reached only when all lookups succeeded. The
                                                                                                        // binding takes the root and 18 child views or
                                                                                                        // sub-bindings, in the constructor's parameter
                                                                                                        // order.
                                                                                                        this.binding = new AirGestureSettingsBinding(root = (RelativeLayout) view,
                                                                                                                allSettings, allSettingsGroup, featureDescription, featureTip, lunaGroup,
                                                                                                                permissions, screenOffAction, screenOffAnimation, screenOffGesture,
                                                                                                                screenOffPhoneCall, screenOnAction, screenOnAnimation, screenOnGesture,
                                                                                                                screenOnPhoneCall, stopInApps, testingMode, tipImageOff, tipImageOn);
                                                                                                        // The root view is attached before any view is
                                                                                                        // configured or any refresh method runs.
                                                                                                        setContentView(root);
                                                                                                        ActionBar supportActionBar = getSupportActionBar();
                                                                                                        if (supportActionBar != null) {
                                                                                                            supportActionBar.setHomeButtonEnabled(true);
                                                                                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                        }
                                                                                                        // The sensor lookup uses the application context
                                                                                                        // held in ButtonMasterUtils.appContext, not this
                                                                                                        // activity.
                                                                                                        SensorManager sensorManager = (SensorManager) ButtonMasterUtils.appContext.getSystemService(Context.SENSOR_SERVICE);
                                                                                                        if (sensorManager != null) {
                                                                                                            Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                                                                                                            if (proximitySensor != null) {
                                                                                                                // Remains false when no default proximity sensor
                                                                                                                // exists. Only a wake-up sensor sets this to true.
                                                                                                                this.hasWakeUpProximitySensor = proximitySensor.isWakeUpSensor();
                                                                                                            }
                                                                                                        }
                                                                                                        setTitle("");
                                                                                                        ((MaterialCardView) ((CardItemBinding) this.binding.featureDescriptionGroup).container)
                                                                                                                .setStrokeWidth(0);
                                                                                                        ((TextView) ((CardItemBinding) this.binding.featureDescriptionGroup).middleView)
                                                                                                                .setText(R.string.lec_title_air_gesture);
                                                                                                        ((RelativeLayout) ((FeatureTipBinding) this.binding.featureTip).container)
                                                                                                                .setVisibility(View.VISIBLE);
                                                                                                        // With a wake-up sensor the plain explanation is
                                                                                                        // shown. Without one, the "may not support" message
                                                                                                        // is appended in parentheses using "%s (%s)".
                                                                                                        boolean wakeUpSensor = this.hasWakeUpProximitySensor;
                                                                                                        AirGestureSettingsBinding binding = this.binding;
                                                                                                        if (wakeUpSensor) {
                                                                                                            ((TextView) ((FeatureTipBinding) binding.featureTip).message)
                                                                                                                    .setText(R.string.lec_title_air_gesture_explain);
                                                                                                        } else {
                                                                                                            // Without a wake-up proximity sensor the feature may not work
                                                                                                            ((TextView) ((FeatureTipBinding) binding.featureTip).message)
                                                                                                                    .setText(ButtonMasterUtils.format(this, "%s (%s)",
                                                                                                                    getString(R.string.lec_title_air_gesture_explain),
                                                                                                                    getString(R.string.lec_msg_may_not_support_function)));
                                                                                                        }
                                                                                                        ((TextView) ((CardItemBinding) this.binding.featureDescriptionGroup).labelView)
                                                                                                                .setVisibility(View.GONE);
                                                                                                        ((ImageView) ((CardItemBinding) this.binding.featureDescriptionGroup).primaryImage)
                                                                                                                .setImageResource(R.drawable.ic_main_air_gesture_fill_24);
                                                                                                        ImageView featureIcon = (ImageView) ((CardItemBinding) this.binding.featureDescriptionGroup).primaryImage;
                                                                                                        // Tinted with the theme's colorPrimary, falling back
                                                                                                        // to Color.BLUE when the attribute does not resolve.
                                                                                                        // SRC_IN keeps only the icon's shape in that colour.
                                                                                                        featureIcon.setColorFilter(ThemeColors.resolve(this,
                                                                                                                R.attr.colorPrimary, Color.BLUE),
                                                                                                                PorterDuff.Mode.SRC_IN);
                                                                                                        ((MySwitchButton) ((CardItemBinding) this.binding.featureDescriptionGroup).switchView)
                                                                                                                .setVisibility(View.GONE);
                                                                                                        ((TextView) ((CardItemBinding) this.binding.permissionsGroup).labelView)
                                                                                                                .setText(R.string.lec_title_permission_settings);
                                                                                                        ((ImageView) ((CardItemBinding) this.binding.permissionsGroup).middleView)
                                                                                                                .setImageResource(R.drawable.ic_permission_24);
                                                                                                        ((RelativeLayout) ((CardItemBinding) this.binding.permissionsGroup).container)
                                                                                                                .setOnClickListener(new AirGestureClickListener(this, 4));
                                                                                                        ((TextView) ((CardItemBinding) this.binding.testingModeGroup).labelView)
                                                                                                                .setText(R.string.lec_air_gesture_testing);
                                                                                                        ((ImageView) ((CardItemBinding) this.binding.testingModeGroup).middleView)
                                                                                                                .setImageResource(R.drawable.ic_testing_24);
                                                                                                        ((RelativeLayout) ((CardItemBinding) this.binding.testingModeGroup).container)
                                                                                                                .setOnClickListener(new AirGestureClickListener(this, 5));
                                                                                                        ((Button) this.binding.allSettings)
                                                                                                                .setOnClickListener(new AirGestureClickListener(this, 6));
                                                                                                        // Must be reset before the refreshes so that the
                                                                                                        // optional rows and cards start collapsed.
                                                                                                        showAllSettings = false;
                                                                                                        // Screen-on is refreshed first and screen-off
                                                                                                        // second. Both remove the shared animator before
                                                                                                        // posting it, so only one post is left pending.
                                                                                                        // updateSettingsGroups runs last because it depends
                                                                                                        // on both preferences.
                                                                                                        updateScreenOnViews();
                                                                                                        updateScreenOffViews();
                                                                                                        updateSettingsGroups();
                                                                                                        RelativeLayout rootLayout = (RelativeLayout) this.binding.root;
                                                                                                        MultiTaskHandler insetsListener = new MultiTaskHandler(11);
                                                                                                        WeakHashMap insetsRegistry = ViewCompatStore.viewMap;
                                                                                                        // Window insets for the root view go to
                                                                                                        // MultiTaskHandler with selector 11.
                                                                                                        ViewCompatHelper.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found. getResourceName turns the id recorded
        // above into a readable resource name for the message.
        Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Stops the shared animator and clears everything else posted to this handler, so no delayed
     * callback runs after the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AirGestureAnimator animationRunnable = this.animationRunnable;
        Handler handler = this.handler;
        handler.removeCallbacks(animationRunnable);
        // A null token removes every pending callback and message on this handler, including any
        // not removed by the line before.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean requestingLock = this.requestingLockInCallPermission;
        String[] phoneStatePermissions = this.phoneStatePermissions;
        // If granted, both phone-call toggles are checked, since one permission serves both, and
        // the flag is left set. onResume then clears it and applies the same result again.
        if (requestingLock) {
            if (PermissionChecker.hasPermissions(phoneStatePermissions)) {
                ((MySwitchButton) ((OptionItemBinding) binding.screenOnPhoneCallGroup).toggle).setChecked(true);
                ((MySwitchButton) ((OptionItemBinding) binding.screenOffPhoneCallGroup).toggle).setChecked(true);
                return;
            }
            // If denied, only the screen-on toggle is unchecked and "LockInCallState" is saved as
            // false. The screen-off toggle is left as it was.
            this.requestingLockInCallPermission = false;
            ((MySwitchButton) ((OptionItemBinding) binding.screenOnPhoneCallGroup).toggle).setChecked(false);
            AppSettings.airGesture().settings.putBoolean("LockInCallState", false);
            return;
        }
        // Handled only when no screen-on request was pending. A denial here unchecks only the
        // screen-off toggle and saves "ScreenOffInCallState" as false.
        if (requestingScreenOffInCallPermission) {
            if (PermissionChecker.hasPermissions(phoneStatePermissions)) {
                ((MySwitchButton) ((OptionItemBinding) binding.screenOnPhoneCallGroup).toggle).setChecked(true);
                ((MySwitchButton) ((OptionItemBinding) binding.screenOffPhoneCallGroup).toggle).setChecked(true);
                return;
            }
            requestingScreenOffInCallPermission = false;
            ((MySwitchButton) ((OptionItemBinding) binding.screenOffPhoneCallGroup).toggle).setChecked(false);
            AppSettings.airGesture().settings.putBoolean("ScreenOffInCallState", false);
        }
    }

    /**
     * Re-applies any pending phone-state permission result, clearing its flag first, and then runs
     * a delayed refresh if pendingRefresh is set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean requestingLock = this.requestingLockInCallPermission;
        String[] phoneStatePermissions = this.phoneStatePermissions;
        if (requestingLock) {
            // The flag is cleared before the check, so the result is applied once per request,
            // whichever path reaches it first.
            this.requestingLockInCallPermission = false;
            boolean granted = PermissionChecker.hasPermissions(phoneStatePermissions);
            AirGestureSettingsBinding binding = this.binding;
            if (granted) {
                ((MySwitchButton) ((OptionItemBinding) binding.screenOnPhoneCallGroup).toggle).setChecked(true);
                ((MySwitchButton) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).toggle).setChecked(true);
                return;
            }
            ((MySwitchButton) ((OptionItemBinding) binding.screenOnPhoneCallGroup).toggle).setChecked(false);
            AppSettings.airGesture().settings.putBoolean("LockInCallState", false);
            return;
        }
        // Screen-off branch: on grant both toggles are checked; on denial only the screen-off
        // toggle is unchecked and its preference saved as false.
        if (requestingScreenOffInCallPermission) {
            requestingScreenOffInCallPermission = false;
            boolean granted = PermissionChecker.hasPermissions(phoneStatePermissions);
            AirGestureSettingsBinding binding = this.binding;
            if (granted) {
                ((MySwitchButton) ((OptionItemBinding) binding.screenOnPhoneCallGroup).toggle).setChecked(true);
                ((MySwitchButton) ((OptionItemBinding) this.binding.screenOffPhoneCallGroup).toggle).setChecked(true);
                return;
            }
            ((MySwitchButton) ((OptionItemBinding) binding.screenOffPhoneCallGroup).toggle).setChecked(false);
            AppSettings.airGesture().settings.putBoolean("ScreenOffInCallState", false);
            return;
        }
        // Reached only when no permission request was pending, because both branches above return.
        if (pendingRefresh) {
            pendingRefresh = false;
            // Posted through a new main-looper Handler, not the handler field, after a 500 ms
            // delay.
            new Handler(Looper.getMainLooper()).postDelayed(new AirGestureAnimator(this, 0), 500L);
        }
    }
}
