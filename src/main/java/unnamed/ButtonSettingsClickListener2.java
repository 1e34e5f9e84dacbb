/*
 * One click handler serves many controls of a button settings screen. Each instance is built with
 * an integer action id and the settings activity, and onClick switches on that id to run a single
 * branch. Most branches read or flip a value in the activity's per-button prefs, falling back to
 * defaults when those prefs are null. They mirror the value on a switch or button in the
 * activity's view binding, then notify the floating button through FloatingButtonUtils or call the
 * activity's saveAndApply. Other branches open dialogs, pickers, help tips or the premium screen,
 * or route the user to a permission requester before enabling a feature.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.core.math.MathUtils;
import com.google.android.material.button.MaterialButton;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.Objects;

/**
 * Holds only the id and activity given at construction, so the same class serves different
 * controls by being built with different ids; nothing is remembered between clicks.
 */
public final class ButtonSettingsClickListener2 implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; cases cover 0 to 28, so any other value, including negatives,
     * runs the vibration dialog branch under default.
     */
    public final int actionId;
    /**
     * Every branch reads its prefs, view binding, button fields or helper methods through this
     * activity.
     */
    public final ActivityButtonSettings activity;

    public ButtonSettingsClickListener2(int i, ActivityButtonSettings activityButtonSettings)
    {
        this.actionId = i;
        this.activity = activityButtonSettings;
    }

    /**
     * The clicked view is ignored; the outcome depends only on actionId and the activity's current
     * state.
     */
    @Override
    public final void onClick(View view)
    {
        // Each case ends in break, so exactly one action runs per click.
        switch (actionId) {
            default:
                // Vibration customize dialog
                ActivityButtonSettings act27 = this.activity;
                // Duration falls back to 1 and strength to 128 when the activity has no per-button
                // prefs or the keys are missing.
                int vibDuration = act27.prefs != null ? act27.prefs.settings.prefs.getInt("ActionVibrateDuration", 1) : 1;
                int rawIntensity = act27.prefs != null ? act27.prefs.settings.prefs.getInt("ActionVibrateStrength", 128) : 128;
                // A stored strength of -1 is replaced before the dialog opens, so the dialog never
                // receives -1; stored -1 opens at 128, stored 200 opens at 200.
                if (rawIntensity == -1) rawIntensity = 128;

                VibrateSettingsDialog.createDialog(vibDuration, true, rawIntensity)
                        .show(act27.getSupportFragmentManager(), "vibration_customize_dialog");
                break;

            case 13:
                // Auto-hide in landscape toggle
                ActivityButtonSettings act7 = activity;
                // The new state inverts the stored flag, not the switch; with null prefs the
                // stored value counts as false, so the switch turns on but nothing is saved.
                boolean newLandscapeState = !(act7.prefs != null && act7.prefs.settings.prefs.getBoolean("AutoHideInLandscape", false));
                
                if (act7.prefs != null) act7.prefs.settings.putBoolean("AutoHideInLandscape", newLandscapeState);

                ((MySwitchButton) act7.rootBinding.autoHideLandscapeSection.toggleSwitch).setChecked(newLandscapeState);
                // Runs after both the pref write and the switch update, so the floating button
                // with this id is notified once the stored value is already current.
                FloatingButtonUtils.sendUpdateButtonSettings(act7.buttonId, 0);
                break;

            case 0:
                // Sticker border chooser
                ActivityButtonSettings act0 = activity;
                AlertDialogFragment borderDialog = IntentFactory.createDialog(true);
                float borderRatio = 0.0f;
                // Null prefs leave the ratio at 0, which maps to the first list entry.
                if (act0.prefs != null) borderRatio = act0.prefs.settings.prefs.getFloat("StickerBorderRatio", 0.0f);

                // Map the stored ratio to the list position
                int selectedIndex;
                // The ratio is a float, so each preset is matched within 0.001 rather than by
                // equality; 0.05 gives index 2, while an unlisted 0.04 falls through to index 0,
                // and zero or negative ratios stop at this first test with index 0.
                if (borderRatio <= 0.001f) {
                    selectedIndex = 0;
                } else if (Math.abs(borderRatio - 0.03f) < 0.001f) {
                    selectedIndex = 1;
                } else if (Math.abs(borderRatio - 0.05f) < 0.001f) {
                    selectedIndex = 2;
                } else if (Math.abs(borderRatio - 0.08f) < 0.001f) {
                    selectedIndex = 3;
                } else {
                    selectedIndex = 0;
                }

                View dialogView = act0.getLayoutInflater().inflate(R.layout.dialog_main_listview, null, false);
                ListView listView = (ListView) dialogView.findViewById(R.id.listview);
                // Non-premium users see the first entry marked, yet the select listener still
                // receives the stored index; requireNonNull throws before any dialog is shown if
                // buttonItem2 is null.
                StickerBorderAdapter borderAdapter = new StickerBorderAdapter(act0, act0.isPremiumState() ? selectedIndex : 0,
                        act0.isPremiumState(), Objects.requireNonNull(act0.buttonItem2),
                        new StickerBorderSelectListener(act0, borderDialog, selectedIndex));
                listView.setAdapter(borderAdapter);
                // The inflated list becomes the dialog body; title and close button are set before
                // show so they appear on first display.
                borderDialog.customView = dialogView;
                borderDialog.setTitleResId(R.string.lec_sticker_border);
                borderDialog.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(3));
                borderDialog.show(act0.getSupportFragmentManager(), "sticker border chooser");
                break;

            case 1:
                // Auto-show in Bluetooth devices picker
                ActivityButtonSettings act1 = activity;
                // Opens the picker with true, whereas case 8 passes false when it opens the same
                // picker after its permission check.
                act1.openAutoShowBtPicker(true);
                break;

            case 2:
                ActivityButtonSettings act2 = activity;
                act2.openAutoShowAppPicker(true);
                break;

            case 3:
                // Option picker dialog
                ActivityButtonSettings act3 = activity;
                // The dialog starts at the global shake sensitivity; the callback stores the
                // chosen value under SensitivityProgress in the shake-phone prefs before anything
                // else.
                SensitivityDialog.show(act3.getSupportFragmentManager(), R.string.lec_phone_shake_sensitivity,
                        AppPreferences.getInstance().getShakeSensitivity(), value -> {
                            AppPreferences.getShakePhoneInstance().settings.setInt(value, "SensitivityProgress");
                            // A running shake service picks up the new sensitivity on reset.
                            if (AppSettings.getMain().isShakePhoneEnabled()) ServiceShakePhone.startService(act3, null);
                            // Rebinding comes last so the row shows the value just stored.
                            act3.bindShakeSensitivityRow();
                        });
                break;

            case 4:
                // Idle mode settings dialog
                ActivityButtonSettings act6 = activity;
                // The preview icon comes from buttonItem2 but takes the activity's current scale
                // and alpha fields rather than values read from prefs.
                ButtonIcon idleIcon = act6.buttonItem2.getOrCreateCustomIcon(true);
                idleIcon.scale = act6.scale;
                idleIcon.alpha = act6.alpha;
                FragmentManager fm6 = act6.getSupportFragmentManager();

                long idleTimeout = 5000L;
                // Timeout defaults to 5000 and idle alpha to 25 when prefs are null or the keys
                // are missing; this branch only reads them, and any change returns through the
                // callback.
                if (act6.prefs != null) idleTimeout = act6.prefs.settings.prefs.getLong("IdleTime", 5000L);
                int idleAlpha = 25;
                if (act6.prefs != null) idleAlpha = act6.prefs.settings.prefs.getInt("IdleAlpha", 25);

                SettingsCallback settingsCallback = new SettingsCallback(1, act6);
                IdleModeDialog.openIdleDialog(fm6, idleTimeout, idleAlpha, settingsCallback, idleIcon);
                break;

            case 5:
                // System UI overlap help
                ActivityButtonSettings act24 = activity;
                String sTitle = act24.getString(R.string.lec_overlapping_system_ui_title);
                String sExp = act24.getString(R.string.lec_overlapping_system_ui_title);
                Object[] formatArgs = new Object[1];
                String sTitleBtn = act24.getString(R.string.lec_title_floating_button);
                formatArgs[0] = sTitleBtn;
                // The description is formatted with the floating button title as its single
                // argument.
                String finalMessage = act24.getString(R.string.lec_overlapping_system_ui_description, formatArgs);

                ButtonMasterUtils.showHelpDialog(act24, sTitle, sExp, finalMessage);
                break;

            case 6:
                // Save button name
                ActivityButtonSettings act35 = activity;
                // The name is saved and applied first; the end icon is cleared afterwards so it
                // disappears once the name is committed.
                act35.saveAndApply(false, false);
                act35.nameInputLayout.setEndIconDrawable(null);
                act35.nameInputLayout.setEndIconVisible(false);
                break;

            case 7:
                // Reset button name to default
                ActivityButtonSettings act40 = activity;
                String defaultName;
                // Types 34, 35 and anything at or above 10000 take the else path that stores a
                // per-key name; other types use the per-button naming rules.
                if (act40.type != 35 && act40.type != 34 && act40.type < 10000) {
                    if (act40.type == 1) {
                        // For type 1 the name joins the floating button title and the button id;
                        // with buttonId 3 the format yields the title, a space and 3.
                        defaultName = ButtonMasterUtils.formatLocalized(act40, "%1$s %2$d",
                                act40.getString(R.string.lec_title_floating_button), act40.buttonId);
                        act40.buttonName = defaultName;
                        ((TextView) act40.rootBinding.nameSection.nameInput).setText(defaultName);
                        
                        // Only this branch writes ButtonName into the per-button prefs, and only
                        // when those prefs exist.
                        if (act40.prefs != null) {
                            act40.prefs.settings.putString("ButtonName", defaultName);
                        }
                    } else {
                        ButtonItem item = act40.buttonItem;
                        // Custom ids 31 and 78 reset to the action name and every other item to
                        // its default name; neither branch writes the name to prefs here.
                        if (item.getCustomId() == 31 || act40.buttonItem.getCustomId() == 78) {
                            ButtonItem item2 = act40.buttonItem;
                            defaultName = item2.getActName();
                            act40.buttonName = defaultName;
                            ((TextView) act40.rootBinding.nameSection.nameInput).setText(act40.buttonItem.getActName());
                        } else {
                            ButtonItem item3 = act40.buttonItem;
                            defaultName = item3.getDefaultName();
                            act40.buttonName = defaultName;
                            ((TextView) act40.rootBinding.nameSection.nameInput).setText(act40.buttonItem.getDefaultName());
                        }
                    }
                } else {
                    defaultName = act40.getButtonTitle();
                    act40.buttonName = defaultName;
                    ((TextView) act40.rootBinding.nameSection.nameInput).setText(defaultName);

                    AppPreferences physBtnPrefs = AppPreferences.getPhysicalButtonInstance();
                    int keyCode = act40.keyCode;
                    // Names are stored per key code in the physical-button prefs, so resetting one
                    // key leaves other keys' entries untouched; keyCode 24 writes CustomName_24.
                    physBtnPrefs.settings.putString("CustomName_" + keyCode, defaultName);
                }

                // The start icon is cleared after the reset on every path.
                act40.nameInputLayout.setStartIconDrawable(null);
                act40.nameInputLayout.setStartIconVisible(false);
                break;

            case 8:
                // Toggle auto-show in Bluetooth devices
                ActivityButtonSettings act29 = activity;
                // Without premium, the click only routes to the premium screen and leaves the
                // switch as it was.
                if (!act29.isPremiumState()) {
                    String btFeatureName = act29.getString(R.string.lec_auto_show_in_bt_devices);
                    try {
                        Intent btPremiumIntent = new Intent(act29, PremiumActivity.class);
                        // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an
                        // existing premium screen forward instead of stacking another copy.
                        btPremiumIntent.setFlags(131072);
                        btPremiumIntent.putExtra("KEY_IS_COFFEE_MODE", false);
                        String featureNameBt = btFeatureName;
                        // The feature name extra is added only when the string is non-empty.
                        if (featureNameBt.length() != 0) btPremiumIntent.putExtra("KEY_FEATURE_NAME", featureNameBt);
                        btPremiumIntent.putExtra("KEY_SOURCE_NAME", "auto_show_in_bt");
                        act29.startActivity(btPremiumIntent);
                    } catch (ActivityNotFoundException e) {
                        // If no activity resolves the intent, the failure surfaces as a short
                        // toast instead of an uncaught exception.
                        ButtonMasterUtils.showShortToast(act29, act29.getString(R.string.lec_msg_not_support_function));
                    }
                } else {
                    MySwitchButton btSwitch = (MySwitchButton) act29.rootBinding.autoShowBtSection.toggleSwitch;
                    // The switch's current state sets the direction: checked means turning off,
                    // unchecked means starting the enable flow.
                    if (btSwitch.isChecked()) {
                        // Uncheck the switch and hide the BT device selection button
                        ((MySwitchButton) act29.rootBinding.autoShowBtSection.toggleSwitch).setChecked(false);
                        if (act29.prefs != null) act29.prefs.settings.putBoolean("AutoShowInBTs", false);

                        ((View) act29.rootBinding.autoShowBtSection.settingsButton).setVisibility(8);

                        // The floating button is notified after both the pref write and the UI
                        // change; the visibility value 8 above is View.GONE.
                        FloatingButtonUtils.sendUpdateButtonSettings(act29.buttonId, 0);
                    } else {
                        // Request the needed permissions or open the picker
                        String[] defaultPermissions = PermissionList.requiredPermissions;
                        // When check returns false the picker opens at once; otherwise isFeatureF
                        // is raised first and the same permission list is requested, leaving the
                        // switch unchecked in this click.
                        if (!PermissionChecker.check(defaultPermissions)) {
                            act29.openAutoShowBtPicker(false);
                        } else {
                            act29.isFeatureF = true;
                            act29.requestPermissionsWith(false, defaultPermissions);
                        }
                    }
                }
                break;

            case 9:
                // Toggle Notification button text
                ActivityButtonSettings act9 = activity;
                // The new value comes from inverting the switch, not the stored flag, and the
                // global flag is then written to match it.
                boolean isEnabled = !((MySwitchButton) act9.rootBinding.buttonNameVisibilityGroup.toggleSwitch).isChecked();
                ((MySwitchButton) act9.rootBinding.buttonNameVisibilityGroup.toggleSwitch).setChecked(isEnabled);
                AppGlobals.app.settings.putBoolean("NotificationTextEnabled", isEnabled);
                // The foreground notification is refreshed after the flag write, and the
                // activity's notification buttons are set up again last.
                ButtonMasterUtils.updateForegroundNotification(ButtonMasterUtils.appContext, true, false, true);
                act9.setupNotificationButtons();
                break;

            case 10:
                // Run the settings coroutine in the activity's lifecycle scope
                ActivityButtonSettings act19 = activity;
                // The lambda ignores its scope argument and delegates to syncSecond with the
                // activity and the continuation it receives.
                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(act19), null, null,
                        (Function2<Object, Continuation<? super Object>, Object>) (scope, continuation) -> new SwitchSyncCoroutine().syncSecond(act19, continuation), 3);
                break;

            case 11:
                // Swipe sensitivity tip
                ActivityButtonSettings act38 = activity;
                String tipTag = "swipe sensitivity tip dlg";
                String tipTitle = act38.getString(R.string.lec_swipe_sensitivity);
                int tipMessageId = R.string.lec_swipe_sensitivity_tip;
                String tipMessage = act38.getString(tipMessageId);
                // Help dialogs take the tag first, then the title and the message.
                ButtonMasterUtils.showHelpDialog(act38, tipTag, tipTitle, tipMessage);
                break;

            case 12:
                // Chooser dialog
                ActivityButtonSettings act18 = activity;
                FragmentManager fm18 = act18.getSupportFragmentManager();
                
                // The dialog starts at AppFlags' swipe sensitivity; the callback hands the chosen
                // value to this SettingsCallback and then refreshes the row on screen.
                SettingsCallback act19Callback1 = new SettingsCallback(7, act18);
                SensitivityDialog.show(fm18, R.string.lec_swipe_sensitivity, AppFlags.getSwipeSensitivity(act18), value -> {
                    act19Callback1.setSwipeSensitivity(value);
                    act18.updateSwipeSensitivityRow();
                });
                break;

            case 14:
                // Vibration toggle
                ActivityButtonSettings act30 = activity;
                // The switch state sets the direction; the settings button is shown only while
                // vibration is on, with 0 meaning View.VISIBLE and 8 View.GONE.
                if (((MySwitchButton) act30.rootBinding.vibrateSection.toggleSwitch).isChecked()) {
                    // Uncheck the switch and hide the vibrate settings button
                    ((MySwitchButton) act30.rootBinding.vibrateSection.toggleSwitch).setChecked(false);

                    ((View) act30.rootBinding.vibrateSection.settingsButton).setVisibility(8);
                    // The flag is written through AppFlags.getPrefsFor rather than the activity's
                    // per-button prefs, so this write happens even when those prefs are null.
                    AppFlags.getPrefsFor(AppState.Companion, 0, 3).settings.putBoolean("ActionVibrate", false);
                } else {
                    // Check the switch and show the vibrate settings button
                    ((MySwitchButton) act30.rootBinding.vibrateSection.toggleSwitch).setChecked(true);

                    ((View) act30.rootBinding.vibrateSection.settingsButton).setVisibility(0);
                    AppFlags.getPrefsFor(AppState.Companion, 0, 3).settings.putBoolean("ActionVibrate", true);
                }
                break;

            case 15:
                // Master enable switch toggle
                ActivityButtonSettings act33 = activity;
                AppPreferences masterPrefs = AppGlobals.app;
                // Enabled state is read from the global app prefs for this buttonId.
                if (masterPrefs.isFloatingBallEnabled(act33.buttonId)) {
                    // Turn the floating button off
                    masterPrefs.setFloatingBallEnabled(act33.buttonId, false);

                    ButtonMasterUtils.showLongToast(act33, act33.getString(R.string.lec_function_turn_off,
                            act33.getString(R.string.lec_title_floating_button)));

                    // Refresh the button
                    FloatingButtonUtils.handleButtonVisibility(ButtonMasterUtils.appContext, act33.buttonId);
                    // After turning off, handleButtonVisibility acts on the floating button with
                    // this id and the screen is refreshed to show the new state.
                    act33.refreshUi();
                } else {
                    // Enabling runs three checks in order: a missing permission for function 1
                    // opens the requester through settingsImporter; in accessibility mode, a
                    // disabled or non-running accessibility service prompts the user and marks the
                    // activity dirty; only when both pass does saveAndApply run.
                    if (ActivityFunctionPermissionRequester.needsPermission(1)) {
                        Intent fixIntent = ActivityFunctionPermissionRequester.createIntent(act33, 1);
                        act33.settingsImporter.launch(fixIntent);
                    } else if (AppState.Companion.isAccessibilityMode() && (!AccessibilityChecker.isServiceEnabled(true) || !ServiceAppAccessibility.serviceRunning)) {
                        String accTitle = act33.getString(R.string.lec_overlapping_system_ui_title);
                        ButtonMasterUtils.requestAccessibilityService(act33, false, accTitle, null);
                        act33.isDirty = true;
                    } else {
                        act33.saveAndApply(false, false);
                    }
                }
                break;

            case 16:
                // Shake phone enable switch toggle
                ActivityButtonSettings act31 = activity;
                AppPreferences globalPrefs = AppGlobals.app;
                if (globalPrefs.isShakePhoneEnabled()) {
                    // Turn shake phone off and stop its service
                    globalPrefs.settings.putBoolean("ShakePhoneEnabled", false);

                    ButtonMasterUtils.showLongToast(act31, act31.getString(R.string.lec_function_turn_off,
                            act31.getString(R.string.lec_title_shake_phone)));

                    // The disable broadcast goes out only when the shake service reports it is
                    // running; the pref is written first either way.
                    if (ServiceShakePhone.serviceRunning) {
                        Intent disableIntent = new Intent("com.obvania.buttonmasterpaidServiceShakePhone.action.DISABLE_SERVICE");
                        LocalBroadcastManager.getInstance(ButtonMasterUtils.appContext).sendBroadcast(disableIntent);
                    }
                    act31.refreshUi();
                } else {
                    // Proceed to checking permission and opening
                    if (ActivityFunctionPermissionRequester.needsPermission(13)) {
                        Intent fixIntent = ActivityFunctionPermissionRequester.createIntent(act31, 13);
                        act31.settingsImporter.launch(fixIntent);
                    } else {
                        act31.saveAndApply(false, false);
                    }
                }
                break;

            case 17:
                // Change icon
                ActivityButtonSettings act32 = activity;
                act32.openIconPicker();
                break;

            case 18:
                // Change icon
                ActivityButtonSettings act39Long = activity;
                // Ids 17 and 18 run the same action and open the same icon picker.
                act39Long.openIconPicker();
                break;

            case 19:
                // Toggle color switch
                ActivityButtonSettings act46 = activity;
                // toggle runs first, so the isChecked read below sees the new state; the color
                // button is enabled only while coloring is on.
                act46.rootBinding.colorSwitch.toggle();
                if (act46.rootBinding.colorSwitch.isChecked()) {
                    act46.rootBinding.colorButton.setEnabled(true);
                    
                    act46.buttonItem2.setIconColorEnabled(true);
                    // Turning on copies the color button's current color into the item; turning
                    // off only clears the enabled flag and sets no color.
                    act46.buttonItem2.setIconColor(act46.rootBinding.colorButton.getColor());
                } else {
                    act46.rootBinding.colorButton.setEnabled(false);
                    
                    act46.buttonItem2.setIconColorEnabled(false);
                }
                
                // The icon is rebuilt from the updated item, redrawn, then saved, in that order.
                ButtonIcon customIcon = act46.buttonItem2.getOrCreateCustomIcon(true);
                act46.updateButtonIcon(act46.buttonItem2, customIcon);
                act46.saveAndApply(false, false);
                break;

            case 20:
                // Color button listener
                ActivityButtonSettings act43 = activity;
                
                // The keyboard is hidden from the name field before the color picker opens.
                act43.hideKeyboard((View) act43.rootBinding.nameSection.nameInput);
                // Picker id 10000 is distinct from the 10001 passed by the sticker border color
                // branch.
                ActivityButtonSettings.showColorPicker(act43, 10000, act43.rootBinding.colorButton.getColor());
                break;

            case 21:
                // Sticker border color picker
                ActivityButtonSettings act37 = activity;
                
                if (!act37.isPremiumState()) {
                    String stickerBorderName = act37.getString(R.string.lec_sticker_border);
                    try {
                        Intent stickerPremiumIntent = new Intent(act37, PremiumActivity.class);
                        stickerPremiumIntent.setFlags(131072);
                        stickerPremiumIntent.putExtra("KEY_IS_COFFEE_MODE", false);
                        String featureNameSticker = stickerBorderName;
                        if (featureNameSticker.length() != 0) stickerPremiumIntent.putExtra("KEY_FEATURE_NAME", featureNameSticker);
                        stickerPremiumIntent.putExtra("KEY_SOURCE_NAME", "sticker_border");
                        act37.startActivity(stickerPremiumIntent);
                    } catch (ActivityNotFoundException e) {
                        ButtonMasterUtils.showShortToast(act37, act37.getString(R.string.lec_msg_not_support_function));
                    }
                } else {
                    // Proceed to show color picker
                    int currentStickerIndex = -1;
                    // With null prefs the picker opens with -1 as its initial value.
                    if (act37.prefs != null) currentStickerIndex = act37.prefs.getColor();
                    ActivityButtonSettings.showColorPicker(act37, 10001, currentStickerIndex);
                }
                break;

            case 22:
                // Size increase button
                ActivityButtonSettings act41 = activity;
                // For type 33 without premium the premium screen is opened, tagged with the lock
                // touch button size source.
                if (act41.type == 33 && !act41.isPremiumState()) {
                    try {
                        Intent lockTouchPremiumIntent = new Intent(act41, PremiumActivity.class);
                        lockTouchPremiumIntent.setFlags(131072);
                        lockTouchPremiumIntent.putExtra("KEY_IS_COFFEE_MODE", false);
                        lockTouchPremiumIntent.putExtra("KEY_SOURCE_NAME", "lock_touch_button_size");
                        act41.startActivity(lockTouchPremiumIntent);
                    } catch (ActivityNotFoundException e) {
                        ButtonMasterUtils.showShortToast(act41, act41.getString(R.string.lec_msg_not_support_function));
                    }
                }
                
                // Calculating new slider value
                float currentSizeValue = act41.sizeSlider.getValue();
                // These two lines add 2 slider units up to float rounding: converted = (v + 100) /
                // 200 + 0.01, and 200 × converted − 100 = v + 2; with v = 0, converted is 0.51 and
                // scaleValue is 2.0.
                float convertedValue = ((currentSizeValue + 100.0f) / 2.0f / 100.0f) + 0.01f;
                float scaleValue = (2.0f * convertedValue * 100.0f) - 100.0f;
                // Clamped to the slider's range; with a range of -100 to 100, v = 99 becomes 101
                // and clamps to 100.
                float clampedScaleValue = MathUtils.clamp(scaleValue, act41.sizeSlider.getValueFrom(), act41.sizeSlider.getValueTo());
                
                // Updating slider value after clamping
                float minVal = act41.sizeSlider.getValueFrom();
                float maxVal = act41.sizeSlider.getValueTo();
                // The bounds are ordered with min and max before this second clamp, and the result
                // is applied through setupSlider with the same bounds.
                float clamped = MathUtils.clamp(clampedScaleValue, Math.min(minVal, maxVal), Math.max(minVal, maxVal));
                CommonUtils.setupSlider(act41.sizeSlider, minVal, maxVal, clamped);
                break;

            case 23:
                // Size decrease button
                ActivityButtonSettings act42 = activity;
                if (act42.type == 33 && !act42.isPremiumState()) {
                    try {
                        Intent lockTouchOptionsIntent = new Intent(act42, PremiumActivity.class);
                        lockTouchOptionsIntent.setFlags(131072);
                        lockTouchOptionsIntent.putExtra("KEY_IS_COFFEE_MODE", false);
                        lockTouchOptionsIntent.putExtra("KEY_SOURCE_NAME", "lock_touch_button_size");
                        act42.startActivity(lockTouchOptionsIntent);
                    } catch (ActivityNotFoundException e) {
                        ButtonMasterUtils.showShortToast(act42, act42.getString(R.string.lec_msg_not_support_function));
                    }
                }
                
                // Calculating new slider value
                float currentButtonSize = act42.sizeSlider.getValue();
                // Mirrors the increase case, subtracting 0.01 instead, so the value drops by 2
                // units; with v = 10, newDensityValue is 0.54 and clampedSize is 8.0, and a value
                // already at the lower bound stays there.
                float newDensityValue = ((currentButtonSize + 100.0f) / 2.0f / 100.0f) - 0.01f;
                float clampedSize = (2.0f * newDensityValue * 100.0f) - 100.0f;
                float actualClampedSize = MathUtils.clamp(clampedSize, act42.sizeSlider.getValueFrom(), act42.sizeSlider.getValueTo());
                
                // Updating slider value after clamping
                float minValDec = act42.sizeSlider.getValueFrom();
                float maxValDec = act42.sizeSlider.getValueTo();
                float clampedDec = MathUtils.clamp(actualClampedSize, Math.min(minValDec, maxValDec), Math.max(minValDec, maxValDec));
                CommonUtils.setupSlider(act42.sizeSlider, minValDec, maxValDec, clampedDec);
                break;

            case 24:
                // Turn off floating ball tips
                ActivityButtonSettings act25 = activity;
                // The flag is stored in the global app prefs, not per button; visibility 8 hides
                // the tips view.
                AppGlobals.app.settings.putBoolean("FloatingBallTipsEnabled", false);
                ((View) act25.rootBinding.floatingBallTips.context).setVisibility(8);
                break;

            case 25:
                // Battery change to celsius
                ActivityButtonSettings act28 = activity;
                // Treated as Celsius when prefs are null or the key is missing.
                boolean isCelsius = act28.prefs != null ? act28.prefs.settings.prefs.getBoolean("BatteryCelsius", true) : true;
                // Acts only when not already Celsius, so a repeat click changes nothing and sends
                // no update.
                if (!isCelsius) {
                    ((MaterialButton) act28.rootBinding.batteryUnitSection.firstButton).setChecked(true);
                    ((MaterialButton) act28.rootBinding.batteryUnitSection.secondButton).setChecked(false);
                    
                    if (act28.prefs != null) act28.prefs.settings.putBoolean("BatteryCelsius", true);
                    FloatingButtonUtils.sendUpdateButtonSettings(act28.buttonId, 0);
                }
                break;

            case 26:
                // Open the permission requester for this button type
                ActivityButtonSettings act21 = activity;
                // The button type picks the requester function id: 1 to 2, 2 to 4, 3 to 6, 13 to
                // 14, and any other type to 0. Each is launched with startActivity rather than
                // through settingsImporter.
                if (act21.type == 1) {
                    Intent accIntent = ActivityFunctionPermissionRequester.createIntent(act21, 2);
                    act21.startActivity(accIntent);
                } else if (act21.type == 2) {
                    Intent overviewIntent = ActivityFunctionPermissionRequester.createIntent(act21, 4);
                    act21.startActivity(overviewIntent);
                } else if (act21.type == 3) {
                    Intent quickIntent = ActivityFunctionPermissionRequester.createIntent(act21, 6);
                    act21.startActivity(quickIntent);
                } else if (act21.type == 13) {
                    Intent alertIntent = ActivityFunctionPermissionRequester.createIntent(act21, 14);
                    act21.startActivity(alertIntent);
                } else {
                    Intent homeIntent = ActivityFunctionPermissionRequester.createIntent(act21, 0);
                    act21.startActivity(homeIntent);
                }
                break;

            case 27:
                // Screen burn-in prevent tip
                ActivityButtonSettings act13 = activity;
                String tipTitleBurn = act13.getString(R.string.lec_prevent_screen_burn_in);
                String tipExpBurn = act13.getString(R.string.lec_prevent_screen_burn_in_explain);
                ButtonMasterUtils.showHelpDialog(act13, "auto move tips", tipTitleBurn, tipExpBurn);
                break;

            case 28:
                // Legacy method tip
                ActivityButtonSettings act12 = activity;
                String legacyTitle = act12.getString(R.string.lec_legacy_method);
                String legacyExp = act12.getString(R.string.lec_legacy_method_explain);
                String legacyTag = "legacy add home button tips";
                ButtonMasterUtils.showHelpDialog(act12, legacyTag, legacyTitle, legacyExp);
                break;
        }
    }
}
