/*
 * Builds the settings screen for a proximity-sensor flip cover feature. onCreate inflates the
 * layout, binds every required view through bindViews, fills each row from stored preferences and
 * attaches click listeners that reach the enable and disable methods here by numeric codes. Each
 * close-cover or open-cover toggle writes its preference, then starts the proximity service if any
 * feature is still on, or sends it a reset message if none is. refreshGroupVisibility works out
 * which rows show from the two enabled flags plus the showDetails field, and must run again after
 * either flag or showDetails changes. onResume and onRequestPermissionsResult act on public flags
 * that this file only clears, never sets.
 */
package com.obvania.buttonmaster.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Set;

import unnamed.AccessibilityChecker;
import unnamed.ActivityFlipCoverBinding;
import unnamed.AlertDialogFragment;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.ButtonMasterUtils;
import unnamed.CardBinding;
import unnamed.DelayedTask;
import unnamed.DialogClickAction;
import unnamed.Errors;
import unnamed.FlipCoverClickListener;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.LicensedBaseActivity;
import unnamed.PermissionChecker;
import unnamed.ResultContract;
import unnamed.RowBinding;
import unnamed.FlipCoverSettingsCallback;
import unnamed.ThemeColors;
import unnamed.TipBinding;
import unnamed.ToggleListener;
import unnamed.ToggleRowBinding;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;

