/*
 * Settings screen for the touch-screen lock. onCreate builds an ordered list of row keys and hands
 * it to SettingsListAdapter, and the bind methods set up each row view: they set its switch from
 * the stored lock-touch preferences and attach a LockTouchScreenSettingsClickListener with a
 * per-row code. Features that need accessibility access or the phone-state permission set a
 * pending flag before leaving the screen. onResume or onRequestPermissionsResult then checks that
 * flag, finishes enabling the feature and re-binds the row. onDestroy detaches the adapter and
 * nulls listView, which the resume refresh checks for.
 */
package com.obvania.buttonmaster.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;

import unnamed.AccessibilityChecker;
import unnamed.AccessibilityPermission;
import unnamed.ButtonMasterUtils;
import unnamed.DialogClickAction;
import unnamed.LicensedBaseActivity;
import unnamed.LockHardwareButtonsDialog;
import unnamed.LockTouchScreenBinding;
import unnamed.PermissionChecker;
import unnamed.LockTouchScreenSettingsClickListener;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsListAdapter;
import unnamed.AppEnvironment;
import unnamed.ViewCompatHelper;

public class ActivityLockTouchScreenSettings extends LicensedBaseActivity {

    public static final int DEFAULT_STATE = 0;

    public ListView listView;
    /**
     * Ordered row keys passed to the adapter, so their order is the on-screen row order; the same
     * strings are used as tags with findViewWithTag to find a row later.
     */
    public final ArrayList itemKeys = new ArrayList();
    /**
     * Set when accessibility setup is launched for hardware-button locking; onResume clears it and
     * opens the configuration dialog only if access was granted.
     */
    public boolean pendingHardwareButtons;
    /**
     * Set after the phone-state permission is requested; onRequestPermissionsResult uses it to
     * retry enabling incoming-call unlock and then clears it.
     */
    public boolean pendingPhonePermission = false;
    /**
     * When true, onResume turns on LockNotificationPanel if the accessibility service is enabled,
     * and then clears the flag either way.
     */
    public boolean pendingNotificationPanel;

    public PermissionChecker permissionHelper;
    public LockTouchScreenBinding binding;

    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(2, this);

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The local copy is null after onDestroy, and in that case the RESULT row refresh is
        // skipped.
        View listView = this.listView;
        if (listView != null) {
            // Re-binds the RESULT row so its switch matches a preference that may have changed
            // while another screen was in front.
            View v = listView.findViewWithTag("RESULT");
            if (v != null)
                bindShowResult(v);
        }

