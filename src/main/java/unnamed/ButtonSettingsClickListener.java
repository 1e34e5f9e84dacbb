/*
 * Handles the tappable controls of the per-button settings screen through one
 * View.OnClickListener, whose fixed action code picks one of 29 numbered branches or a default tip
 * dialog. Many branches flip a switch in the activity's rootBinding and write the matching boolean
 * to a preference store. That store is the activity's per-button prefs, the global
 * AppGlobals.prefs, or one obtained from AppFlags.getPrefsFor. The running floating button is then
 * told through FloatingButtonUtils.sendUpdateButtonSettings, a refresh call or a broadcast.
 * Features that need the accessibility service first check AccessibilityChecker.isServiceEnabled;
 * when it is off, they call ButtonMasterUtils.requestAccessibilityService and set a flag field on
 * the activity instead of saving. Each branch that uses rootBinding reads it afresh, and if it is
 * still null the branch ends in NullChecks.throwUninitializedProperty and a throw, so a click must
 * only arrive after the activity has set its binding.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.base.log.LogMgr;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

/**
 * Holds no mutable state of its own: every read and write goes through the activity passed in or
 * through static app-wide stores, so one instance stays valid across any number of clicks on its
 * control.
 */
public final class ButtonSettingsClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default hold-visual-feedback tip.
     */
    public final int action;
    /**
     * Screen whose rootBinding, prefs, buttonId, keyCode, buttonItem2 and flag fields the branches
     * read and change. It is also the Context used for strings, dialogs, toasts, services and
     * started activities.
     */
    public final ActivityButtonSettings settingsActivity;

    /**
     * Both values are final, so the branch a control triggers is fixed once the listener is built
     * and cannot be changed later.
     */
    public ButtonSettingsClickListener(int action, ActivityButtonSettings settingsActivity) {
        this.action = action;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in a return or a throw on every path, so no case falls through into the
        // next one.
        switch (this.action) {
            case 0:
                ActivityButtonSettings activityButtonSettings = this.settingsActivity;
                int DEFAULT_MODE = ActivityButtonSettings.DEFAULT_MODE;
                // The same sound-effect title string fills both the second and third arguments of
                // showTipDialog. Case 11 and the default put a literal such as "swipe action tip
                // dlg" in that second slot, followed by the title and the explanation text.
                ButtonMasterUtils.showTipDialog(activityButtonSettings, activityButtonSettings.getString(R.string.lec_floating_button_sound_effect), activityButtonSettings.getString(R.string.lec_floating_button_sound_effect), activityButtonSettings.getString(R.string.lec_floating_button_sound_effect_explain));
                return;
            case 1:
                ActivityButtonSettings activityButtonSettings2 = this.settingsActivity;
                int DEFAULT_MODE2 = ActivityButtonSettings.DEFAULT_MODE;
                // Saves the screen's current state with the arguments (true, false). Cases 2 and
                // 27 call the same method with (false, false).
                activityButtonSettings2.saveAndApply(true, false);
                return;
            case 2:
                ActivityButtonSettings activityButtonSettings3 = this.settingsActivity;
                int DEFAULT_MODE3 = ActivityButtonSettings.DEFAULT_MODE;
                // Notification state lives in the global AppGlobals.prefs rather than in the
                // activity's prefs field that the per-button cases use.
                AppPreferences appPreferences = AppGlobals.prefs;
                boolean isNotificationEnabled = appPreferences.isNotificationEnabled();
                SettingsStore notificationStore = appPreferences.settings;
                // Turning off needs no permission check. The branch writes false, shows the
                // "turned off" toast with the notification title filled in, updates the
                // notification with all-false arguments, and then calls refreshUi so the row shows
                // the new state.
                if (isNotificationEnabled) {
                    notificationStore.putBoolean("NotificationEnabled", false);
                    ButtonMasterUtils.showToast(activityButtonSettings3, activityButtonSettings3.getString(R.string.lec_function_turn_off, activityButtonSettings3.getString(R.string.lec_title_button_on_notification)));
                    ButtonMasterUtils.updateNotification(ButtonMasterUtils.appContext, false, false, false);
                    activityButtonSettings3.refreshUi();
                    return;
                } else if (ActivityFunctionPermissionRequester.needsPermission(3)) {
                    activityButtonSettings3.settingsImporter.launch(ActivityFunctionPermissionRequester.createIntent(activityButtonSettings3, 3));
                    return;
                } else {
                    // With permission in place, true is stored first. The branch then shows the
                    // "turned on" toast, runs the rating check, calls saveAndApply(false, false)
                    // and refreshes the UI.
                    notificationStore.putBoolean("NotificationEnabled", true);
                    ButtonMasterUtils.showToast(activityButtonSettings3, activityButtonSettings3.getString(R.string.lec_function_turn_on, activityButtonSettings3.getString(R.string.lec_title_button_on_notification)));
                    ActivityMainPage.checkRatingEligibility(activityButtonSettings3, true);
                    activityButtonSettings3.saveAndApply(false, false);
                    // The notification update with true is deferred by 100 ms through
                    // postDelayedIfAlive. The turn-off path above updates the notification at once
                    // instead.
                    activityButtonSettings3.postDelayedIfAlive(100L, () -> ButtonMasterUtils.updateNotification(ButtonMasterUtils.appContext, true, false, false));
                    activityButtonSettings3.refreshUi();
                    return;
                }
            case 3:
                ActivityButtonSettings activityButtonSettings4 = this.settingsActivity;
                int DEFAULT_MODE4 = ActivityButtonSettings.DEFAULT_MODE;
                // Dismisses the notification tip by writing false to the global
                // NotificationTipsEnabled key. The tips row inside featureOnOffGroupTips then has
                // its visibility changed directly, without going through refreshUi.
                AppGlobals.prefs.settings.putBoolean("NotificationTipsEnabled", false);
                ActivityBinding activityBinding = activityButtonSettings4.rootBinding;
                if (activityBinding != null) {
                    ((RelativeLayout) activityBinding.featureOnOffGroupTips.context).setVisibility(8);
                    return;
                } else {
                    // Reached only when rootBinding has not been assigned. The helper is given the
                    // property name mRootBinding, and the throw that follows stops the case from
                    // continuing with a null binding.
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
            case 4:
                ActivityButtonSettings activityButtonSettings5 = this.settingsActivity;
                int DEFAULT_MODE5 = ActivityButtonSettings.DEFAULT_MODE;
                AppPreferences appPreferences2 = AppGlobals.prefs;
                // Volume-up state is read from the global prefs, which are also where the new
                // value is written below.
                boolean isVolumeUpEnabled = appPreferences2.isVolumeUpEnabled();
                SettingsStore settingsStore = appPreferences2.settings;
                boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
                // Ready means both that the system reports the service enabled via
                // isServiceEnabled(true) and that the ServiceAppAccessibility.serviceRunning flag
                // is set.
                boolean accessibilityReady = AccessibilityChecker.isServiceEnabled(true) && ServiceAppAccessibility.serviceRunning;
                // Disables only when the key is on and the service is ready. Example: if the
                // stored value is true but the service is off, the test is true && false, so this
                // block is skipped. The code then stores true again and asks for the service,
                // treating the click as a request to make the feature work.
                if (isVolumeUpEnabled && accessibilityReady) {
                    settingsStore.putBoolean("VolumeUpEnabled", false);
                    activityButtonSettings5.refreshUi();
                    return;
                }
                // On the enable path the flag is written before the service check, so the
                // preference is on even if the accessibility request that follows is not
                // completed.
                settingsStore.putBoolean("VolumeUpEnabled", true);
                activityButtonSettings5.refreshUi();
                if (accessibilityReady) {
                    ActivityMainPage.checkRatingEligibility(activityButtonSettings5, true);
                    return;
                }
                // The request prompt title comes from "%1$s - %2$s": the physical-buttons title, a
                // dash, then the volume-up title. isFeatureD is set on the activity right after
                // the request.
                ButtonMasterUtils.requestAccessibilityService(activityButtonSettings5, false, ButtonMasterUtils.format(activityButtonSettings5, "%1$s - %2$s", activityButtonSettings5.getString(R.string.lec_title_physical_buttons), activityButtonSettings5.getString(R.string.lec_title_volume_up)), null);
                activityButtonSettings5.isFeatureD = true;
                return;
            // Selects the second temperature-unit button: the first is unchecked, the second is
            // checked, and BatteryCelsius is stored as false, so the second button is the
            // non-Celsius choice.
            case 5:
                ActivityButtonSettings activityButtonSettings6 = this.settingsActivity;
                ActivityBinding activityBinding2 = activityButtonSettings6.rootBinding;
                if (activityBinding2 != null) {
                    ((MaterialButton) activityBinding2.temperatureUnitGroup.firstButton).setChecked(false);
                    ActivityBinding activityBinding3 = activityButtonSettings6.rootBinding;
                    if (activityBinding3 != null) {
                        ((MaterialButton) activityBinding3.temperatureUnitGroup.secondButton).setChecked(true);
                        // prefs may be null. In that case the choice is shown on screen and the
                        // floating button is still told to update, but nothing is stored.
                        AppState appPrefs = activityButtonSettings6.prefs;
                        if (appPrefs != null) {
                            appPrefs.store.putBoolean("BatteryCelsius", false);
                        }
                        // Pushes the change to the floating button identified by this screen's
                        // buttonId.
                        FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings6.buttonId, 0);
                        return;
                    }
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            case 6:
                ActivityButtonSettings activityButtonSettings7 = this.settingsActivity;
                int DEFAULT_MODE6 = ActivityButtonSettings.DEFAULT_MODE;
                AppPreferences appPreferences3 = AppGlobals.prefs;
                // Mirrors case 4 for the volume-down key, using its own VolumeDownEnabled key and
                // volume-down title.
                boolean isVolumeDownEnabled = appPreferences3.isVolumeDownEnabled();
                SettingsStore settingsStore2 = appPreferences3.settings;
                boolean serviceRunning2 = ServiceAppAccessibility.serviceRunning;
                boolean accessibilityReady2 = AccessibilityChecker.isServiceEnabled(true) && ServiceAppAccessibility.serviceRunning;
                if (isVolumeDownEnabled && accessibilityReady2) {
                    settingsStore2.putBoolean("VolumeDownEnabled", false);
                    activityButtonSettings7.refreshUi();
                    return;
                }
                settingsStore2.putBoolean("VolumeDownEnabled", true);
                activityButtonSettings7.refreshUi();
                if (accessibilityReady2) {
                    ActivityMainPage.checkRatingEligibility(activityButtonSettings7, true);
                    return;
                }
                ButtonMasterUtils.requestAccessibilityService(activityButtonSettings7, false, ButtonMasterUtils.format(activityButtonSettings7, "%1$s - %2$s", activityButtonSettings7.getString(R.string.lec_title_physical_buttons), activityButtonSettings7.getString(R.string.lec_title_volume_down)), null);
                activityButtonSettings7.isFeatureD = true;
                return;
            case 7:
                ActivityButtonSettings activityButtonSettings8 = this.settingsActivity;
                int DEFAULT_MODE7 = ActivityButtonSettings.DEFAULT_MODE;
                // For any other physical key, the enabled state comes from the physical-button
                // preference instance, keyed per code as "KeyEnabled_" plus keyCode. For example,
                // keyCode 24 reads and writes KeyEnabled_24.
                boolean isKeyEnabled = AppPreferences.getPhysicalButtonInstance().isKeyEnabled(activityButtonSettings8.keyCode);
                boolean serviceRunning3 = ServiceAppAccessibility.serviceRunning;
                boolean accessibilityReady3 = AccessibilityChecker.isServiceEnabled(true) && ServiceAppAccessibility.serviceRunning;
                // Same rule as cases 4 and 6: the key is turned off only when it is on and the
                // service is ready; every other combination turns it on.
                if (isKeyEnabled && accessibilityReady3) {
                    AppPreferences physicalButtonInstance = AppPreferences.getPhysicalButtonInstance();
                    int i = activityButtonSettings8.keyCode;
                    physicalButtonInstance.settings.putBoolean("KeyEnabled_" + i, false);
                    activityButtonSettings8.refreshUi();
                    return;
                }
                AppPreferences physicalButtonInstance2 = AppPreferences.getPhysicalButtonInstance();
                int i2 = activityButtonSettings8.keyCode;
                physicalButtonInstance2.settings.putBoolean("KeyEnabled_" + i2, true);
                activityButtonSettings8.refreshUi();
                if (accessibilityReady3) {
                    // Unlike cases 4 and 6, the ready path calls checkRating() with no arguments
                    // instead of checkRatingEligibility.
                    ActivityMainPage.checkRating();
                    return;
                } else {
                    // The prompt title uses KeyNames.getKeyLabel for the key code in place of a
                    // fixed string resource, so each key gets its own title.
                    ButtonMasterUtils.requestAccessibilityService(activityButtonSettings8, false, ButtonMasterUtils.format(activityButtonSettings8, "%1$s - %2$s", activityButtonSettings8.getString(R.string.lec_title_physical_buttons), KeyNames.getKeyLabel(activityButtonSettings8, activityButtonSettings8.keyCode)), null);
                    activityButtonSettings8.isFeatureD = true;
                    return;
                }
            case 8:
                ActivityButtonSettings activityButtonSettings9 = this.settingsActivity;
                int DEFAULT_MODE8 = ActivityButtonSettings.DEFAULT_MODE;
                // Assist-app state is read from ServiceAssist rather than from a stored
                // preference. The switch is therefore set from isActive instead of being toggled,
                // and the branch then directs the user to system settings.
                boolean isActive = ServiceAssist.isActive();
                if (!isActive) {
                    ActivityBinding activityBinding4 = activityButtonSettings9.rootBinding;
                    if (activityBinding4 != null) {
                        ((MySwitchButton) activityBinding4.featureOnOffGroup.toggle).setChecked(false);
                    } else {
                        NullChecks.throwUninitializedProperty("mRootBinding");
                        throw null;
                    }
                } else {
                    ActivityBinding activityBinding5 = activityButtonSettings9.rootBinding;
                    if (activityBinding5 != null) {
                        ((MySwitchButton) activityBinding5.featureOnOffGroup.toggle).setChecked(true);
                    } else {
                        NullChecks.throwUninitializedProperty("mRootBinding");
                        throw null;
                    }
                }
                // showStateToast is set before the API-level split, so both the toast path and the
                // dialog path leave it true.
                activityButtonSettings9.showStateToast = true;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 24, ActivityCustomCenterScreenToast is shown with mode 1 when the
                // assist app is inactive and mode 2 when it is active. The settings page from
                // getAssistSettingsIntent is then opened.
                if (sdkInt >= 24) {
                    ActivityCustomCenterScreenToast.show(activityButtonSettings9, !isActive ? 1 : 2);
                    activityButtonSettings9.isFeatureD = true;
                    if (sdkInt >= 24) {
                        // A null intent means nothing is launched and the branch simply returns.
                        Intent intent = AccessibilityUtils.getAssistSettingsIntent(activityButtonSettings9);
                        if (intent != null) {
                            try {
                                // only launch when some activity can handle the settings intent
                                if (activityButtonSettings9.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                                    // The flags are added just before startActivity. Any exception
                                    // from the query or the launch is logged under tag c18 with
                                    // its message and is not passed on to the click handler.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activityButtonSettings9.startActivity(intent);
                                }
                            } catch (Exception e) {
                                LogMgr.Instance().e("c18", "launchAssistAppSettingPage " + e.getMessage());
                            }
                        }
                    }
                    return;
                }
                // Below API 24 the same mode number, 1 for inactive and 2 for active, feeds
                // buildMessage. A non-cancelable dialog is shown in place of the toast.
                int mode = !isActive ? 1 : 2;
                SpannableString message = ActivityCustomCenterScreenToast.buildMessage(mode, activityButtonSettings9, activityButtonSettings9.getString(R.string.lec_long_press_home_button));
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                alertDialogFragment.setTitleResId(R.string.lec_long_press_home_button);
                // toString flattens the SpannableString, so only its plain text reaches the dialog
                // and any spans in the built message are dropped.
                alertDialogFragment.setMessageString(message.toString());
                alertDialogFragment.setCancelable(false);
                // The negative button, labelled go to settings, is wired through SettingsCallback
                // with code 4 and this activity.
                alertDialogFragment.setNegativeButton(R.string.lec_nv_button_go_to_settings, new SettingsCallback(4, activityButtonSettings9), true);
                alertDialogFragment.show(activityButtonSettings9.getSupportFragmentManager(), "assist app permission dialog");
                return;
            case 9:
                ActivityButtonSettings activityButtonSettings11 = this.settingsActivity;
                int DEFAULT_MODE9 = ActivityButtonSettings.DEFAULT_MODE;
                // Same dismissal as case 3 but for the AssistAppTipsEnabled key. Both cases change
                // the row in featureOnOffGroupTips.
                AppGlobals.prefs.settings.putBoolean("AssistAppTipsEnabled", false);
                ActivityBinding activityBinding6 = activityButtonSettings11.rootBinding;
                if (activityBinding6 != null) {
                    ((RelativeLayout) activityBinding6.featureOnOffGroupTips.context).setVisibility(8);
                    return;
                } else {
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
            case 10:
                ActivityButtonSettings activityButtonSettings12 = this.settingsActivity;
                int DEFAULT_MODE10 = ActivityButtonSettings.DEFAULT_MODE;
                // The second assist tip has its own key, AssistAppTips2Enabled, and its own row,
                // featureOnOffGroupTips2.
                AppGlobals.prefs.settings.putBoolean("AssistAppTips2Enabled", false);
                ActivityBinding activityBinding7 = activityButtonSettings12.rootBinding;
                if (activityBinding7 != null) {
                    ((RelativeLayout) activityBinding7.featureOnOffGroupTips2.context).setVisibility(8);
                    return;
                } else {
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
            case 11:
                ActivityButtonSettings activityButtonSettings13 = this.settingsActivity;
                int DEFAULT_MODE11 = ActivityButtonSettings.DEFAULT_MODE;
                // Builds a two-part help text: long-press title and tip, a blank line, then
                // direct-swipe title and tip. Each line carries the same leading indentation.
                StringBuilder sb = new StringBuilder();
                sb.append("\n            ");
                sb.append(activityButtonSettings13.getString(R.string.lec_title_swipe_mode_long_press));
                sb.append("\n            ");
                sb.append(activityButtonSettings13.getString(R.string.lec_title_swipe_mode_long_press_tip));
                sb.append("\n            \n            ");
                sb.append(activityButtonSettings13.getString(R.string.lec_title_swipe_mode_direct));
                sb.append("\n            ");
                sb.append(activityButtonSettings13.getString(R.string.lec_title_swipe_mode_direct_tip));
                sb.append("\n            ");
                // trimIndent strips the shared leading spaces and drops the blank first and last
                // lines. For example, "\n            A\n            B\n            " becomes
                // "A\nB", leaving four text lines around one blank line.
                ButtonMasterUtils.showTipDialog(activityButtonSettings13, "swipe action tip dlg", activityButtonSettings13.getString(R.string.lec_title_swipe_mode), StringsKt.trimIndent(sb.toString()));
                return;
            case 12:
                ActivityButtonSettings activityButtonSettings14 = this.settingsActivity;
                int DEFAULT_MODE12 = ActivityButtonSettings.DEFAULT_MODE;
                // The swipe-mode chooser dialog comes from IntentFactory.createDialog(true) and is
                // filled with a custom list view below.
                AlertDialogFragment dialog = IntentFactory.createDialog(true);
                // When the per-button prefs are missing, the current mode falls back to whether
                // long press is supported at all: supported gives index 0, otherwise 1.
                AppState appPrefs2 = activityButtonSettings14.prefs;
                // index of the currently selected swipe mode in the chooser list
                int i5 = (appPrefs2 != null ? appPrefs2.isLongPress() : FeatureSupport.isLongPressSupported()) ? 0 : 1;
                // The list layout is inflated without a parent and later attached as the dialog's
                // customView. The adapter receives the dialog, the index i5 and a
                // SwipeModeListener that also holds i5 and the activity.
                View inflate = activityButtonSettings14.getLayoutInflater().inflate(R.layout.dialog_main_listview, null, false);
                ((ListView) inflate.findViewById(R.id.listview)).setAdapter(new SwipeModeAdapter(activityButtonSettings14, dialog, i5, new SwipeModeListener(i5, activityButtonSettings14)));
                dialog.customView = inflate;
                dialog.setTitleResId(R.string.lec_title_swipe_mode);
                // The close button is wired to DialogClickAction with code 3.
                dialog.setPositiveButton(R.string.lec_nv_button_close, new DialogClickAction(3));
                dialog.show(activityButtonSettings14.getSupportFragmentManager(), "button swipe mode chooser");
                return;
            case 13:
                ActivityButtonSettings activityButtonSettings15 = this.settingsActivity;
                int DEFAULT_MODE13 = ActivityButtonSettings.DEFAULT_MODE;
                // Runs SwitchSyncCoroutine.syncFirst with this activity inside the scope returned
                // by LifecycleScopes.getLifecycleScope, so onClick returns right away instead of
                // waiting for the sync.
                CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(activityButtonSettings15), null, null, (Function2<Object, Continuation<? super Object>, Object>) (scope, continuation) -> new SwitchSyncCoroutine().syncFirst(activityButtonSettings15, continuation), 3);
                return;
            case 14:
                ActivityButtonSettings activityButtonSettings16 = this.settingsActivity;
                ActivityBinding activityBinding8 = activityButtonSettings16.rootBinding;
                if (activityBinding8 != null) {
                    // The new value is the inverse of what the switch shows: if it is shown on, z
                    // is false. The switch is then set, the value is stored as BatteryPercentage
                    // when prefs exist, and the change is pushed to the button.
                    boolean z = !((MySwitchButton) activityBinding8.batteryPercentageGroup.switchButton).isChecked();
                    ActivityBinding activityBinding9 = activityButtonSettings16.rootBinding;
                    if (activityBinding9 != null) {
                        ((MySwitchButton) activityBinding9.batteryPercentageGroup.switchButton).setChecked(z);
                        AppState appPrefs3 = activityButtonSettings16.prefs;
                        if (appPrefs3 != null) {
                            appPrefs3.store.putBoolean("BatteryPercentage", z);
                        }
                        FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings16.buttonId, 0);
                        return;
                    }
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            case 15:
                ActivityButtonSettings activityButtonSettings17 = this.settingsActivity;
                int DEFAULT_MODE14 = ActivityButtonSettings.DEFAULT_MODE;
                ButtonMasterUtils.showTipDialog(activityButtonSettings17, activityButtonSettings17.getString(R.string.lec_separate_pos_on_rotation), activityButtonSettings17.getString(R.string.lec_separate_pos_on_rotation), activityButtonSettings17.getString(R.string.lec_separate_pos_on_rotation_desc));
                return;
            case 16:
                ActivityButtonSettings activityButtonSettings18 = this.settingsActivity;
                ActivityBinding activityBinding10 = activityButtonSettings18.rootBinding;
                if (activityBinding10 != null) {
                    // Turning off happens here immediately. Turning on neither checks the switch
                    // nor stores anything directly; it hands off to openAutoShowAppPicker(false)
                    // once accessibility is enabled.
                    if (((MySwitchButton) activityBinding10.autoShowInAppsGroup.switchButton).isChecked()) {
                        ActivityBinding activityBinding11 = activityButtonSettings18.rootBinding;
                        if (activityBinding11 != null) {
                            ((MySwitchButton) activityBinding11.autoShowInAppsGroup.switchButton).setChecked(false);
                            AppState appPrefs4 = activityButtonSettings18.prefs;
                            if (appPrefs4 != null) {
                                appPrefs4.store.putBoolean("AutoShowInApps", false);
                            }
                            ActivityBinding activityBinding12 = activityButtonSettings18.rootBinding;
                            if (activityBinding12 != null) {
                                ((MaterialButton) activityBinding12.autoShowInAppsGroup.settingsButton).setVisibility(8);
                                FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings18.buttonId, 0);
                                boolean serviceRunning4 = ServiceAppAccessibility.serviceRunning;
                                AccessibilityChecker.refresh();
                                return;
                            }
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        }
                        NullChecks.throwUninitializedProperty("mRootBinding");
                        throw null;
                    } else {
                        boolean serviceRunning5 = ServiceAppAccessibility.serviceRunning;
                        if (AccessibilityChecker.isServiceEnabled(true)) {
                            activityButtonSettings18.openAutoShowAppPicker(false);
                            return;
                        } else {
                            // Without the service the picker is not opened. The request is shown
                            // with the auto-show title, and isBound is set on the activity.
                            ButtonMasterUtils.requestAccessibilityService(activityButtonSettings18, false, activityButtonSettings18.getString(R.string.lec_auto_show_in_apps), null);
                            activityButtonSettings18.isBound = true;
                            return;
                        }
                    }
                } else {
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
            case 17:
                ActivityButtonSettings activityButtonSettings19 = this.settingsActivity;
                ActivityBinding activityBinding13 = activityButtonSettings19.rootBinding;
                if (activityBinding13 != null) {
                    ((MySwitchButton) activityBinding13.autoMoveGroup.switchButton).toggle();
                    ActivityBinding activityBinding14 = activityButtonSettings19.rootBinding;
                    if (activityBinding14 != null) {
                        boolean isChecked = ((MySwitchButton) activityBinding14.autoMoveGroup.switchButton).isChecked();
                        AppState appPrefs5 = activityButtonSettings19.prefs;
                        if (appPrefs5 != null) {
                            appPrefs5.store.putBoolean("AutoMove", isChecked);
                        }
                        FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings19.buttonId, 0);
                        return;
                    }
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            case 18:
                ActivityButtonSettings activityButtonSettings20 = this.settingsActivity;
                ActivityBinding activityBinding15 = activityButtonSettings20.rootBinding;
                // uiUpdateReceiver is captured once and passed to startFloatingButtonsWithDefaults
                // on both the on and off paths.
                ResultReceiver resultReceiver = activityButtonSettings20.uiUpdateReceiver;
                if (activityBinding15 != null) {
                    // Turning off needs no accessibility check; turning on requires the service to
                    // be enabled first.
                    if (((MySwitchButton) activityBinding15.overlappingSystemUiGroup.switchButton).isChecked()) {
                        ActivityBinding activityBinding16 = activityButtonSettings20.rootBinding;
                        if (activityBinding16 != null) {
                            ((MySwitchButton) activityBinding16.overlappingSystemUiGroup.switchButton).setChecked(false);
                            // Both paths run the same refresh before changing the flag:
                            // refreshState, then, if the floating service runs, either the
                            // accessibility-mode refresh or a RESET_DATA intent to
                            // ServiceFloatingBall. Exceptions from startService are ignored.
                            AccessibilityChecker.refreshState();
                            if (FloatingButtonUtils.isServiceRunning()) {
                                if (AppState.Companion.isAccessibilityMode()) {
                                    boolean serviceRunning6 = ServiceAppAccessibility.serviceRunning;
                                    AccessibilityChecker.refreshFloatingButtons();
                                } else {
                                    ServiceFloatingBall floatingBall = ServiceFloatingBall.instance;
                                    if (FloatingButtonUtils.isServiceRunning()) {
                                        Intent intent = new Intent(activityButtonSettings20, ServiceFloatingBall.class);
                                        intent.setAction("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.RESET_DATA");
                                        try {
                                            activityButtonSettings20.startService(intent);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // Only after that refresh is the overlapping flag cleared and the
                            // floating buttons started again with the receiver and code 28.
                            AppState.Companion.setOverlappingSystemUi(false);
                            FloatingButtonUtils.startFloatingButtonsWithDefaults(activityButtonSettings20, resultReceiver, 28);
                            return;
                        }
                        NullChecks.throwUninitializedProperty("mRootBinding");
                        throw null;
                    } else {
                        boolean serviceRunning7 = ServiceAppAccessibility.serviceRunning;
                        if (AccessibilityChecker.isServiceEnabled(true)) {
                            AccessibilityChecker.refreshState();
                            if (FloatingButtonUtils.isServiceRunning()) {
                                if (AppState.Companion.isAccessibilityMode()) {
                                    AccessibilityChecker.refreshFloatingButtons();
                                } else {
                                    ServiceFloatingBall floatingBall2 = ServiceFloatingBall.instance;
                                    if (FloatingButtonUtils.isServiceRunning()) {
                                        Intent intent = new Intent(activityButtonSettings20, ServiceFloatingBall.class);
                                        intent.setAction("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.RESET_DATA");
                                        try {
                                            activityButtonSettings20.startService(intent);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // On the on path the switch is checked only after the refresh has run,
                            // whereas the off path unchecks it before refreshing.
                            ActivityBinding activityBinding17 = activityButtonSettings20.rootBinding;
                            if (activityBinding17 != null) {
                                ((MySwitchButton) activityBinding17.overlappingSystemUiGroup.switchButton).setChecked(true);
                                AppState.Companion.setOverlappingSystemUi(true);
                                FloatingButtonUtils.startFloatingButtonsWithDefaults(activityButtonSettings20, resultReceiver, 28);
                                return;
                            }
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        } else {
                            ButtonMasterUtils.requestAccessibilityService(activityButtonSettings20, false, activityButtonSettings20.getString(R.string.lec_overlapping_system_ui_title), null);
                            // Without the service neither the switch nor the overlapping flag
                            // changes. isDirty is set on the activity after the request is shown.
                            activityButtonSettings20.isDirty = true;
                            return;
                        }
                    }
                } else {
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
            case 19:
                ActivityButtonSettings activityButtonSettings21 = this.settingsActivity;
                int DEFAULT_MODE15 = ActivityButtonSettings.DEFAULT_MODE;
                // Opens the long-press timeout editor, seeded with the value currently in effect
                // for this button.
                LongPressDialog longPressDialog = new LongPressDialog();
                AppState appPrefs6 = activityButtonSettings21.prefs;
                long longPressTimeout;
                if (appPrefs6 != null) {
                    SettingsStore longPressStore = appPrefs6.store;
                    long systemTimeout = ViewConfiguration.getLongPressTimeout();
                    // A stored LongPressTimeout in milliseconds takes priority. The system
                    // ViewConfiguration timeout is used when the key is absent, and also when
                    // prefs is null.
                    longPressTimeout = longPressStore.preferences.getLong("LongPressTimeout", systemTimeout);
                } else {
                    longPressTimeout = ViewConfiguration.getLongPressTimeout();
                }
                Bundle bundle = new Bundle();
                // The timeout is handed over through the fragment's arguments Bundle under "time",
                // which the fragment framework keeps across recreation.
                bundle.putLong("time", longPressTimeout);
                longPressDialog.setArguments(bundle);
                // The edited value comes back through SettingsCallback with code 2 and this
                // activity.
                longPressDialog.listener = new SettingsCallback(2, activityButtonSettings21);
                longPressDialog.show(activityButtonSettings21.getSupportFragmentManager(), "long press settings dlg");
                return;
            case 20:
                ActivityButtonSettings activityButtonSettings22 = this.settingsActivity;
                ActivityBinding activityBinding18 = activityButtonSettings22.rootBinding;
                if (activityBinding18 != null) {
                    // The off path stores false before unchecking the switch. The on path needs
                    // the service, stores true before checking, and then calls
                    // refreshKeyboardAvoid instead of the plain refresh used when turning off.
                    if (((MySwitchButton) activityBinding18.animatedAnimalKeyboardAvoidGroup.switchButton).isChecked()) {
                        AppState appPrefs7 = activityButtonSettings22.prefs;
                        if (appPrefs7 != null) {
                            appPrefs7.store.putBoolean("AnimatedAnimalKeyboardAvoid", false);
                        }
                        ActivityBinding activityBinding19 = activityButtonSettings22.rootBinding;
                        if (activityBinding19 != null) {
                            ((MySwitchButton) activityBinding19.animatedAnimalKeyboardAvoidGroup.switchButton).setChecked(false);
                            FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings22.buttonId, 0);
                            boolean serviceRunning8 = ServiceAppAccessibility.serviceRunning;
                            AccessibilityChecker.refresh();
                            return;
                        }
                        NullChecks.throwUninitializedProperty("mRootBinding");
                        throw null;
                    } else {
                        boolean serviceRunning9 = ServiceAppAccessibility.serviceRunning;
                        if (AccessibilityChecker.isServiceEnabled(true)) {
                            AppState appPrefs8 = activityButtonSettings22.prefs;
                            if (appPrefs8 != null) {
                                appPrefs8.store.putBoolean("AnimatedAnimalKeyboardAvoid", true);
                            }
                            ActivityBinding activityBinding20 = activityButtonSettings22.rootBinding;
                            if (activityBinding20 != null) {
                                ((MySwitchButton) activityBinding20.animatedAnimalKeyboardAvoidGroup.switchButton).setChecked(true);
                                FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings22.buttonId, 0);
                                AccessibilityChecker.refreshKeyboardAvoid();
                                return;
                            }
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        } else {
                            ButtonMasterUtils.requestAccessibilityService(activityButtonSettings22, false, activityButtonSettings22.getString(R.string.lec_animated_animal_keyboard_avoid), null);
                            // Without the service nothing is stored or checked, and isFeatureC is
                            // set on the activity after the request.
                            activityButtonSettings22.isFeatureC = true;
                            return;
                        }
                    }
                } else {
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
            case 21:
                ActivityButtonSettings activityButtonSettings23 = this.settingsActivity;
                ActivityBinding activityBinding21 = activityButtonSettings23.rootBinding;
                if (activityBinding21 != null) {
                    // Same structure as case 16 for AutoHideInApps: unchecking writes false at
                    // once, while checking goes through openAutoHideAppPicker(false) when the
                    // service is enabled.
                    if (((MySwitchButton) activityBinding21.autoHideInAppsGroup.switchButton).isChecked()) {
                        AppState appPrefs9 = activityButtonSettings23.prefs;
                        if (appPrefs9 != null) {
                            appPrefs9.store.putBoolean("AutoHideInApps", false);
                        }
                        ActivityBinding activityBinding22 = activityButtonSettings23.rootBinding;
                        if (activityBinding22 != null) {
                            ((MySwitchButton) activityBinding22.autoHideInAppsGroup.switchButton).setChecked(false);
                            ActivityBinding activityBinding23 = activityButtonSettings23.rootBinding;
                            if (activityBinding23 != null) {
                                ((MaterialButton) activityBinding23.autoHideInAppsGroup.settingsButton).setVisibility(8);
                                FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings23.buttonId, 0);
                                boolean serviceRunning10 = ServiceAppAccessibility.serviceRunning;
                                AccessibilityChecker.refresh();
                                return;
                            }
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        }
                        NullChecks.throwUninitializedProperty("mRootBinding");
                        throw null;
                    } else {
                        boolean serviceRunning11 = ServiceAppAccessibility.serviceRunning;
                        if (AccessibilityChecker.isServiceEnabled(true)) {
                            activityButtonSettings23.openAutoHideAppPicker(false);
                            return;
                        } else {
                            ButtonMasterUtils.requestAccessibilityService(activityButtonSettings23, false, activityButtonSettings23.getString(R.string.lec_auto_hide_in_apps), null);
                            // When the service is missing, isLayoutDirty is set on the activity
                            // after the request, where case 16 sets isBound instead.
                            activityButtonSettings23.isLayoutDirty = true;
                            return;
                        }
                    }
                } else {
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
            case 22:
                ActivityButtonSettings activityButtonSettings24 = this.settingsActivity;
                ActivityBinding activityBinding24 = activityButtonSettings24.rootBinding;
                if (activityBinding24 != null) {
                    // Writes go to the store from AppFlags.getPrefsFor(AppState.Companion, 0, 3)
                    // rather than to the activity's prefs, and that store is used without a null
                    // check.
                    if (((MySwitchButton) activityBinding24.separatePosOnRotationGroup.switchButton).isChecked()) {
                        ActivityBinding activityBinding25 = activityButtonSettings24.rootBinding;
                        if (activityBinding25 != null) {
                            ((MySwitchButton) activityBinding25.separatePosOnRotationGroup.switchButton).setChecked(false);
                            AppState rotationPrefs = AppFlags.getPrefsFor(AppState.Companion, 0, 3);
                            rotationPrefs.store.putBoolean("SeparatePosOnRotation", false);
                        } else {
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        }
                    } else {
                        ActivityBinding activityBinding26 = activityButtonSettings24.rootBinding;
                        if (activityBinding26 != null) {
                            ((MySwitchButton) activityBinding26.separatePosOnRotationGroup.switchButton).setChecked(true);
                            AppState rotationPrefs2 = AppFlags.getPrefsFor(AppState.Companion, 0, 3);
                            rotationPrefs2.store.putBoolean("SeparatePosOnRotation", true);
                        } else {
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        }
                    }
                    // The broadcast goes out only when the global prefs report this buttonId as
                    // enabled. Otherwise the new setting is stored and the switch updated, but no
                    // broadcast is sent.
                    int i6 = activityButtonSettings24.buttonId;
                    if (AppGlobals.prefs.isButtonEnabled(i6)) {
                        Intent intent = new Intent("com.obvania.buttonmasterpaid.FloatingBallBuilder.action.CHANGE_BUTTON_SEPARATE_POS_MODE_ON_ROTATION");
                        // The extra fromFbButtonId carries the edited buttonId along with the
                        // change-mode action.
                        intent.putExtra("fromFbButtonId", i6);
                        BroadcastHelper.from(ButtonMasterUtils.appContext).send(intent);
                        return;
                    }
                    return;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            case 23:
                ActivityButtonSettings activityButtonSettings25 = this.settingsActivity;
                int DEFAULT_MODE16 = ActivityButtonSettings.DEFAULT_MODE;
                ButtonMasterUtils.showTipDialog(activityButtonSettings25, activityButtonSettings25.getString(R.string.lec_button_position_mode), activityButtonSettings25.getString(R.string.lec_button_position_mode), activityButtonSettings25.getString(R.string.lec_button_position_mode_desc));
                return;
            case 24:
                ActivityButtonSettings activityButtonSettings26 = this.settingsActivity;
                ActivityBinding activityBinding27 = activityButtonSettings26.rootBinding;
                if (activityBinding27 != null) {
                    // The sound effect uses the same AppFlags store as case 22, under
                    // ActionPlaySound. No update is sent to the floating button after the write.
                    if (((MySwitchButton) activityBinding27.soundEffectGroup.switchButton).isChecked()) {
                        ActivityBinding activityBinding28 = activityButtonSettings26.rootBinding;
                        if (activityBinding28 != null) {
                            ((MySwitchButton) activityBinding28.soundEffectGroup.switchButton).setChecked(false);
                            AppState soundPrefs = AppFlags.getPrefsFor(AppState.Companion, 0, 3);
                            soundPrefs.store.putBoolean("ActionPlaySound", false);
                        } else {
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        }
                    } else {
                        ActivityBinding activityBinding29 = activityButtonSettings26.rootBinding;
                        if (activityBinding29 != null) {
                            ((MySwitchButton) activityBinding29.soundEffectGroup.switchButton).setChecked(true);
                            AppState soundPrefs2 = AppFlags.getPrefsFor(AppState.Companion, 0, 3);
                            soundPrefs2.store.putBoolean("ActionPlaySound", true);
                        } else {
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        }
                    }
                    return;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            case 25:
                ActivityButtonSettings activityButtonSettings27 = this.settingsActivity;
                ActivityBinding activityBinding30 = activityButtonSettings27.rootBinding;
                if (activityBinding30 != null) {
                    ((MySwitchButton) activityBinding30.legacyAddButtonGroup.switchButton).toggle();
                    ActivityBinding activityBinding31 = activityButtonSettings27.rootBinding;
                    if (activityBinding31 != null) {
                        boolean isChecked2 = ((MySwitchButton) activityBinding31.legacyAddButtonGroup.switchButton).isChecked();
                        AppGlobals.prefs.settings.putBoolean("AddHomeLegacyEnabled", isChecked2);
                        return;
                    }
                    NullChecks.throwUninitializedProperty("mRootBinding");
                    throw null;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            case 26:
                ActivityButtonSettings activityButtonSettings28 = this.settingsActivity;
                int DEFAULT_MODE17 = ActivityButtonSettings.DEFAULT_MODE;
                // Opens the auto-hide picker with true, where case 21 passes false. This case does
                // no accessibility check before opening it.
                activityButtonSettings28.openAutoHideAppPicker(true);
                return;
            case 27:
                ActivityButtonSettings activityButtonSettings29 = this.settingsActivity;
                ActivityBinding activityBinding32 = activityButtonSettings29.rootBinding;
                if (activityBinding32 != null) {
                    // Turning idle off is immediate. Turning it on only opens the idle dialog: the
                    // switch is not checked and IdleEnabled is not written here.
                    if (((MySwitchButton) activityBinding32.idleRow.switchButton).isChecked()) {
                        ActivityBinding activityBinding33 = activityButtonSettings29.rootBinding;
                        if (activityBinding33 != null) {
                            ((MySwitchButton) activityBinding33.idleRow.switchButton).setChecked(false);
                            AppState appPrefs10 = activityButtonSettings29.prefs;
                            if (appPrefs10 != null) {
                                appPrefs10.store.putBoolean("IdleEnabled", false);
                            }
                        } else {
                            NullChecks.throwUninitializedProperty("mRootBinding");
                            throw null;
                        }
                    } else {
                        ButtonItem buttonItem = activityButtonSettings29.buttonItem2;
                        // getClass() is called for its null check: a null buttonItem2 throws
                        // NullPointerException here, before any icon work starts.
                        buttonItem.getClass();
                        // The preview icon is taken from the button item and given the activity's
                        // current scale and alpha before being passed to the dialog.
                        ButtonIcon icon = buttonItem.getOrCreateCustomIcon(true);
                        icon.scale = activityButtonSettings29.scale;
                        icon.alpha = activityButtonSettings29.alpha;
                        FragmentManager supportFragmentManager = activityButtonSettings29.getSupportFragmentManager();
                        AppState appPrefs11 = activityButtonSettings29.prefs;
                        // Defaults apply when prefs is null or the key is absent: 5000 ms idle
                        // time and alpha 25.
                        long idleMills = appPrefs11 != null ? appPrefs11.store.preferences.getLong("IdleTime", 5000L) : 5000L;
                        AppState appPrefs12 = activityButtonSettings29.prefs;
                        int idleAlpha = appPrefs12 != null ? appPrefs12.store.preferences.getInt("IdleAlpha", 25) : 25;
                        // The dialog receives the idle time, idle alpha, preview icon and a
                        // SettingsCallback with code 3 for its result.
                        IdleModeDialog.openIdleDialog(supportFragmentManager, idleMills, idleAlpha, new SettingsCallback(3, activityButtonSettings29), icon);
                    }
                    // Runs after either path, so updateIdleButton and saveAndApply(false, false)
                    // run even when only the dialog was opened.
                    activityButtonSettings29.updateIdleButton();
                    activityButtonSettings29.saveAndApply(false, false);
                    return;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            case 28:
                ActivityButtonSettings activityButtonSettings30 = this.settingsActivity;
                AppState appPrefs13 = activityButtonSettings30.prefs;
                // The new value inverts the stored one, not the switch. Example: with prefs null
                // the read gives false, so autoHideInPortrait is true; the switch is checked and
                // an update sent, but nothing is written.
                boolean autoHideInPortrait = !(appPrefs13 != null ? appPrefs13.store.preferences.getBoolean("AutoHideInPortrait", false) : false);
                AppState appPrefs14 = activityButtonSettings30.prefs;
                if (appPrefs14 != null) {
                    appPrefs14.store.putBoolean("AutoHideInPortrait", autoHideInPortrait);
                }
                ActivityBinding activityBinding34 = activityButtonSettings30.rootBinding;
                if (activityBinding34 != null) {
                    ((MySwitchButton) activityBinding34.autoHideInPGroup.switchButton).setChecked(autoHideInPortrait);
                    FloatingButtonUtils.sendUpdateButtonSettings(activityButtonSettings30.buttonId, 0);
                    return;
                }
                NullChecks.throwUninitializedProperty("mRootBinding");
                throw null;
            default:
                ActivityButtonSettings activityButtonSettings31 = this.settingsActivity;
                // Any action outside 0 to 28 shows the hold-visual-feedback tip, with a literal
                // dialog tag followed by the title and tip text.
                ButtonMasterUtils.showTipDialog(activityButtonSettings31, "hold visual feedback tip dlg", activityButtonSettings31.getString(R.string.lec_hold_visual_feedback), activityButtonSettings31.getString(R.string.lec_hold_visual_feedback_tip));
                return;
        }
    }
}
