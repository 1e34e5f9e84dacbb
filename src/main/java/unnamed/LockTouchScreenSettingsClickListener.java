/*
 * Handles clicks on the lock-touch settings screen; kind chooses one of ten actions. Kinds 0-5
 * each find a list row by tag and its checkbox, flip one boolean preference in
 * AppEnvironment.lockTouch().prefs, and rebind the row through the activity. Kinds 6-8 call into
 * the activity, and any other kind opens the button settings screen. When the other row is shown,
 * turning the floating-button option off turns double tap on, and the reverse. Locking the
 * notification panel depends on the accessibility service being enabled.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

public final class LockTouchScreenSettingsClickListener implements View.OnClickListener {
    /**
     * kind is fixed for each instance. Values 0-8 pick a specific action; every other value,
     * negatives included, reaches the default branch.
     */
    public final int kind;
    public final ActivityLockTouchScreenSettings activity;

    public LockTouchScreenSettingsClickListener(ActivityLockTouchScreenSettings activityLockTouchScreenSettings, int i) {
        this.kind = i;
        this.activity = activityLockTouchScreenSettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ActivityLockTouchScreenSettings activityLockTouchScreenSettings = this.activity;
        switch (i) {
            case 0:
                // If the row or its checkbox is not found, the click does nothing and the
                // preference is left unchanged. Every toggle case below follows the same rule.
                View viewFindViewWithTag = activityLockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK_FLOATING_BUTTON");
                if (viewFindViewWithTag != null) {
                    MySwitchButton cb = (MySwitchButton) viewFindViewWithTag.findViewById(R.id.checkbox);
                    if (cb != null) {
                        // The current state comes from isUnlockFloatingButtonEnabled. The checkbox
                        // is set to the opposite state, and the preference is then written to
                        // match it.
                        if (AppEnvironment.lockTouch().isUnlockFloatingButtonEnabled()) {
                            cb.setChecked(false);
                            AppEnvironment.lockTouch().prefs.putBoolean("UnLockFloatingBtn", false);
                            View doubleTapView;
                            // The tag is looked up twice and the second result is used. Switching
                            // the floating button off writes UnLockDoubleTap true and rebinds that
                            // row, so the two options are not left both off while the double-tap
                            // row exists.
                            if (activityLockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK__DOUBLE_TAP") != null && (doubleTapView = activityLockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK__DOUBLE_TAP")) != null) {
                                AppEnvironment.lockTouch().prefs.putBoolean("UnLockDoubleTap", true);
                                activityLockTouchScreenSettings.bindDoubleTap(doubleTapView);
                            }
                        } else {
                            cb.setChecked(true);
                            AppEnvironment.lockTouch().prefs.putBoolean("UnLockFloatingBtn", true);
                        }
                        // The floating row is rebound in both branches, after the preference
                        // write.
                        activityLockTouchScreenSettings.bindFloatingButton(viewFindViewWithTag);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                View view2 = activityLockTouchScreenSettings.listView.findViewWithTag("VIDEO_PLAYBACK_STOP");
                if (view2 != null) {
                    MySwitchButton cb2 = (MySwitchButton) view2.findViewById(R.id.checkbox);
                    if (cb2 != null) {
                        // Same toggle as the floating button, but with no linked option.
                        if (AppEnvironment.lockTouch().isFixVideoPlaybackStopEnabled()) {
                            cb2.setChecked(false);
                            AppEnvironment.lockTouch().prefs.putBoolean("FixVideoPlaybackStop", false);
                        } else {
                            cb2.setChecked(true);
                            AppEnvironment.lockTouch().prefs.putBoolean("FixVideoPlaybackStop", true);
                        }
                        activityLockTouchScreenSettings.bindVideoPlaybackStop(view2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                View view3 = activityLockTouchScreenSettings.listView.findViewWithTag("KEEP_SCREEN_ON");
                if (view3 != null) {
                    MySwitchButton cb3 = (MySwitchButton) view3.findViewById(R.id.checkbox);
                    if (cb3 != null) {
                        // The value is read straight from the preferences with a default of true.
                        // An unset key therefore counts as on, and the first click turns it off
                        // and stores false.
                        boolean zBooleanValue = !AppEnvironment.lockTouch().prefs.preferences.getBoolean("KeepScreenOn", true);
                        cb3.setChecked(zBooleanValue);
                        AppEnvironment.lockTouch().prefs.putBoolean("KeepScreenOn", zBooleanValue);
                        activityLockTouchScreenSettings.bindKeepScreenOn(view3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                View viewFindViewWithTag2 = activityLockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK__DOUBLE_TAP");
                if (viewFindViewWithTag2 != null) {
                    MySwitchButton checkableButton = (MySwitchButton) viewFindViewWithTag2.findViewById(R.id.checkbox);
                    if (checkableButton != null) {
                        // Here the default is false, so with the key unset the first click checks
                        // the box and stores true.
                        if (AppEnvironment.lockTouch().prefs.preferences.getBoolean("UnLockDoubleTap", false)) {
                            checkableButton.setChecked(false);
                            AppEnvironment.lockTouch().prefs.putBoolean("UnLockDoubleTap", false);
                            if (activityLockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK_FLOATING_BUTTON") != null) {
                                View viewFindViewWithTag3 = activityLockTouchScreenSettings.listView.findViewWithTag("LIST_ITEM_UNLOCK_FLOATING_BUTTON");
                                if (viewFindViewWithTag3 != null) {
                                    // This mirrors the floating-button case: turning double tap
                                    // off forces UnLockFloatingBtn to true when its row is
                                    // present.
                                    AppEnvironment.lockTouch().prefs.putBoolean("UnLockFloatingBtn", true);
                                    activityLockTouchScreenSettings.bindFloatingButton(viewFindViewWithTag3);
                                }
                            }
                        } else {
                            checkableButton.setChecked(true);
                            AppEnvironment.lockTouch().prefs.putBoolean("UnLockDoubleTap", true);
                        }
                        activityLockTouchScreenSettings.bindDoubleTap(viewFindViewWithTag2);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                View viewFindViewWithTag4 = activityLockTouchScreenSettings.listView.findViewWithTag("RESULT");
                if (viewFindViewWithTag4 != null) {
                    MySwitchButton checkableButton2 = (MySwitchButton) viewFindViewWithTag4.findViewById(R.id.checkbox);
                    if (checkableButton2 != null) {
                        // ShowResult defaults to true like KeepScreenOn, so the first click on an
                        // unset key stores false.
                        boolean zBooleanValue2 = !AppEnvironment.lockTouch().prefs.preferences.getBoolean("ShowResult", true);
                        checkableButton2.setChecked(zBooleanValue2);
                        AppEnvironment.lockTouch().prefs.putBoolean("ShowResult", zBooleanValue2);
                        activityLockTouchScreenSettings.bindShowResult(viewFindViewWithTag4);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                View view4 = activityLockTouchScreenSettings.listView.findViewWithTag("SYS_NOTIFICATION");
                if (view4 != null) {
                    MySwitchButton cb4 = (MySwitchButton) view4.findViewById(R.id.checkbox);
                    if (cb4 != null) {
                        // Turning the lock off happens only when isServiceEnabled(true) also
                        // returns true. Otherwise control falls through and the service is
                        // requested, whether the lock was on or off.
                        if (AppEnvironment.lockTouch().isLockNotificationPanelEnabled()) {
                            boolean running = ServiceAppAccessibility.serviceRunning;
                            if (AccessibilityChecker.isServiceEnabled(true)) {
                                cb4.setChecked(false);
                                AppEnvironment.lockTouch().prefs.putBoolean("LockNotificationPanel", false);
                                activityLockTouchScreenSettings.bindNotificationPanel(view4);
                                return;
                            }
                        }
                        boolean running = ServiceAppAccessibility.serviceRunning;
                        if (!AccessibilityChecker.isServiceEnabled(true)) {
                            // The accessibility service is required before the panel can be locked.
                            ButtonMasterUtils.requestAccessibilityService(activityLockTouchScreenSettings, false, activityLockTouchScreenSettings.getString(R.string.lec_lock_sys_notification_list), null);
                            // The request is recorded on the activity; the checkbox and the
                            // preference are left as they were.
                            activityLockTouchScreenSettings.pendingNotificationPanel = true;
                            return;
                        }
                        // This is reached only when the lock is off and the service is enabled.
                        // Unlike the off branch, it does not call setChecked, so the checkbox
                        // state depends on the rebind.
                        AppEnvironment.lockTouch().prefs.putBoolean("LockNotificationPanel", true);
                        activityLockTouchScreenSettings.bindNotificationPanel(view4);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                int i2 = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                // Kinds 6 and 7 differ only in the flag passed to updateHardwareButtons.
                activityLockTouchScreenSettings.updateHardwareButtons(false);
                return;
            case 7:
                int i3 = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                activityLockTouchScreenSettings.updateHardwareButtons(true);
                return;
            case 8:
                int i4 = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                activityLockTouchScreenSettings.updateIncomingCall();
                return;
            default:
                int i5 = ActivityLockTouchScreenSettings.DEFAULT_STATE;
                // Any kind outside 0-8 opens the button settings screen.
                Intent intent = new Intent(activityLockTouchScreenSettings, (Class<?>) ActivityButtonSettings.class);
                // The extra "type" is set to 33 for the button settings screen.
                intent.putExtra("type", 33);
                // CLEAR_TOP brings an existing ActivityButtonSettings in the task to the front and
                // finishes the activities above it, rather than stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityLockTouchScreenSettings.startActivity(intent);
                return;
        }
    }
}