        // Only one pending flow is handled per resume: if both flags are set, the
        // notification-panel flag waits for the next resume.
        if (pendingHardwareButtons) {
            pendingHardwareButtons = false;
            if (AccessibilityPermission.isGranted()) {
                // Passing false skips the turn-off branch, so the configuration dialog opens now
                // that access exists.
                updateHardwareButtons(false);
            }
        } else if (pendingNotificationPanel) {
            if (AccessibilityChecker.isEnabled(true)) {
                AppEnvironment.lockTouch().settings.putBoolean("LockNotificationPanel", true);
                final View view = listView.findViewWithTag("SYS_NOTIFICATION");
                if (view != null)
                    bindNotificationPanel(view);
            }
            // Cleared even when the service is still disabled, so a declined setup is not retried
            // on later resumes.
            pendingNotificationPanel = false;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = LockTouchScreenBinding.inflate(getLayoutInflater());
        setContentView((RelativeLayout) binding.rootLayout);

        final ActionBar a = getSupportActionBar();
        if (a != null) {
            a.setHomeButtonEnabled(true);
            a.setDisplayHomeAsUpEnabled(true);
        }

        listView = (ListView) binding.settingsList;

        // Rows are added in display order; SYS_NOTIFICATION is inserted between RESULT and
        // KEEP_SCREEN_ON only on API 31 and above.
        final ArrayList itemKeys = this.itemKeys;
        itemKeys.add("LIST_ITEM_UNLOCK_FLOATING_BUTTON");
        itemKeys.add("LIST_ITEM_UNLOCK__DOUBLE_TAP");
        itemKeys.add("AUTO_UNLOCK_INCOMING_CALL");
        itemKeys.add("COUNTDOWN");

        // Hardware key probe; the result is not used
        final ViewConfiguration configuration = ViewConfiguration.get(ButtonMasterUtils.appContext);
        boolean hasMenuKey = configuration.hasPermanentMenuKey();
        if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_VOLUME_UP)
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_VOLUME_DOWN)
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_CAMERA)
                && hasMenuKey
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
            KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_APP_SWITCH);
        }

        itemKeys.add("BK_HARDWARE_BUTTONS");
        itemKeys.add("RESULT");

        if (Build.VERSION.SDK_INT >= 31)
            itemKeys.add("SYS_NOTIFICATION");

        itemKeys.add("KEEP_SCREEN_ON");
        itemKeys.add("VIDEO_PLAYBACK_STOP");
        itemKeys.add("LONG_PRESS_TIMEOUT");

        final SettingsListAdapter adapter = new SettingsListAdapter(this, itemKeys);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Created after the list is set up; the permission methods check it for null before each
        // use.
        permissionHelper = new PermissionChecker(this);

        final RelativeLayout layout = (RelativeLayout) binding.rootLayout;
        ViewCompatHelper.setWindowInsetsListener(layout, new DialogClickAction(28));
    }

    /**
     * With z true and the switch on, turns hardware-button locking off and re-binds the row.
     * Otherwise it opens the settings dialog when accessibility access exists, or launches
     * accessibility setup and marks the action pending. Example: z=true with the switch off falls
     * through to the dialog or setup path.
     */
    public final void updateHardwareButtons(boolean z) {
        final View view = listView.findViewWithTag("BK_HARDWARE_BUTTONS");
        if (view != null) {
            MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
            if (mySwitchButton != null) {

                if (z && mySwitchButton.isChecked()) {
                    mySwitchButton.setChecked(false);
                    AppEnvironment.lockTouch().settings.putBoolean("LockHardwareButtons", false);
                    bindHardwareButtons(view);
                    return;
                }

                if (AccessibilityPermission.isGranted()) {
                    // editMode is true when locking is already on, so the dialog opens for the
                    // existing configuration.
                    final boolean checked = mySwitchButton.isChecked();
                    final FragmentManager supportFragmentManager = getSupportFragmentManager();
                    if (supportFragmentManager == null) return;
                    final LockHardwareButtonsDialog dialog = new LockHardwareButtonsDialog();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("editMode", checked);
                    dialog.setArguments(bundle);
                    dialog.show(supportFragmentManager, "DialogFragmentLockHardwareButtonsSettings");
                    
                } else {
                    // Setup is launched with request code 7. Setting the pending flag lets
                    // onResume reopen this flow once the user returns.
                    ActivityAccessibilitySetup.launchSetup(this, 7, getResources().getString(R.string.lec_lock_touch_screen), AccessibilityPermission.class.getName(), getResources().getString(R.string.lec_lock_hardware_button));
                    pendingHardwareButtons = true;
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final ListView listView = this.listView;
        if (listView != null) {
            // Detaches the adapter and nulls the field so onResume no longer touches a destroyed
            // list.
            listView.setAdapter(null);
            this.listView = null;
        }
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        return (RelativeLayout) binding.placeholderLayout;
    }

    @Override
    public final String getScreenTag() {
        return "LockTouchScreenSettings";
    }

    /**
     * Toggles auto-unlock on incoming calls. When it is off and READ_PHONE_STATE is already
     * granted, it stores true at once. When the permission is missing, it requests it and defers
     * to onRequestPermissionsResult. When it is on, it stores false and unchecks the switch.
     */
    public final void updateIncomingCall() {
        final View view = listView.findViewWithTag("AUTO_UNLOCK_INCOMING_CALL");
        if (view != null) {
            final MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
            if (mySwitchButton != null) {
                if (!AppEnvironment.lockTouch().isIncomingCallUnlockEnabled()) {
                    if (!PermissionChecker.isAnyMissing(new String[]{"android.permission.READ_PHONE_STATE"})) {
                        AppEnvironment.lockTouch().settings.putBoolean("IncomingCall", true);
                        bindIncomingCall(view);
                    } else {
                        final String[] permissions = {"android.permission.READ_PHONE_STATE"};
                        // Requested without storing anything; the setting stays off until the
                        // permission result arrives.
                        if (permissionHelper != null) permissionHelper.request(false, permissions);
                        pendingPhonePermission = true;
                    }
                } else {
                    mySwitchButton.setChecked(false);
                    AppEnvironment.lockTouch().settings.putBoolean("IncomingCall", false);
                    bindIncomingCall(view);
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int permission, final String[] array, final int[] array2) {
        // The helper sees the result before super and before the pending incoming-call retry runs.
        if (permissionHelper != null) permissionHelper.handlePermissionsResult(permission, array, array2);
        super.onRequestPermissionsResult(permission, array, array2);

        if (pendingPhonePermission) {
            // Retries only if the row still exists and the permission is now granted; the setting
            // is still off, so updateIncomingCall takes its enable path. The flag is cleared on
            // every result, including denial.
            if (listView.findViewWithTag("AUTO_UNLOCK_INCOMING_CALL") != null) {
                if (!PermissionChecker.isAnyMissing(new String[]{"android.permission.READ_PHONE_STATE"})) {
                    updateIncomingCall();
                }
            }
            pendingPhonePermission = false;
        }
    }

    public final void bindIncomingCall(final View view) {
        if (view == null) return;
        boolean b = AppEnvironment.lockTouch().isIncomingCallUnlockEnabled();
        // Shows the switch off when the permission has since been revoked, even though the stored
        // value is still true.
        if (b && PermissionChecker.isAnyMissing(new String[]{"android.permission.READ_PHONE_STATE"})) {
            b = false;
        }
        final View viewById = view.findViewById(R.id.settings_btn);
        // 8 is View.GONE; this row has no extra settings button.
        if (viewById != null) viewById.setVisibility(8);
        // The integer tells the shared listener class which row was clicked: 8 here, 5 for the
        // notification panel, 4 for result, 2 for keep screen on, 1 for video stop, 3 for double
        // tap, 0 for the floating button.
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 8));
        final MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(b);
        
    }

    public final void bindNotificationPanel(View view) {
        if (view == null) return;
        boolean b = AppEnvironment.lockTouch().isLockNotificationPanelEnabled();
        final View viewById = view.findViewById(R.id.settings_btn);
        if (viewById != null) viewById.setVisibility(8);
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 5));
        final MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(b);
        
    }

    public final void bindShowResult(final View view) {
        if (view == null) return;
        // ShowResult defaults to true when it has never been stored.
        final boolean b = AppEnvironment.lockTouch().settings.preferences.getBoolean("ShowResult", true);
        final View viewById = view.findViewById(R.id.settings_btn);
        if (viewById != null) {
            viewById.setVisibility(8);
        }
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 4));
        final MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(b);
        
    }

    public final void bindKeepScreenOn(View view) {
        if (view == null) return;
        // KeepScreenOn also defaults to true; UnLockDoubleTap and LockHardwareButtons default to
        // false.
        boolean b = AppEnvironment.lockTouch().settings.preferences.getBoolean("KeepScreenOn", true);
        View view2 = view.findViewById(R.id.settings_btn);
        if (view2 != null) view2.setVisibility(8);
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 2));

        MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);

        mySwitchButton.setChecked(b);
        
    }

    public final void bindVideoPlaybackStop(final View view) {
        if (view == null) return;
        boolean b = AppEnvironment.lockTouch().isStopVideoPlaybackEnabled();
        final View viewById = view.findViewById(R.id.settings_btn);
        if (viewById != null) {
            viewById.setVisibility(8);
        }
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 1));

        MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(b);
        
    }

    public final void bindDoubleTap(View view) {
        if (view == null) return;
        SharedPreferences sharedPreferences = AppEnvironment.lockTouch().settings.preferences;
        boolean b = sharedPreferences.getBoolean("UnLockDoubleTap", false);
        View view2 = view.findViewById(R.id.settings_btn);
        if (view2 != null) {
            view2.setVisibility(8);
        }
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 3));
        MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(b);
        
    }

    public final void bindHardwareButtons(View view) {
        if (view == null) return;
        SharedPreferences sharedPreferences = AppEnvironment.lockTouch().settings.preferences;
        // Shown as on only when the preference is true and accessibility access is granted, so a
        // lost grant displays the row as off.
        boolean b = sharedPreferences.getBoolean("LockHardwareButtons", false) && AccessibilityPermission.isGranted();
        View view2 = view.findViewById(R.id.settings_btn);
        // 0 is View.VISIBLE: the row's extra settings button appears only while the feature shows
        // as on.
        if (view2 != null) view2.setVisibility(b ? 0 : 8);
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 6));
        MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(b);

        mySwitchButton.setFocusable(true);
        // The switch gets its own listener with code 7, separate from the row click (code 6),
        // after being marked as toggle-blocked.
        mySwitchButton.setToggleBlocked(true);
        mySwitchButton.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 7));
        
    }

    public final void bindFloatingButton(View view) {
        if (view == null) return;
        final boolean r = AppEnvironment.lockTouch().isUnlockFloatingButtonEnabled();
        final View viewById = view.findViewById(R.id.settings_btn);
        if (viewById != null) {
            // The settings button is visible and clickable only while unlock by floating button is
            // enabled; when disabled it is hidden and keeps any listener it had before.
            if (r) {
                viewById.setVisibility(0);
                viewById.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 9));
            } else {
                viewById.setVisibility(8);
            }
        }
        view.setOnClickListener(new LockTouchScreenSettingsClickListener(this, 0));
        final MySwitchButton mySwitchButton = view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(r);
        
    }

    /**
     * Shows the lock's long-press timeout in seconds with one decimal. Example: a 500 ms timeout
     * is formatted as 0.5 in the seconds string. When the value equals the system long-press
     * timeout, the use-system-default label is appended in parentheses.
     */
    public final void updateLongPressText(View view) {
        final TextView textView = view.findViewById(R.id.text2);
        long longPressTimeout = AppEnvironment.lockTouch().getLongPressTimeout();
        long systemPressTimeout = ViewConfiguration.getLongPressTimeout();

        textView.setText(longPressTimeout == systemPressTimeout ?
                ButtonMasterUtils.format(this, "%1$s (%2$s)", getString(R.string.lec_second, ButtonMasterUtils.format(this, "%.1f", (longPressTimeout / 1000.0f))), getString(R.string.lec_use_system_default)) :
                getString(R.string.lec_second, ButtonMasterUtils.format(this, "%.1f", (longPressTimeout / 1000.0f)))
        );

    }

    public final void updateDurationText(View view) {
        final TextView textView = view.findViewById(R.id.text2);
        final int seconds = AppEnvironment.lockTouch().getCountdownSeconds();
        // Zero or a negative value shows the feature-off text; otherwise the plural resource is
        // chosen by the count, so 30 selects the quantity form for 30 and formats 30 into it.
        if (seconds <= 0) {
            textView.setText(R.string.lec_feature_off);
        } else {
            textView.setText(this.getResources().getQuantityString(R.plurals.duration_seconds, seconds, seconds));
        }
    }
}