public class ActivityFlipCoverSettings extends LicensedBaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_FLAG_WORKS = DEFAULT_FLAG;
    /**
     * The phone-state permission that keeping the feature running during calls depends on;
     * onRequestPermissionsResult and onResume both test it through
     * PermissionChecker.hasPermissions before changing the call toggle.
     */
    public final String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, which AndroidX requires; openAppPicker launches it, and the result goes to
     * FlipCoverSettingsCallback with code 2.
     */
    public final ActivityResultLauncher appPickerLauncher = registerForActivityResult(new ResultContract(2), new FlipCoverSettingsCallback(this, 2));
    /**
     * Registered at construction for the same lifecycle reason as appPickerLauncher; its result
     * goes to FlipCoverSettingsCallback with code 3.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ResultContract(2), new FlipCoverSettingsCallback(this, 3));
    /**
     * Kept as a field so onCreate can attach this one instance to the stop-in-apps toggle.
     */
    public final ToggleListener stopInAppsToggleListener = new ToggleListener(2, this);
    /**
     * True while a phone-state permission request is pending; onRequestPermissionsResult reacts to
     * it, and onResume clears it and checks the permission again, so the call toggle gets
     * reconciled even if the result callback left the flag set.
     */
    public boolean awaitingPhonePermission;
    /**
     * When set before a resume and no permission is pending, onResume clears it and posts
     * DelayedTask code 0 after 500 ms; it is checked before pendingUpdateOnResumeAlt, so only one
     * task runs per resume.
     */
    public boolean pendingUpdateOnResume = false;
    /**
     * Checked only when pendingUpdateOnResume is false; triggers DelayedTask code 1 after the same
     * 500 ms delay.
     */
    public boolean pendingUpdateOnResumeAlt = false;
    /**
     * Stays false when there is no sensor manager or no proximity sensor, so such devices get the
     * tip text with the may-not-support note appended.
     */
    public boolean hasWakeUpSensor = false;
    /**
     * Whether the extra rows are expanded; onCreate resets it to false, and refreshGroupVisibility
     * reads it to pick between the extra rows and the "all settings" group.
     */
    public boolean showDetails = false;
    /**
     * Assigned only after bindViews succeeds; every bind, toggle and refresh method here
     * dereferences it without a null check, so they must run after onCreate completes.
     */
    public ActivityFlipCoverBinding binding;

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final String getScreenTag() {
        return "FlipCover";
    }

    /**
     * Sets up the whole screen once; if any required view is missing it returns before
     * setContentView, leaving binding null and no listeners attached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because setContentView installs the root only
        // after binding succeeds.
        final View root = getLayoutInflater().inflate(R.layout.act_flip_cover_settings, null, false);
        final ActivityFlipCoverBinding binding = bindViews(root);
        // bindViews returns null when a view ID is missing, and everything below needs the bound
        // views.
        if (binding == null) {
            return;
        }
        // Stored before the row-binding helpers run, because bindCloseCoverRow and
        // bindOpenCoverRow read the field rather than the local.
        this.binding = binding;
        setContentView(binding.root);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Queried through the application context held by ButtonMasterUtils; a null manager or a
        // missing proximity sensor both leave hasWakeUpSensor false.
        final SensorManager sensorManager = (SensorManager) ButtonMasterUtils.appContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (sensor != null) {
                // A wake-up proximity sensor can wake the system to deliver its events, which is
                // why its absence adds a caveat to the tip text.
                hasWakeUpSensor = sensor.isWakeUpSensor();
            }
        }

        // The title is blanked; the description card set up below carries the feature name
        // instead.
        setTitle("");

        ((TextView) ((CardBinding) binding.featureDescription).primaryView).setText(R.string.lec_smart_flip_cover);
        ((MaterialCardView) ((CardBinding) binding.featureDescription).rootView).setStrokeWidth(0);

        ((RelativeLayout) ((TipBinding) binding.featureTip).rootLayout).setVisibility(View.VISIBLE);
        // With a wake-up sensor the tip is the plain explanation; without one it becomes
        // "explanation (may-not-support note)" through the "%s (%s)" format.
        if (hasWakeUpSensor) {
            ((TextView) ((TipBinding) binding.featureTip).messageView).setText(R.string.lec_smart_flip_cover_explain);
        } else {
            ((TextView) ((TipBinding) binding.featureTip).messageView).setText(ButtonMasterUtils.formatLocalized(this, "%s (%s)", getString(R.string.lec_smart_flip_cover_explain), getString(R.string.lec_msg_may_not_support_function)));
        }
        ((TextView) ((CardBinding) binding.featureDescription).labelView).setVisibility(View.GONE);
        ((ImageView) ((CardBinding) binding.featureDescription).iconView).setImageResource(R.drawable.ic_phone_cover_fill_24);
        ((ImageView) ((CardBinding) binding.featureDescription).iconView).setColorFilter(ThemeColors.resolveColor(this, R.attr.colorPrimary, Color.BLUE), PorterDuff.Mode.SRC_IN);
        ((MySwitchButton) ((CardBinding) binding.featureDescription).toggleView).setVisibility(View.GONE);

        // Both row binders read this.binding, so they depend on the assignment above.
        bindCloseCoverRow();
        bindOpenCoverRow();

        ((TextView) ((ToggleRowBinding) binding.lightSensorGroup).labelView).setText(R.string.lec_using_light_sensor);
        ((ImageView) ((ToggleRowBinding) binding.lightSensorGroup).iconView).setImageResource(R.drawable.ic_light_24);
        ((MySwitchButton) ((ToggleRowBinding) binding.lightSensorGroup).toggleView).setChecked(AppSettings.flipCover().preferences.settings.getBoolean("LightSensor", true));
        ((MySwitchButton) ((ToggleRowBinding) binding.lightSensorGroup).toggleView).setToggleBlocked(true);
        ((MySwitchButton) ((ToggleRowBinding) binding.lightSensorGroup).toggleView).setOnClickListener(new FlipCoverClickListener(this, 9));
        ((RelativeLayout) ((ToggleRowBinding) binding.lightSensorGroup).infoRow).setVisibility(View.VISIBLE);
        ((RelativeLayout) ((ToggleRowBinding) binding.lightSensorGroup).infoRow).setOnClickListener(new FlipCoverClickListener(this, 10));

        ((TextView) ((ToggleRowBinding) binding.phoneCharging).labelView).setText(R.string.lec_keep_running_during_charging);
        ((ImageView) ((ToggleRowBinding) binding.phoneCharging).iconView).setImageResource(R.drawable.ic_phone_charging_24);
        ((MySwitchButton) ((ToggleRowBinding) binding.phoneCharging).toggleView).setChecked(AppSettings.flipCover().preferences.settings.getBoolean("RunningInCharging", false));
        ((MySwitchButton) ((ToggleRowBinding) binding.phoneCharging).toggleView).setToggleBlocked(true);
        ((MySwitchButton) ((ToggleRowBinding) binding.phoneCharging).toggleView).setOnClickListener(new FlipCoverClickListener(this, 0));

        ((TextView) ((ToggleRowBinding) binding.phoneCall).labelView).setText(R.string.lec_keep_running_during_phone_call);
        ((ImageView) ((ToggleRowBinding) binding.phoneCall).iconView).setImageResource(R.drawable.ic_call_24);
        ((MySwitchButton) ((ToggleRowBinding) binding.phoneCall).toggleView).setChecked(AppSettings.flipCover().preferences.settings.getBoolean("RunningInCall", true));
        ((MySwitchButton) ((ToggleRowBinding) binding.phoneCall).toggleView).setToggleBlocked(true);
        ((MySwitchButton) ((ToggleRowBinding) binding.phoneCall).toggleView).setOnClickListener(new FlipCoverClickListener(this, 1));

        // The stop-in-apps toggle shows as on, with its action button visible, only when all three
        // hold: the feature's accessibility option is set, the checker reports availability, and
        // the accessibility service is running. If any one fails, it shows as off with the button
        // hidden.
        if (AppSettings.flipCover().isAccessibilityEnabled() && (AccessibilityChecker.isAvailable(true) && ServiceAppAccessibility.serviceRunning)) {
            ((MySwitchButton) ((ToggleRowBinding) binding.stopInApps).toggleView).setChecked(true);
            ((MaterialButton) ((ToggleRowBinding) binding.stopInApps).actionButton).setVisibility(View.VISIBLE);
        } else {
            ((MySwitchButton) ((ToggleRowBinding) binding.stopInApps).toggleView).setChecked(false);
            ((MaterialButton) ((ToggleRowBinding) binding.stopInApps).actionButton).setVisibility(View.GONE);
        }
        ((TextView) ((ToggleRowBinding) binding.stopInApps).labelView).setText(R.string.lec_feature_stop_in_apps);
        ((ImageView) ((ToggleRowBinding) binding.stopInApps).iconView).setImageResource(R.drawable.ic_stop_in_apps_24);
        ((MySwitchButton) ((ToggleRowBinding) binding.stopInApps).toggleView).setToggleBlocked(true);
        ((MySwitchButton) ((ToggleRowBinding) binding.stopInApps).toggleView).setOnClickListener(stopInAppsToggleListener);
        ((MaterialButton) ((ToggleRowBinding) binding.stopInApps).actionButton).setOnClickListener(new FlipCoverClickListener(this, 2));

        ((TextView) ((CardBinding) binding.permissions).labelView).setText(R.string.lec_title_permission_settings);
        ((ImageView) ((CardBinding) binding.permissions).primaryView).setImageResource(R.drawable.ic_permission_24);
        ((RelativeLayout) ((CardBinding) binding.permissions).rootView).setOnClickListener(new FlipCoverClickListener(this, 3));

        ((Button) binding.allSettingsButton).setOnClickListener(new FlipCoverClickListener(this, 4));

        // The screen always opens collapsed, so the first refresh shows at most the "all settings"
        // group, never the extra rows.
        showDetails = false;
        refreshGroupVisibility();

        // Window insets for the root go to a DialogClickAction built with code 17.
        ViewCompatHelper.setInsetsListener(binding.root, new DialogClickAction(17));

    }

    /**
     * Looks up each required view in a fixed order and returns at the first one that is missing.
     * Some IDs (the badge, the two card groups, the scroll view and its items, the toolbar) are
     * only checked for presence and are not stored in the binding.
     */
    private ActivityFlipCoverBinding bindViews(View root) {
        // Each lookup follows the same pattern: find the view by ID, and on null return
        // missingView with that ID so the error names the exact resource.
        final Button allSettingsButton = (Button) ViewFinder.findChildViewById(root, R.id.all_settings);
        if (allSettingsButton == null) {
            return missingView(root, R.id.all_settings);
        }
        if (ViewFinder.findChildViewById(root, R.id.all_settings_badge) == null) {
            return missingView(root, R.id.all_settings_badge);
        }
        final RelativeLayout allSettingsGroup = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.all_settings_group);
        if (allSettingsGroup == null) {
            return missingView(root, R.id.all_settings_group);
        }
        final View featureDescriptionView = ViewFinder.findChildViewById(root, R.id.feature_description_group);
        if (featureDescriptionView == null) {
            return missingView(root, R.id.feature_description_group);
        }
        final CardBinding featureDescription = CardBinding.bindFeatureDescription(featureDescriptionView);
        final View featureTipView = ViewFinder.findChildViewById(root, R.id.feature_tip);
        if (featureTipView == null) {
            return missingView(root, R.id.feature_tip);
        }
        final TipBinding featureTip = TipBinding.bind(featureTipView);
        final View lightSensorView = ViewFinder.findChildViewById(root, R.id.light_sensor_group);
        if (lightSensorView == null) {
            return missingView(root, R.id.light_sensor_group);
        }
        final ToggleRowBinding lightSensorGroup = ToggleRowBinding.bind(lightSensorView);
        if ((MaterialCardView) ViewFinder.findChildViewById(root, R.id.lock_screen_card_group) == null) {
            return missingView(root, R.id.lock_screen_card_group);
        }
        final View lockScreenDelayView = ViewFinder.findChildViewById(root, R.id.lock_screen_delay_group);
        if (lockScreenDelayView == null) {
            return missingView(root, R.id.lock_screen_delay_group);
        }
        final RowBinding lockScreenDelay = RowBinding.bindDelayRow(lockScreenDelayView);
        final View lockScreenView = ViewFinder.findChildViewById(root, R.id.lock_screen_group);
        if (lockScreenView == null) {
            return missingView(root, R.id.lock_screen_group);
        }
        final RowBinding lockScreen = RowBinding.bindSwitchRow(lockScreenView);
        final RelativeLayout placeholderGroup = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.luna_group);
        if (placeholderGroup == null) {
            return missingView(root, R.id.luna_group);
        }
        final View permissionsView = ViewFinder.findChildViewById(root, R.id.permissions_group);
        if (permissionsView == null) {
            return missingView(root, R.id.permissions_group);
        }
        final CardBinding permissions = CardBinding.bindPermissions(permissionsView);
        final View phoneCallView = ViewFinder.findChildViewById(root, R.id.phone_call_group);
        if (phoneCallView == null) {
            return missingView(root, R.id.phone_call_group);
        }
        final ToggleRowBinding phoneCall = ToggleRowBinding.bind(phoneCallView);
        final View phoneChargingView = ViewFinder.findChildViewById(root, R.id.phone_charging_group);
        if (phoneChargingView == null) {
            return missingView(root, R.id.phone_charging_group);
        }
        final ToggleRowBinding phoneCharging = ToggleRowBinding.bind(phoneChargingView);
        if ((ScrollView) ViewFinder.findChildViewById(root, R.id.scroll_view) == null) {
            return missingView(root, R.id.scroll_view);
        }
        if ((RelativeLayout) ViewFinder.findChildViewById(root, R.id.scroll_view_items) == null) {
            return missingView(root, R.id.scroll_view_items);
        }
        final View stopInAppsView = ViewFinder.findChildViewById(root, R.id.stop_in_apps_group);
        if (stopInAppsView == null) {
            return missingView(root, R.id.stop_in_apps_group);
        }
        final ToggleRowBinding stopInApps = ToggleRowBinding.bind(stopInAppsView);
        if ((MaterialToolbar) ViewFinder.findChildViewById(root, R.id.topAppBar) == null) {
            return missingView(root, R.id.topAppBar);
        }
        if ((MaterialCardView) ViewFinder.findChildViewById(root, R.id.wake_up_screen_card_group) == null) {
            return missingView(root, R.id.wake_up_screen_card_group);
        }
        final View wakeUpDelayView = ViewFinder.findChildViewById(root, R.id.wake_up_screen_delay_group);
        if (wakeUpDelayView == null) {
            return missingView(root, R.id.wake_up_screen_delay_group);
        }
        final RowBinding wakeUpDelay = RowBinding.bindDelayRow(wakeUpDelayView);
        final View wakeUpView = ViewFinder.findChildViewById(root, R.id.wake_up_screen_group);
        if (wakeUpView == null) {
            return missingView(root, R.id.wake_up_screen_group);
        }
        final RowBinding wakeUp = RowBinding.bindSwitchRow(wakeUpView);
        // The root is cast to RelativeLayout, so the layout's top-level element must be one; the
        // arguments must follow the binding constructor's parameter order.
        return new ActivityFlipCoverBinding((RelativeLayout) root, allSettingsButton, allSettingsGroup, featureDescription,
                featureTip, lightSensorGroup, lockScreenDelay, lockScreen, placeholderGroup, permissions, phoneCall,
                phoneCharging, stopInApps, wakeUpDelay, wakeUp);
    }

    /**
     * Builds the error text from the resource's full name, e.g. "Missing required view with ID: "
     * followed by the all_settings entry name, then returns null so callers can return it directly
     * as their binding.
     */
    private static ActivityFlipCoverBinding missingView(View root, int id) {
        Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Fills the close-cover switch row and its lock-delay row from preferences and attaches
     * listener codes 7 and 8; it reads binding, so it must run after onCreate assigns it.
     */
    public final void bindCloseCoverRow() {
        ((TextView) ((RowBinding) binding.lockScreen).tertiaryView).setText(R.string.lec_title_flip_close_cover);
        ((ImageView) ((RowBinding) binding.lockScreen).secondaryView).setImageResource(R.drawable.ic_flip_cover_lock);
        // The switch reflects the stored close-cover flag; setToggleBlocked(true) below is applied
        // to every switch on this screen before its click listener is attached.
        if (AppGlobals.preferences.isFlipCoverCloseEnabled()) {
            ((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).setChecked(true);
        } else {
            ((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).setChecked(false);
        }
        ((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).setToggleBlocked(true);
        ((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).setOnClickListener(new FlipCoverClickListener(this, 7));

        ((TextView) ((RowBinding) binding.lockScreenDelay).secondaryView).setText(R.string.lec_title_flip_close_cover_delay);
        ((ImageView) ((RowBinding) binding.lockScreenDelay).primaryView).setImageResource(R.drawable.ic_countdown_48);
        // The delay is stored in milliseconds with a default of 2000; 2000 becomes "2.0" through
        // "%.1f" on 2000/1000f and is passed into the seconds string, while 0 or any negative
        // value shows the "off" label instead.
        final int lockDelaySetting = AppSettings.flipCover().preferences.settings.getInt("LockDelay", 2000);
        if (lockDelaySetting > 0) {
            ((TextView) ((RowBinding) binding.lockScreenDelay).valueView).setText(getString(R.string.lec_second, ButtonMasterUtils.formatLocalized(this, "%.1f", lockDelaySetting / 1000f)));
        } else {
            ((TextView) ((RowBinding) binding.lockScreenDelay).valueView).setText(R.string.lec_feature_off);
        }
        ((TextView) ((RowBinding) binding.lockScreenDelay).tertiaryView).setText(R.string.lec_flip_cover_lock_delay_warning);
        ((TextView) ((RowBinding) binding.lockScreenDelay).tertiaryView).setTextColor(ThemeColors.resolveColor(this, R.attr.colorError, Color.BLUE));
        // The error-coloured warning shows only for stored values below 2, which covers 0 (also
        // labelled off), 1 and negatives; the default of 2000 hides it.
        if (lockDelaySetting < 2) {
            ((TextView) ((RowBinding) binding.lockScreenDelay).tertiaryView).setVisibility(View.VISIBLE);
        } else {
            ((TextView) ((RowBinding) binding.lockScreenDelay).tertiaryView).setVisibility(View.GONE);
        }
        ((RelativeLayout) ((RowBinding) binding.lockScreenDelay).rowLayout).setOnClickListener(new FlipCoverClickListener(this, 8));
    }

    /**
     * Same pattern as bindCloseCoverRow for the open-cover row, using listener codes 5 and 6; its
     * delay row has no warning line.
     */
    public final void bindOpenCoverRow() {
        ((TextView) ((RowBinding) binding.wakeUp).tertiaryView).setText(R.string.lec_title_flip_open_cover);
        ((ImageView) ((RowBinding) binding.wakeUp).secondaryView).setImageResource(R.drawable.ic_flip_cover_wake_up);
        if (AppGlobals.preferences.isFlipCoverOpenEnabled()) {
            ((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).setChecked(true);
        } else {
            ((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).setChecked(false);
        }
        ((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).setToggleBlocked(true);
        ((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).setOnClickListener(new FlipCoverClickListener(this, 5));

        ((TextView) ((RowBinding) binding.wakeUpDelay).secondaryView).setText(R.string.lec_title_flip_open_cover_delay);
        ((ImageView) ((RowBinding) binding.wakeUpDelay).primaryView).setImageResource(R.drawable.ic_countdown_48);
        // Defaults to 500 ms, which displays as "0.5" seconds; 0 or less shows the "off" label.
        final int wakeUpDelaySetting = AppSettings.flipCover().preferences.settings.getInt("WakeUpDelay", 500);
        if (wakeUpDelaySetting > 0) {
            ((TextView) ((RowBinding) binding.wakeUpDelay).valueView).setText(getString(R.string.lec_second, ButtonMasterUtils.formatLocalized(this, "%.1f", wakeUpDelaySetting / 1000f)));
        } else {
            ((TextView) ((RowBinding) binding.wakeUpDelay).valueView).setText(R.string.lec_feature_off);
        }
        ((RelativeLayout) ((RowBinding) binding.wakeUpDelay).rowLayout).setOnClickListener(new FlipCoverClickListener(this, 6));
    }

    /**
     * Enabling is refused while either air-gesture screen option is on, because both features use
     * the same sensor path. The conflict dialog then asks the user, and its positive button hands
     * off to FlipCoverSettingsCallback with code 4.
     */
    public final void enableCloseCover() {
        // Enabling goes ahead only when neither air-gesture screen-on nor screen-off is enabled;
        // otherwise the conflict dialog below is shown and nothing is written.
        final AppPreferences preferences = AppGlobals.preferences;
        if (!preferences.isAirGestureScreenOnEnabled() && !preferences.isAirGestureScreenOffEnabled()) {
            // The toast and rating check fire only on a real off-to-on change, so re-enabling an
            // already checked switch stays silent.
            if (!((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).isChecked()) {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_flip_close_cover)));
                ActivityMainPage.checkRatingEligibility(this, true);
            }
            ((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).setChecked(true);
            // Written before isAnyFeatureEnabled is queried, so the service check already counts
            // this feature.
            preferences.settings.putBoolean("FlipCoverCloseEnabled", true);
            // The service is started only if some feature is on; after the write above this
            // feature counts as one. The accessibility checker is refreshed only when the
            // feature's accessibility option is set.
            if (ServiceProximitySensor.isAnyFeatureEnabled()) {
                ServiceProximitySensor.startService(this);
                if (AppSettings.flipCover().isAccessibilityEnabled()) {
                    final boolean isBackgroundRunning = ServiceAppAccessibility.serviceRunning;
                    AccessibilityChecker.refresh();
                }
            }

            // Enabling close-cover can reveal the lock-delay row and the "all settings" group, so
            // visibility is recomputed.
            refreshGroupVisibility();

            // The light-sensor tip shows once: the default of true triggers it, and the flag is
            // stored as false right after.
            if (AppSettings.flipCover().preferences.settings.getBoolean("LightSensorTips", true)) {
                showLightSensorTip();
                AppSettings.flipCover().preferences.putBoolean("LightSensorTips", false);
            }
        } else {
            // The dialog cannot be dismissed, so the user must pick no (DialogClickAction 18) or
            // yes, which goes to FlipCoverSettingsCallback code 4.
            final AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setMessage(getString(R.string.lec_function_conflict, getString(R.string.lec_smart_flip_cover), getString(R.string.lec_title_air_gesture)));
            dialog.setDismissible(false);
            dialog.setNegativeButton(android.R.string.no, new DialogClickAction(18));
            dialog.setPositiveButton(android.R.string.yes, new FlipCoverSettingsCallback(this, 4), true);
            dialog.show(getSupportFragmentManager(), "functions conflict dialog");

        }
    }

    /**
     * Clears the close-cover switch and preference, then either restarts the proximity service for
     * the features still on or resets it when none remain, and refreshes visibility.
     */
    public final void disableCloseCover() {
        // The turn-off toast appears only if the switch was on, so disabling an already-off
        // feature is silent.
        if (((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).isChecked()) {
            ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_off, getString(R.string.lec_title_flip_close_cover)));
        }
        ((MySwitchButton) ((RowBinding) binding.lockScreen).primaryView).setChecked(false);
        // Stored before the isAnyFeatureEnabled check so the decision below no longer counts
        // close-cover.
        AppGlobals.preferences.settings.putBoolean("FlipCoverCloseEnabled", false);
        // If open-cover or another feature is still on, the service keeps running; otherwise it
        // gets a reset message instead of a start.
        if (ServiceProximitySensor.isAnyFeatureEnabled()) {
            ServiceProximitySensor.startService(this);
            if (AppSettings.flipCover().isAccessibilityEnabled()) {
                final boolean isBackgroundRunning = ServiceAppAccessibility.serviceRunning;
                AccessibilityChecker.refresh();
            }
        } else {
            ServiceProximitySensor.sendResetMessage(this);
        }

        refreshGroupVisibility();
    }

    /**
     * Mirrors enableCloseCover for the open-cover switch. It writes through
     * setFlipCoverOpenEnabled rather than a raw key, and its conflict dialog's positive button
     * uses callback code 5.
     */
    public final void enableOpenCover() {
        final AppPreferences preferences = AppGlobals.preferences;
        if (!preferences.isAirGestureScreenOnEnabled() && !preferences.isAirGestureScreenOffEnabled()) {
            if (!((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).isChecked()) {
                ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_on, getString(R.string.lec_title_flip_open_cover)));
                ActivityMainPage.checkRatingEligibility(this, true);
            }
            ((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).setChecked(true);
            // Stored before the service check, as in enableCloseCover, so the newly enabled
            // feature counts.
            preferences.setFlipCoverOpenEnabled(true);
            if (ServiceProximitySensor.isAnyFeatureEnabled()) {
                ServiceProximitySensor.startService(this);
                if (AppSettings.flipCover().isAccessibilityEnabled()) {
                    final boolean isBackgroundRunning = ServiceAppAccessibility.serviceRunning;
                    AccessibilityChecker.refresh();
                }
            }

            refreshGroupVisibility();

            if (AppSettings.flipCover().preferences.settings.getBoolean("LightSensorTips", true)) {
                showLightSensorTip();
                AppSettings.flipCover().preferences.putBoolean("LightSensorTips", false);
            }
        } else {
            // Same non-dismissible conflict dialog as for close-cover; only the positive callback
            // code differs.
            final AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.setMessage(getString(R.string.lec_function_conflict, getString(R.string.lec_smart_flip_cover), getString(R.string.lec_title_air_gesture)));
            dialog.setDismissible(false);
            dialog.setNegativeButton(android.R.string.no, new DialogClickAction(18));
            dialog.setPositiveButton(android.R.string.yes, new FlipCoverSettingsCallback(this, 5), true);
            dialog.show(getSupportFragmentManager(), "functions conflict dialog");

        }
    }

    /**
     * Mirrors disableCloseCover for the open-cover switch, writing through
     * setFlipCoverOpenEnabled.
     */
    public final void disableOpenCover() {
        if (((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).isChecked()) {
            ButtonMasterUtils.showLongToast(this, getString(R.string.lec_function_turn_off, getString(R.string.lec_title_flip_open_cover)));
        }
        ((MySwitchButton) ((RowBinding) binding.wakeUp).primaryView).setChecked(false);
        AppGlobals.preferences.setFlipCoverOpenEnabled(false);
        if (ServiceProximitySensor.isAnyFeatureEnabled()) {
            ServiceProximitySensor.startService(this);
            if (AppSettings.flipCover().isAccessibilityEnabled()) {
                final boolean isBackgroundRunning = ServiceAppAccessibility.serviceRunning;
                AccessibilityChecker.refresh();
            }
        } else {
            // Reached only when isAnyFeatureEnabled reports nothing on after the write above.
            ServiceProximitySensor.sendResetMessage(this);
        }

        refreshGroupVisibility();
    }

    /**
     * Derives visibility from the two enabled flags and showDetails. Example: close on, open off,
     * showDetails false hides both delay rows and the extra rows but shows "all settings". With
     * showDetails true, the lock-delay row and extra rows show and "all settings" hides. With both
     * features off, everything here hides, whatever showDetails is.
     */
    public final void refreshGroupVisibility() {
        final AppPreferences preferences = AppGlobals.preferences;
        // Becomes true if at least one of the two cover features is enabled; both the extra rows
        // and the "all settings" group require it.
        boolean isShowedDetails = false;
        // Each delay row shows only when its own feature is on and details are expanded.
        if (preferences.isFlipCoverCloseEnabled()) {
            isShowedDetails = true;
            ((RelativeLayout) ((RowBinding) binding.lockScreenDelay).rowLayout).setVisibility(showDetails ? View.VISIBLE : View.GONE);
        } else {
            ((RelativeLayout) ((RowBinding) binding.lockScreenDelay).rowLayout).setVisibility(View.GONE);
        }
        if (preferences.isFlipCoverOpenEnabled()) {
            isShowedDetails = true;
            ((RelativeLayout) ((RowBinding) binding.wakeUpDelay).rowLayout).setVisibility(showDetails ? View.VISIBLE : View.GONE);
        } else {
            ((RelativeLayout) ((RowBinding) binding.wakeUpDelay).rowLayout).setVisibility(View.GONE);
        }

        // The extra rows appear only once all settings are expanded; until then the "all settings" group is offered
        final int visibility = isShowedDetails ? View.VISIBLE : View.GONE;
        // The five extra rows share one condition, so they always appear and disappear together.
        if (isShowedDetails && showDetails) {
            ((RelativeLayout) ((ToggleRowBinding) binding.phoneCharging).rootLayout).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((ToggleRowBinding) binding.phoneCall).rootLayout).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((ToggleRowBinding) binding.stopInApps).rootLayout).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((CardBinding) binding.permissions).rootView).setVisibility(View.VISIBLE);
            ((RelativeLayout) ((ToggleRowBinding) binding.lightSensorGroup).rootLayout).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) ((ToggleRowBinding) binding.phoneCharging).rootLayout).setVisibility(View.GONE);
            ((RelativeLayout) ((ToggleRowBinding) binding.phoneCall).rootLayout).setVisibility(View.GONE);
            ((RelativeLayout) ((ToggleRowBinding) binding.stopInApps).rootLayout).setVisibility(View.GONE);
            ((RelativeLayout) ((CardBinding) binding.permissions).rootView).setVisibility(View.GONE);
            ((RelativeLayout) ((ToggleRowBinding) binding.lightSensorGroup).rootLayout).setVisibility(View.GONE);
        }
        // Visible only when a feature is on but details are collapsed, so expanding always swaps
        // this group for the extra rows.
        binding.allSettingsGroup.setVisibility(visibility == View.VISIBLE && !showDetails ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes the call-running preference and toggle only while a phone-state request is pending,
     * so unrelated permission results are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (awaitingPhonePermission) {
            // On grant the flag stays set, so the next onResume clears it and sets the toggle
            // again.
            if (PermissionChecker.hasPermissions(requiredPermissions)) {
                AppSettings.flipCover().preferences.putBoolean("RunningInCall", true);
                ((MySwitchButton) ((ToggleRowBinding) binding.phoneCall).toggleView).setChecked(true);
            } else {
                // On denial the flag is cleared here, and the switch and stored preference both
                // fall back to false.
                awaitingPhonePermission = false;
                ((MySwitchButton) ((ToggleRowBinding) binding.phoneCall).toggleView).setChecked(false);
                AppSettings.flipCover().preferences.putBoolean("RunningInCall", false);
            }
        }
    }

    /**
     * Either reconciles a pending phone-permission request or runs at most one deferred refresh
     * task; the two paths never both run on the same resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (awaitingPhonePermission) {
            // Cleared before the check, so a permission request is reconciled on one resume only.
            awaitingPhonePermission = false;
            if (PermissionChecker.hasPermissions(requiredPermissions)) {
                ((MySwitchButton) ((ToggleRowBinding) binding.phoneCall).toggleView).setChecked(true);
            } else {
                ((MySwitchButton) ((ToggleRowBinding) binding.phoneCall).toggleView).setChecked(false);
                AppSettings.flipCover().preferences.putBoolean("RunningInCall", false);
            }
        } else {
            // Skipped whenever a permission request was pending on this resume, so any pending
            // flags wait for the next one.
            if (pendingUpdateOnResume) {
                pendingUpdateOnResume = false;
                // Posted to the main looper with a 500 ms delay rather than run inline during
                // onResume.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 0), 500L);
            } else if (pendingUpdateOnResumeAlt) {
                pendingUpdateOnResumeAlt = false;
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 1), 500L);
            }
        }
    }

    /**
     * Sends the current stop-in-apps selection to the app picker as type 3 with the given
     * editMode; the result comes back through appPickerLauncher's callback.
     */
    public final void openAppPicker(boolean editMode) {
        // A null default means no selection has been stored, and then no "selectedList" extra is
        // sent.
        final Set<String> packsFromPrefs = AppSettings.flipCover().preferences.settings.getStringSet("StopInAppsList", null);
        final Intent appPickerIntent = new Intent(this, ActivityAppPicker.class);
        appPickerIntent.putExtra("type", 3);
        appPickerIntent.putExtra("editMode", editMode);
        if (packsFromPrefs != null) {
            // Copied into an ArrayList because putStringArrayListExtra only accepts that type, not
            // a Set.
            final ArrayList<String> array = new ArrayList<>(packsFromPrefs);
            appPickerIntent.putStringArrayListExtra("selectedList", array);
        }
        appPickerLauncher.launch(appPickerIntent);
    }

    /**
     * Shows the light-sensor help dialog with the same string as both its title and its heading,
     * and the feature name inserted into the message.
     */
    public final void showLightSensorTip() {
        final String featureName = getString(R.string.lec_smart_flip_cover);
        final String message = getString(R.string.lec_smart_flip_cover_light_sensor_explain, featureName);
        ButtonMasterUtils.showHelpDialog(this,
                getString(R.string.lec_using_light_sensor),
                getString(R.string.lec_using_light_sensor),
                message);
    }

    /**
     * Returns the group bound from R.id.luna_group; it relies on binding, so it is only valid
     * after onCreate succeeds.
     */
    @Override
    public final ViewGroup getPlaceholderView() {
        return (RelativeLayout) binding.placeholderGroup;
    }
}
