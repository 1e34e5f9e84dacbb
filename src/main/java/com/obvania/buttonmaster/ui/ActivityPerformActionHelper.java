/*
 * Hosts a mostly transparent activity that carries out button actions and the small dialogs some
 * actions need. Static launchers pack a request into Intent extras, either a boolean flag such as
 * showCustomTextDlg or the set fromType, actionType, actionId, pkgName and actName, and start this
 * activity. onCreate checks those extras in a fixed order, handles the first flag that matches,
 * and otherwise resolves a ButtonItem from the action string or fromType and calls its
 * performAction. The static performAction runs many actions directly (accessibility gestures,
 * ringer, media, volume) and starts the activity only for the rest. The custom text screen keeps
 * brightness and origin fields on the instance for onActivityResult, and finish can redisplay the
 * originating floating button.
 */
package com.obvania.buttonmaster.ui;

import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;
import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

import java.util.List;

import unnamed.AccessibilityChecker;
import unnamed.AccessibilityUtils;
import unnamed.PerformActionDialogCallback;
import unnamed.ActionItem;
import unnamed.AlertDialogFragment;
import unnamed.AnalyticsLogger;
import unnamed.AppGlobals;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.BrightnessDialogFragment;
import unnamed.ButtonActionStore;
import unnamed.ButtonMasterUtils;
import unnamed.ButtonMenuController;
import unnamed.CheckboxClickListener;
import unnamed.HideMethods;
import unnamed.CoroutineLauncher;
import unnamed.DevOptionsCallback;
import unnamed.EditButtonClickListener;
import unnamed.FeatureSupport;
import unnamed.FloatingButtonHelper;
import unnamed.FloatingButtonUtils;
import unnamed.HideFloatingButtonsAction;
import androidx.core.content.IntentCompat;
import unnamed.IntentFactory;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ResultContract;
import com.google.gson.Gson;
import unnamed.JsonHelper;
import unnamed.LicenseManager;
import unnamed.LicensedBaseActivity;
import unnamed.Logger2;
import unnamed.MenuLayoutSettings;
import unnamed.MultiActionHandler;
import unnamed.NetworkStateReceiver;
import androidx.core.app.NotificationManagerCompat;
import unnamed.PerformActionClickListener;
import unnamed.PermissionChecker;
import unnamed.SettingsActionClickListener;
import unnamed.SettingsStore;
import unnamed.ShowFloatingButtonsAction;
import androidx.core.widget.TextViewCompat;
import unnamed.ToastHelper;
import unnamed.VisibilityController;
import unnamed.VolumeDialogFragment;

/**
 * An instance serves the request in its launch Intent, plus later custom-text Intents delivered
 * through onNewIntent; most branches call finish as soon as the work is handed off, while dialog
 * branches leave the activity open behind the fragment.
 */
public class ActivityPerformActionHelper extends LicensedBaseActivity {
    /**
     * onActivityResult acts only on results whose request code is 10086, the value held here;
     * REQUEST_CODE below is the code passed to ButtonMasterUtils.launchIntent instead.
     */
    public static final int requestCode = 10086;
    /**
     * Computed from the class object's hashCode when the class loads, so unlike requestCode it is
     * not a literal; the static launchers that go through ButtonMasterUtils.launchIntent pass this
     * value.
     */
    public static final int REQUEST_CODE = ActivityPerformActionHelper.class.hashCode();
    /** Read by the dialog callbacks (PerformActionDialogCallback); holds no state of its own. */
    public static final int actionState = 0;
    /**
     * Floating button slot the request came from, read from the fromFbButtonId extra in onCreate
     * with 0 when absent; it feeds the ButtonActionStore lookups, performAction, and
     * FloatingButtonHelper.updateButtonState in finish.
     */
    public int fromFbButtonId;
    /**
     * Filled from the requestPermissions string-array extra; a non-empty array makes onCreate hand
     * it to PermissionChecker instead of running an action.
     */
    public String[] requestedPermissions;
    /**
     * Created lazily by onCreate or requestPermissions; onRequestPermissionsResult forwards
     * results to it only when it already exists.
     */
    public PermissionChecker permissionChecker;
    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity starts; onCreate uses it to open the floating button
     * permission requester, and the result goes to PerformActionDialogCallback with mode 7.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(
            new ResultContract(2),
            new PerformActionDialogCallback(this, 7)
    );
    /**
     * When true, finish asks FloatingButtonHelper to update the button in fromFbButtonId so it
     * shows again; onCreate sets it from the extra of the same name, which launchQRScanner and
     * launchScreenTimeoutControl set to true.
     */
    public boolean showFloatingButtonWhenClose = false;
    /**
     * Window brightness saved before the custom text screen forces full brightness;
     * restoreBrightness writes it back only when it is not -1.
     */
    public float savedBrightness = -1.0F;

    /**
     * onActivityResult reads this and the four fields below to decide where an edited custom text
     * item is saved: fromType picks the store method, fromSlot the floating button slot, and
     * quickMenuId with the page and item index locate a quick menu entry.
     */
    public int fromType;
    public long quickMenuId;
    public int fromPageIndex;
    public int fromItemIndex;
    public int fromSlot;

    /**
     * Copies a ButtonItem's custom text style onto a TextView; called when the custom text screen
     * opens and again when an edited item comes back, so each attribute is set in every case
     * rather than only when it differs from the default.
     */
    public static void applyItemText(TextView tv, ButtonItem item) {
        String text = item.getCustomTextContent();
        // Null or empty text is shown as an empty string, so a reused view never keeps the
        // previous item's text.
        tv.setText(TextUtils.isEmpty(text) ? "" : text);

        // Both branches set a typeface explicitly so a view restyled after an edit loses an
        // earlier bold face.
        if (item.isCustomTextBold()) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        int textColor = item.getCustomTextColor();
        // Transparent (0) and pure white are both shown in the fixed light grey; for example a
        // stored 0xFFFFFFFF renders as #F2F2F7 while 0xFFFF0000 stays red.
        if (textColor == Color.TRANSPARENT || textColor == Color.WHITE) {
            tv.setTextColor(Color.parseColor("#F2F2F7"));
        } else {
            tv.setTextColor(textColor);
        }
        int textSize = item.getCustomTextSize();
        // -1 means auto-size: TextViewCompat uniform auto-sizing (type 1) scales the text to the
        // view; any other value first turns auto-sizing off (type 0), because setTextSize is
        // ignored while it is on, then applies the size in sp, so 24 gives 24sp.
        if (textSize == -1) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, 1);
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tv, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * Builds the intent that will launch ActivityPerformActionHelper to execute a button action.
     */
    public static Intent createActionIntent(
            Context context,
            int fromType,
            ButtonItem item,
            long quickMenuId,
            String fromTitle) {
        // Returns null for a missing context or item, so callers must check the result before
        // using it.
        if (context == null || item == null) {
            return null;
        }
        // Unlike performAction, this intent gets ACTION_VIEW, no flags and fromFbButtonId fixed at
        // 0, so the caller decides how it is started and onCreate looks stored items up in slot 0.
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.setAction(Intent.ACTION_VIEW);

        // prepare the extras
        intent.putExtra("fromType", fromType);
        intent.putExtra("quickMenuId", quickMenuId);
        intent.putExtra("fromTitle", fromTitle);

        // all codes here MUST be the same as the ones handled in onCreate
        //-------- read from ButtonItem and put them into intent -----------
        intent.putExtra("actionType", item.getActionType());
        // onCreate rebuilds app and function items from actionType, actionId, pkgName and actName
        // for the fromType values that do not read a stored item, so these keys must match the
        // ones read there.
        intent.putExtra("actionId", item.getCustomId());
        intent.putExtra("pkgName", item.getPackageName());
        intent.putExtra("actName", item.getActName());
        intent.putExtra("buttonArgLong", item.getArgLong());
        intent.putExtra("fromFbButtonId", 0);

        return intent;
    }

    /**
     * Carries only the forceShowEnabledFBButtons flag; onCreate reaches that branch only when none
     * of the earlier flags in its order is set.
     */
    public static Intent createForceShowIntent(Context context) {
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("forceShowEnabledFBButtons", true);
        return intent;
    }

    /**
     * Executes a button action. Actions that need the accessibility service run inline when it is
     * available; everything else is handed to a new instance of this activity.
     */
    public static boolean performAction(Context context, int fromType, long quickMenuId, String fromTitle, ButtonItem item, int fromFbButtonId) {
        // Returns false only for a null context; every other path reports true, including actions
        // forwarded to the activity and the network check that does nothing further.
        if (context == null) {
            return false;
        }

        // 统计执行成功
        if (item.getActionType() != 0) {
            SettingsStore settings = AppGlobals.appPreferences.settings;
            // Counts performed actions for items with a non-zero action type; on reaching 50 the
            // counter is stored as 0 and the rating check runs, so a stored 49 becomes 50, is
            // written back as 0 and calls ActivityMainPage.checkRating.
            int count = settings.sharedPreferences.getInt("action_perform_count", 0) + 1;
            if (count >= 50) {
                settings.putInt(0, "action_perform_count");
                ActivityMainPage.checkRating();
            } else {
                settings.putInt(count, "action_perform_count");
            }
        }

        // Ids handled in this switch run in the caller's context without opening the activity; the
        // accessibility cases do so only when AccessibilityChecker reports the service available,
        // otherwise they break out to the activity launch below.
        switch (item.getCustomId()) {
            case 22: {
                // Toggles keep-screen-on against the system state: when the screen timeout is
                // already never it passes false, otherwise true.
                boolean neverSleep = ButtonMasterUtils.isScreenTimeoutNever();
                ButtonItem.setKeepScreenOn(context, !neverSleep, false);
            }
            return true;

            // ---------- Gestures via Accessibility ----------
            case 61:
                // Each gesture case sends its action string to ServiceAppAccessibility through
                // startService and shows a toast; when the service is unavailable the case breaks
                // and the activity path handles the item instead.
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_RIGHT");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_action_swipe_right));
                    return true;
                }
                break;
            case 62:
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_LEFT");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_action_swipe_left));
                    return true;
                }
                break;
            case 60:
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_UP");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_action_swipe_up));
                    return true;
                }
                break;
            case 59:
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SWIPE_DOWN");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_action_swipe_up));
                    return true;
                }
                break;

            // other accessibility actions
            case 14:
                if (AccessibilityChecker.isAvailable(true)) {
                    // The second argument is true when the calling context is not the
                    // accessibility context itself.
                    ServiceAppAccessibility.sendBack(context, !FloatingButtonUtils.isAccessibilityContext(context));
                    return true;
                }
                break;
            case 13:
                if (AccessibilityChecker.isAvailable(true)) {
                    ServiceAppAccessibility.sendHome(context, !FloatingButtonUtils.isAccessibilityContext(context));
                    return true;
                }
                break;
            case 15:
                if (AccessibilityChecker.isAvailable(true)) {
                    ServiceAppAccessibility.sendRecents(context);
                    return true;
                }
                break;
            case 56:
                if (AccessibilityChecker.isAvailable(true)) {
                    ServiceAppAccessibility.openQuickSettings(context);
                    return true;
                }
                break;
            case 12:
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SHOW_POWER_MENU");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_power_off_phone_menu));
                    return true;
                }
                break;

            case 30:
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.SPLIT_SCREEN");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_split_screen));
                    return true;
                }
                break;

            case 19:
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.NOTIFICATION");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_show_system_notification_list));
                    return true;
                }
                break;

            case 18:
                if (AccessibilityChecker.isAvailable(true)) {
                    Intent intent = new Intent(context, ServiceAppAccessibility.class);
                    intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.LAST_APP");
                    context.startService(intent);
                    ToastHelper.show(context.getString(R.string.lec_key_last_used_app));
                    return true;
                }
                break;

            case 46: {
                try {
                    // Toggles between silent and normal: only silent goes back to normal, any
                    // other mode such as vibrate becomes silent.
                    AudioManager am = (AudioManager) ButtonMasterUtils.appContext.getSystemService(Context.AUDIO_SERVICE);
                    if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_function_turn_off, context.getString(R.string.lec_do_not_disturb_silent)));
                    } else {
                        am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_do_not_disturb_silent_explain));
                    }
                } catch (SecurityException se) {
                    Logger2.warn("ButtonItem", se.getMessage());

                    // Check if we have notification policy access
                    NotificationManager notificationManager = (NotificationManager) ButtonMasterUtils.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                        ButtonMasterUtils.openNotificationPolicySettings();
                    }
                }
            }
            return true;

            case 47: {
                try {
                    AudioManager am = (AudioManager) ButtonMasterUtils.appContext.getSystemService(Context.AUDIO_SERVICE);
                    // Same pattern for vibrate: vibrate goes back to normal, any other mode,
                    // including silent, becomes vibrate.
                    if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_function_turn_off, context.getString(R.string.lec_do_not_disturb_vibrate)));
                    } else {
                        am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        ButtonMasterUtils.showShortToast(context, context.getString(R.string.lec_do_not_disturb_vibrate_explain));
                    }
                } catch (SecurityException se) {
                    Logger2.warn("ButtonItem", se.getMessage());

                    // Check if we have notification policy access
                    NotificationManager notificationManager = (NotificationManager) ButtonMasterUtils.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                        ButtonMasterUtils.openNotificationPolicySettings();
                    }
                }
            }
            return true;

            // --------- Media keys ----------
            case 34:
                // Media keys and the volume cases below run without any availability check and
                // always return true.
                ButtonItem.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                return true;
            case 39:
                ButtonItem.sendMediaKey(KeyEvent.KEYCODE_MEDIA_STOP);
                return true;
            case 35:
                ButtonItem.sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
                return true;
            case 36:
                ButtonItem.sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                return true;
            case 38:
                ButtonItem.sendMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND);
                return true;
            case 37:
                ButtonItem.sendMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
                return true;

            // --------- Volume ----------
            case 40:
                ButtonItem.mediaVolumeMute();
                return true;
            case 41:
                ButtonItem.mediaVolumeUp();
                return true;
            case 42:
                ButtonItem.mediaVolumeDown();
                return true;
            case 43:
                ButtonItem.systemVolumeMute();
                return true;
            case 44:
                ButtonItem.systemVolumeUp();
                return true;
            case 45:
                ButtonItem.systemVolumeDown();
                return true;

            case 29:
                // Only checks connectivity: without a network a delayed toast is shown; both
                // outcomes return true and nothing is launched.
                if (!NetworkStateReceiver.isNetworkConnected(context)) {
                    ButtonMasterUtils.showDelayedToast(context.getString(R.string.lec_msg_no_network));
                    return true;
                }
                return true;

            default:
                break;
        }

        // Fallback path: every id not returned above, including accessibility ids whose service is
        // unavailable, is carried to a new instance of this activity through extras that onCreate
        // reads back.
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);

        // prepare the extras
        intent.putExtra("fromType", fromType);
        intent.putExtra("quickMenuId", quickMenuId);
        intent.putExtra("fromTitle", fromTitle);
        // Unlike createActionIntent, the caller's slot is passed through, so onCreate reads the
        // stored gesture items of that slot.
        intent.putExtra("fromFbButtonId", fromFbButtonId);

        // all codes here MUST be the same as the ones handled in onCreate
        //-------- read from ButtonItem and put them into intent -----------
        intent.putExtra("buttonArgLong", item.getArgLong());
        intent.putExtra("actionType", item.getActionType());
        intent.putExtra("actionId", item.getCustomId());
        intent.putExtra("pkgName", item.getPackageName());
        intent.putExtra("actName", item.getActName());

        // A unique action string from the timestamp and a random number keeps launches with
        // different extras from being treated as the same Intent by Intent.filterEquals; it also
        // matches none of the action strings onCreate tests, so onCreate uses fromType.
        intent.setAction("action_" + System.currentTimeMillis() + "_" + Math.random());
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a service rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With slow response enabled, let the accessibility service start the activity
        if (FloatingButtonUtils.isAccessibilityContext(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                AppGlobals.appPreferences.settings.sharedPreferences.getBoolean("BtnSlowResponseEnabled", true)
                && FloatingButtonUtils.isServiceRunning()) {
            // Taken only on Android Q and later when the caller is the accessibility context, the
            // BtnSlowResponseEnabled preference (default true) is on and the floating button
            // service runs; otherwise ButtonMasterUtils.launchIntent starts the activity with
            // REQUEST_CODE.
            ServiceAppAccessibility.launchActivity(context, intent);
            return true;
        }
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
        return true;
    }

    /**
     * Opens this activity only to show the accessibility prompt; onCreate passes featureName to
     * ButtonMasterUtils.requestAccessibilityService and returns without finishing.
     */
    public static void launchAccessibilityEnableDialog(Context context, String targetFeatureName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showAccessibilityEnableDlg", true);
        intent.putExtra("featureName", targetFeatureName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * In showAppRemovedDialog the package name enables the reinstall button, and an empty app name
     * switches to the generic title and message.
     */
    public static void launchAppRemovedPrompt(Context context, String packageName, String appName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showAppRemovedPromptDlg", true);
        intent.putExtra("pkgName", packageName);
        intent.putExtra("argAppName", appName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * onCreate routes this flag to clearAllNotifications; fbButtonId is stored as fromFbButtonId
     * like the other launchers.
     */
    public static void launchClearNotifications(Context context, int fbButtonId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("clearNotifications", true);
        intent.putExtra("fromFbButtonId", fbButtonId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * forceHideFBButtonType selects the mode in onCreate: 1 hides all buttons, 2 hides one button
     * temporarily, 3 hides the icon through accessibility, and any other value shows the chooser;
     * longDelay becomes the delay extra used by modes 1 and 2.
     */
    public static void launchHideFloatingButton(Context context, int hideAllButtons, ButtonItem item, boolean longDelay, int fbButtonId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("forceHideEnabledFBButtons", true);
        intent.putExtra("forceHideFBButtonType", hideAllButtons);
        intent.putExtra("buttonItem", item);
        intent.putExtra("delay", longDelay);
        intent.putExtra("fromFbButtonId", fbButtonId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * onCreate tests the identical key string showDevOptionsWaringlDlg, so the two must stay in
     * step.
     */
    public static void launchDevOptionsWarning(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showDevOptionsWaringlDlg", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * Sets showFloatingButtonWhenClose so that, after onCreate forwards to ActivityBarcodeScanner
     * and finishes, finish redisplays the floating button.
     */
    public static void launchQRScanner(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showQRScanner", true);
        intent.putExtra("showFloatingButtonWhenClose", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * Also sets showFloatingButtonWhenClose, so closing the timeout dialog through finish brings
     * the floating button back.
     */
    public static void launchScreenTimeoutControl(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showScreenTimeoutControlDlg", true);
        intent.putExtra("showFloatingButtonWhenClose", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * Requires a non-null context. setFlags with SINGLE_TOP lets an instance already on top
     * receive the Intent in onNewIntent, which redraws the custom text screen; fromSlot is stored
     * under fromFbButtonId and the other origin values are read by showCustomTextDialog.
     */
    public static void launchCustomText(Context context, ButtonItem item,
                                        int fromType,
                                        long quickMenuId,
                                        int fromPageIndex,
                                        int fromItemIndex,
                                        int fromSlot,
                                        boolean showFloatingButtonWhenClose,
                                        boolean isTestLaunch) {
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("showCustomTextDlg", true);
        intent.putExtra("buttonItem", item);
        intent.putExtra("fromType", fromType);
        intent.putExtra("quickMenuId", quickMenuId);
        intent.putExtra("fromPageIndex", fromPageIndex);
        intent.putExtra("fromItemIndex", fromItemIndex);
        intent.putExtra("fromFbButtonId", fromSlot);
        intent.putExtra("showFloatingButtonWhenClose", showFloatingButtonWhenClose);
        intent.putExtra("isTestLaunch", isTestLaunch);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void launchForceShowFloatingButtons(Context context) {
        if (context == null) {
            return;
        }
        // createForceShowIntent already sets the flag; this launcher adds the task flags and
        // starts through launchIntent.
        Intent intent = createForceShowIntent(context);
        intent.putExtra("forceShowEnabledFBButtons", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * onCreate toggles the floating button whose id is the item's argLong and then calls
     * finishAffinity.
     */
    public static void launchToggleFloatingButton(Context context, ButtonItem buttonItem, int fbButtonId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("toggleFBButton", true);
        intent.putExtra("buttonItem", buttonItem);
        intent.putExtra("fromFbButtonId", fbButtonId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
    }

    /**
     * Service contexts go through ButtonMasterUtils.launchIntent with REQUEST_CODE; any other
     * context starts the activity directly with startActivity.
     */
    public static void launchRequestPermissions(Context context, String[] permissions) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActivityPerformActionHelper.class);
        intent.putExtra("requestPermissions", permissions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (context instanceof Service) {
            ButtonMasterUtils.launchIntent(context, intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public final String getScreenTag() {
        return "ActionHelper";
    }

    @Override
    public final boolean isAccBtnSettings() {
        return FeatureSupport.getLicenseTier() == 2L;
    }

    @Override
    public final void onBackPressed() {
        // On the custom text screen, back goes through restoreBrightness, which resets the window
        // brightness and finishes; other screens keep the default back behaviour.
        if ((getIntent() != null) && getIntent().getBooleanExtra("showCustomTextDlg", false)) {
            restoreBrightness();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void finish() {
        // super.finish runs first, then the origin button is redisplayed if requested;
        // restoreBrightness and the early exits in onCreate all come through here, so they share
        // this behaviour.
        super.finish();
        if (showFloatingButtonWhenClose) {
            FloatingButtonHelper.updateButtonState(fromFbButtonId, this, true);
        }
    }

    /**
     * Turns this activity into a full-screen custom text display for the buttonItem extra and
     * finishes at once when that extra is missing; called from both onCreate and onNewIntent, so
     * it may run again on the same instance.
     */
    public final void showCustomTextDialog(Intent intent) {
        ButtonItem item = intent.getParcelableExtra("buttonItem");
        if (item == null) {
            finish();
            return;
        }
        // Orientation based on buttonItem setting
        int orientation = item.getCustomTextOrientation();
        // 1 locks sensor landscape, 2 locks portrait, and any other value releases the lock, so a
        // reused instance does not keep a previous item's orientation.
        if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        boolean isTestLaunch = intent.getBooleanExtra("isTestLaunch", false);

        // Origin values default to -1 when absent and go only to the edit button's listener.
        int fromType = intent.getIntExtra("fromType", -1);
        long quickMenuId = intent.getLongExtra("quickMenuId", -1);
        int fromPageIndex = intent.getIntExtra("fromPageIndex", -1);
        int fromItemIndex = intent.getIntExtra("fromItemIndex", -1);
        int fromSlot = intent.getIntExtra("fromFbButtonId", -1);

        // From API 30 the status and navigation bars are hidden through WindowInsetsController and
        // a swipe shows them briefly; older versions use the fullscreen flag and sticky immersive
        // navigation hiding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            //noinspection deprecation
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //noinspection deprecation
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            );
        }

        // Show the text at full brightness; the previous value is restored on close
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        savedBrightness = layoutParams.screenBrightness;
        // 1.0 is the maximum brightness override; savedBrightness keeps the window's prior value
        // for restoreBrightness.
        layoutParams.screenBrightness = 1.0f;
        getWindow().setAttributes(layoutParams);

        // Replaces the layout set in onCreate, then stretches the window to fill the screen.
        setContentView(R.layout.dialog_show_custom_text);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final TextView tvDisplayText = findViewById(R.id.tv_display_text);
        final ImageButton btnEdit = findViewById(R.id.btn_edit);
        final ImageButton btnClose = findViewById(R.id.btn_close);
        final ImageButton btnCopy = findViewById(R.id.btn_copy);

        // Test launches hide the edit button, leaving close, copy and the root tap.
        if (isTestLaunch) {
            btnEdit.setVisibility(View.GONE);
        } else {
            btnEdit.setVisibility(View.VISIBLE);
        }

        applyItemText(tvDisplayText, item);

        // The close button and a tap anywhere on the root use PerformActionClickListener with
        // modes 0 and 1; copy receives the item, and edit receives the item with the origin values
        // read above.
        btnClose.setOnClickListener(new PerformActionClickListener(this, 0)); // Close button
        findViewById(R.id.layout_root).setOnClickListener(new PerformActionClickListener(this, 1));
        btnCopy.setOnClickListener(new SettingsActionClickListener(this, 2, item)); // Copy button
        btnEdit.setOnClickListener(new EditButtonClickListener(this, fromType, quickMenuId, fromPageIndex, fromItemIndex, fromSlot, item)); // Edit button
    }

    public final void restoreBrightness() {
        // Writes back the saved brightness only when one was recorded, then always finishes.
        if (savedBrightness != -1) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.screenBrightness = savedBrightness;
            getWindow().setAttributes(layoutParams);
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful result with request code 10086 and data; a missing
        // extra_button_item leaves everything unchanged.
        if (resultCode == RESULT_OK && requestCode == 10086 && data != null) {
            ButtonItem item = IntentCompat.getParcelableExtra(data, "extra_button_item", ButtonItem.class);
            if (item != null) {
                // set data
                TextView tvDisplayText = findViewById(R.id.tv_display_text);
                // The text view exists only while the custom text layout is showing, hence the
                // null check.
                if (tvDisplayText != null) {
                    applyItemText(tvDisplayText, item);
                }

                // Apply orientation based on buttonItem setting
                int orientation = item.getCustomTextOrientation();
                // Same orientation rule as showCustomTextDialog, so an edit that changes
                // orientation applies at once.
                if (orientation == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else if (orientation == 2) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }

                int type = fromType;
                long quickMenuId = this.quickMenuId;
                int fromPageIndex = this.fromPageIndex;
                int fromItemIndex = this.fromItemIndex;
                // fromSlot is the floating button slot passed to every floating-button setter
                // below.
                int fromFbButtonId = fromSlot;

                // save data
                int buttonType = item.getButtonDisplayPlace();
                ButtonActionStore store = new ButtonActionStore(this);
                SettingsStore settings = store.prefs;

                // map back to the right page and item index
                switch (type) {

                    //----------- Floating Button ---------------
                    case 2000:
                        store.setSingle(buttonType, fromFbButtonId, item);
                        break;
                    case 2001:
                        store.setDouble(buttonType, fromFbButtonId, item);
                        break;
                    case 2002:
                        store.setLong(buttonType, fromFbButtonId, item);
                        break;
                    case 2003:
                        store.setSwipeUp(buttonType, fromFbButtonId, item);
                        break;
                    case 2004:
                        store.setSwipeDown(buttonType, fromFbButtonId, item);
                        break;
                    case 2005:
                        store.setSwipeLeft(buttonType, fromFbButtonId, item);
                        break;
                    case 2006:
                        store.setSwipeRight(buttonType, fromFbButtonId, item);
                        break;

                    case 2036:
                        store.setSwipeUpLeft(buttonType, fromFbButtonId, item);
                        break;
                    case 2037:
                        store.setSwipeUpRight(buttonType, fromFbButtonId, item);
                        break;
                    case 2038:
                        store.setSwipeDownLeft(buttonType, fromFbButtonId, item);
                        break;
                    case 2039:
                        store.setSwipeDownRight(buttonType, fromFbButtonId, item);
                        break;

                    case 2017:
                        // Serialised with the shared Gson instance from JsonHelper, as the other
                        // JSON-stored types below are.
                        settings.putString("AirGestureScreenOn", JsonHelper.getInstance().serializer.toJson(item));
                        break;
                    case 2018:
                        settings.putString("AirGestureScreenOff", JsonHelper.getInstance().serializer.toJson(item));
                        break;

                    //----------- accessibility button -----------
                    case 2012:
                        settings.putString("AccBtn", JsonHelper.getInstance().serializer.toJson(item));
                        break;

                    //----------- Assistant ----------------------
                    case 2007:
                        settings.putString("Assistant", JsonHelper.getInstance().serializer.toJson(item));
                        break;

                    case 2016:
                        store.setQuickSettings1(item);
                        break;

                    //----------- Shake --------------------------
                    case 2011:
                        settings.putString("Shake", JsonHelper.getInstance().serializer.toJson(item));
                        break;

                    //--------------------------------------------
                    case 2010:
                        // The menu item is rewritten on its page with loaded (save on change) on, then
                        // passed to ActivityMenuEditor.notifyItemUpdated.
                        SettingsStore menuSettings = MenuLayoutSettings.createSettings(quickMenuId);
                        MenuLayoutSettings menuLayoutSettings = new MenuLayoutSettings(quickMenuId);
                        // The controller is built for a single page using the menu's own item
                        // count and column count, so fromItemIndex addresses the entry as the menu
                        // lays it out.
                        int maxItemsPerPage = menuLayoutSettings.getItemCountPerPage();
                        int maxItemsPerRow = menuLayoutSettings.getSpanCountPerPage();
                        ButtonMenuController controller = new ButtonMenuController(
                                menuSettings,
                                fromPageIndex,
                                maxItemsPerPage,
                                maxItemsPerRow);
                        controller.loaded = true;
                        controller.setItem(fromItemIndex, item);
                        // The editor is told only after the item is written, so it sees the stored
                        // value.
                        ActivityMenuEditor.notifyItemUpdated(item, quickMenuId, fromPageIndex, fromItemIndex, fromFbButtonId);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            // A null Intent gives nothing to show, so the activity closes.
            if (intent == null) {
                finish();
                return;
            }
            setIntent(intent);

            if (intent.getBooleanExtra("showCustomTextDlg", false)) {
                showCustomTextDialog(intent);
            }
        } catch (Exception e) {
            IntentFactory.logFailure(e, new StringBuilder("onNewIntent failed: "), "ActivityPerformActionHelper");
            try {
                finish();
            } catch (Exception finishEx) {
                // Ignore
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            LicenseManager licenseManager = new LicenseManager(this);
            // Without a ready license nothing runs; the toast uses the license manager's context.
            if (!licenseManager.isReady()) {
                // license not verified
                Context licenseContext = licenseManager.context;
                ButtonMasterUtils.showShortToast(licenseContext, licenseContext.getString(R.string.lec_msg_no_license));
                finish();
                return;
            }

            // parse extras
            Intent intent = getIntent();
            if (intent == null) {
                finish();
                return;
            }
            // Read before any branch so that finish, called by many of them, sees the value.
            showFloatingButtonWhenClose = intent.getBooleanExtra("showFloatingButtonWhenClose", false);

            requestedPermissions = intent.getStringArrayExtra("requestPermissions");

            // Set before the branches; showCustomTextDialog later replaces it with its own layout.
            setContentView(R.layout.act_transparent);

            // Defaults to 0 when missing, as for the fixed action-string Intents handled further
            // down.
            fromFbButtonId = intent.getIntExtra("fromFbButtonId", 0);

            // The lock action is compared case-insensitively and finishes straight after
            // performLockAction.
            if ("com.obvania.buttonmaster.action.LOCK_SCREEN".equalsIgnoreCase(intent.getAction())) {
                ButtonMasterUtils.performLockAction(this, false, true);
                finish();
                return;
            }

            // Forwards to the barcode scanner with a fade transition and finishes; launchQRScanner
            // also sets showFloatingButtonWhenClose, so finish redisplays the button.
            if (intent.getBooleanExtra("showQRScanner", false)) {
                Intent intentQR = new Intent(this, ActivityBarcodeScanner.class);
                intentQR.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentQR);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                return;
            }

            if (intent.getBooleanExtra("offKeepScreenON", false)) {
                ServiceBackground.requestTurnOffKeepScreenOn(this);
                finish();
                return;
            }

            // turn the magnifier off
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && intent.getBooleanExtra("offMagnification", false)) {
                Intent i = new Intent(this, ServiceAppAccessibility.class);
                i.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.TOGGLE_MAGNIFIER");
                i.putExtra("forceOff", true);
                startService(i);
                ToastHelper.show(getString(R.string.lec_action_magnifier_short));
                finish();
                return;
            }

            // stop screen recording
            if (intent.getBooleanExtra("stopScreenRecording", false)) {
                // STOP_RECORDING is sent only while a recording session is active; the activity
                // finishes either way.
                if (ServiceRecordScreen.isSessionActive()) {
                    Intent stopIntent = new Intent(this, ServiceRecordScreen.class);
                    stopIntent.setAction("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING");
                    startService(stopIntent);
                }
                finish();
                return;
            }

            // Dialog branches return without finishing and leave the activity open behind the
            // fragment; closing is left to the PerformActionDialogCallback listeners attached to
            // it.
            if (intent.getBooleanExtra("showScreenBrightnessControlDlg", false)) {
                BrightnessDialogFragment dialog = new BrightnessDialogFragment();
                dialog.setTitleResId(R.string.lec_screen_brightness);
                dialog.listener = new PerformActionDialogCallback(this, 0);
                dialog.setNegativeButton(R.string.lec_nv_button_close, new PerformActionDialogCallback(this, 2), true);
                dialog.showNow(getSupportFragmentManager(), "DialogFragmentScreenBrightness");
                return;
            }

            if (intent.getBooleanExtra("showScreenTimeoutControlDlg", false)) {
                showScreenTimeoutDialog();
                return;
            }

            if (intent.getBooleanExtra("showVolumeControlDlg", false)) {
                VolumeDialogFragment dialog = new VolumeDialogFragment();
                dialog.listener = new PerformActionDialogCallback(this, 6);
                dialog.setNegativeButton(R.string.lec_nv_button_close, new PerformActionDialogCallback(this, 2), true);
                dialog.setTitleResId(R.string.lec_phone_volume);
                dialog.showNow(getSupportFragmentManager(), "DialogFragmentVolumeControl");
                return;
            }

            if (intent.getBooleanExtra("showAppRemovedPromptDlg", false)) {
                // Both strings may be null; showAppRemovedDialog treats null like empty.
                showAppRemovedDialog(intent.getStringExtra("pkgName"), intent.getStringExtra("argAppName"));
                return;
            }

            if (intent.getBooleanExtra("showCustomTextDlg", false)) {
                showCustomTextDialog(intent);
                return;
            }

            if (intent.getBooleanExtra("showAccessibilityEnableDlg", false)) {
                ButtonMasterUtils.requestAccessibilityService(
                        this,
                        true,
                        intent.getStringExtra("featureName"),
                        null);
                return;
            }

            // Reached only when none of the earlier flags matched; the request passes true as
            // first argument, whereas requestPermissions passes false, and the result arrives in
            // onRequestPermissionsResult, which finishes.
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                if (permissionChecker == null) {
                    permissionChecker = new PermissionChecker(this);
                }
                permissionChecker.request(true, requestedPermissions);
                return;
            }

            // With no floating button enabled, a toast is shown and the activity finishes. When
            // the service is stopped, buttons start if accessibility is on, otherwise the
            // permission requester opens through activityLauncher. When the service runs but
            // buttons are hidden to the notification, visibility is reset and they are shown
            // again, asking for accessibility first if it is off.
            if (intent.getBooleanExtra("forceShowEnabledFBButtons", false)) {
                if (!AppGlobals.appPreferences.hasAnyFloatingBall()) {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_no_feature_is_enabled, getString(R.string.lec_title_floating_button)));
                    finish();
                    return;
                }
                boolean isRunning = FloatingButtonUtils.isServiceRunning();
                if (!isRunning) {
                    if (AccessibilityUtils.isEnabled(this)) {
                        VisibilityController.instance.resetVisibility();
                        // isServiceRunning is checked again after resetVisibility; only outside
                        // accessibility mode with a running service are buttons merely ensured,
                        // otherwise they start with defaults, passing 30.
                        if (!AppState.Companion.isAccessibilityMode() && FloatingButtonUtils.isServiceRunning()) {
                            FloatingButtonUtils.ensureFloatingButtons(ButtonMasterUtils.appContext);
                        } else {
                            FloatingButtonUtils.startFloatingButtonsWithDefaults(ButtonMasterUtils.appContext, null, 30);
                        }
                        finish();
                        return;
                    }
                    // Returns without finishing; the requester's result reaches
                    // PerformActionDialogCallback mode 7 registered on activityLauncher.
                    activityLauncher.launch(ActivityFunctionPermissionRequester.createFullIntent(
                            this,
                            1,
                            getString(R.string.lec_nv_button_enable),
                            20000,
                            getString(R.string.lec_title_floating_button),
                            fromFbButtonId
                    ));
                    return;
                }

                VisibilityController visibilityController = VisibilityController.instance;

                if (visibilityController.isHiddenToNotification()) {
                    if (!AccessibilityUtils.isEnabled(this)) {
                        activityLauncher.launch(ActivityFunctionPermissionRequester.createFullIntent(
                                this,
                                1,
                                getString(R.string.lec_nv_button_enable),
                                20000,
                                getString(R.string.lec_title_floating_button),
                                fromFbButtonId
                        ));
                        return;
                    }
                    visibilityController.resetVisibility();
                    CoroutineLauncher.launch(MainApplication.Companion.getAppScopeMain(), null, null,
                            new ShowFloatingButtonsAction(2, null, 0), 3);
                }

                finish();
                return;
            }

            // Before hiding anything, a floating button must be enabled, notifications must be
            // allowed and, on API 26 and later, the channel_show_floating_button channel must be
            // on; each failed check opens the matching screen or toast and finishes.
            if (intent.getBooleanExtra("forceHideEnabledFBButtons", false)) {
                if (!AppGlobals.appPreferences.hasAnyFloatingBall()) {
                    ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_no_feature_is_enabled, getString(R.string.lec_title_floating_button)));
                    finish();
                    return;
                }
                if (!ButtonMasterUtils.areNotificationsEnabled()) {
                    ButtonMasterUtils.openNotificationSettings();
                    finish();
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        ButtonMasterUtils.isChannelDisabled("channel_show_floating_button")) {
                    ButtonMasterUtils.openChannelSettings("channel_show_floating_button");
                    finish();
                    return;
                }
                // Hiding applies only when buttons are visible and the service runs; otherwise the
                // activity just finishes. The buttonItem extra is required even though only mode 2
                // reads it.
                if (!VisibilityController.instance.isHiddenToNotification() && FloatingButtonUtils.isServiceRunning()) {
                    ButtonItem item = intent.getParcelableExtra("buttonItem");
                    if (item == null) {
                        finish();
                        return;
                    }
                    int hideAllButtons = intent.getIntExtra("forceHideFBButtonType", 0);
                    if (hideAllButtons == 1) {
                        // Hides every button through a coroutine on the application main scope,
                        // then finishes without waiting for it.
                        boolean isLongDelay = intent.getBooleanExtra("delay", false);
                        CoroutineLauncher.launch(MainApplication.Companion.getAppScopeMain(), null, null,
                                new HideFloatingButtonsAction(isLongDelay, null), 3);
                        finish();
                        return;
                    }
                    if (hideAllButtons == 2) {
                        // Prefers the buttonArgLong extra as the button id and falls back to the
                        // item's argLong when it is absent (-1); launchHideFloatingButton does not
                        // set buttonArgLong, so its launches use the item.
                        long buttonId = intent.getLongExtra("buttonArgLong", -1L);
                        if (buttonId != -1L) {
                            FloatingButtonUtils.hideButtonTemporarily(buttonId, this, intent.getBooleanExtra("delay", false));
                        } else {
                            FloatingButtonUtils.hideButtonTemporarily(item.getArgLong(), this, intent.getBooleanExtra("delay", false));
                        }
                        finish();
                        return;
                    }
                    if (hideAllButtons == 3) {
                        // Needs accessibility; if it is unavailable and
                        // requestAccessibilityService returns true, the activity stays open for
                        // that prompt, otherwise it finishes.
                        if (AccessibilityChecker.isAvailable(true)) {
                            FloatingButtonUtils.forceHideIcon(this);
                        } else if (ButtonMasterUtils.requestAccessibilityService(
                                this,
                                true,
                                getString(R.string.lec_hide_floating_button, getString(R.string.lec_title_floating_button)),
                                null)) {
                            return;
                        }
                        finish();
                        return;
                    }
                    // Any other mode shows the chooser and leaves the activity open for the
                    // selection.
                    showHideFloatingButtonChooser();
                    return;
                }

                finish();
                return;
            }

            if (intent.getBooleanExtra("toggleFBButton", false)) {
                ButtonItem item = intent.getParcelableExtra("buttonItem");
                if (item == null) {
                    finish();
                    return;
                }

                // True when permission requester 1 still needs a permission, or in accessibility
                // mode when the service is unavailable or not ready; an enabled button is then
                // treated as off.
                boolean formNeedEnable = false;
                if (ActivityFunctionPermissionRequester.needsPermission(1)) {
                    formNeedEnable = true;
                } else if (AppState.Companion.isAccessibilityMode() &&
                        (!AccessibilityChecker.isAvailable(true) || !ServiceAppAccessibility.isServiceReady())) {
                    formNeedEnable = true;
                }

                // The item's argLong holds the floating button id, narrowed to int.
                int buttonId = (int) item.getArgLong();
                AppPreferences preferences = AppGlobals.appPreferences;
                boolean isEnabled = preferences.isFloatingBallEnabled(buttonId) && FloatingButtonUtils.isServiceRunning();
                if (isEnabled && formNeedEnable) {
                    isEnabled = false;
                }
                // Branch order: an enabled button is turned off; otherwise, without premium, ids 3
                // to 10 only log floating_btn_limit; otherwise missing setup opens
                // ActivityButtonSettings; otherwise the button is enabled and started. For
                // example, button 4 while off on a non-premium state just logs the event.
                if (isEnabled) {
                    // on -> off
                    preferences.setFloatingBallEnabled(buttonId, false);
                    FloatingButtonUtils.handleButtonVisibility(this, buttonId);

                } else if (!isPremiumState() && (
                        buttonId == 3 ||
                                buttonId == 4 ||
                                buttonId == 5 ||
                                buttonId == 6 ||
                                buttonId == 7 ||
                                buttonId == 8 ||
                                buttonId == 9 ||
                                buttonId == 10
                )) {
                    AnalyticsLogger.logEvent(this, "floating_btn_limit", null, false);
                } else if (formNeedEnable) {
                    Intent editIntent = new Intent(this, ActivityButtonSettings.class);
                    editIntent.putExtra("type", 1);
                    editIntent.putExtra("buttonId", buttonId);
                    startActivity(editIntent);
                } else {
                    preferences.setFloatingBallEnabled(buttonId, true);
                    FloatingButtonUtils.startFloatingButtonsWithDefaults(this, null, 28);
                }
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity.
                finishAffinity();
                return;
            }

            if (intent.getBooleanExtra("showDevOptionsWaringlDlg", false)) {
                showDevOptionsWarning();
                return;
            }

            if (intent.getBooleanExtra("clearNotifications", false)) {
                clearAllNotifications();
                return;
            }

            Logger2.debug("ActivityPerformActionHelper", "onCreate: fromType=" + intent.getIntExtra("fromType", -1));

            // Fallback resolution: the Intent action is tried first, then the fromType extra, to
            // work out item, type and the action values.
            ButtonItem item = null;

            ButtonActionStore tempStore = new ButtonActionStore(this);
            int type;

            String pkgName = "";
            String actName = "";
            int actionType = 0;
            int actionId = 0;
            long buttonArgLong = -1L;

            // Known action strings override fromType: ASSIST uses 2007, the stored assistant item;
            // screenshot, recording, pause/resume and QR build function items under type 2026,
            // which no explicit case below names, so the default branch handles it.
            if ("android.intent.action.ASSIST".equalsIgnoreCase(intent.getAction())) {
                type = 2007;

            } else if ("com.obvania.buttonmaster.action.TAKE_SCREENSHOT".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFunctionItem(19, -1, 8);
                type = 2026;
                actionType = 2;
                actionId = 8;

            } else if ("com.obvania.buttonmaster.action.RECORD_SCREEN".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFunctionItem(19, -1, 9);
                type = 2026;
                actionType = 2;
                actionId = 9;

            } else if ("com.obvania.buttonmaster.action.RECORD_SCREEN_PAUSE_RESUME".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFunctionItem(19, -1, 71);
                type = 2026;
                actionType = 2;
                actionId = 71;

            } else if ("com.obvania.buttonmaster.action.QR_SCANNER".equalsIgnoreCase(intent.getAction())) {
                item = ButtonItem.createFunctionItem(19, -1, 32);
                type = 2026;
                actionType = 2;
                actionId = 32;

            } else if ("com.obvania.buttonmaster.action.OPEN_FLASHLIGHT".equalsIgnoreCase(intent.getAction())) {
                // Unlike the other fixed actions, actionType and actionId stay 0 here.
                item = ButtonItem.createFunctionItem(19, -1, 11);
                type = 2026;

            } else {
                // Intents from performAction and createActionIntent land here; fromType defaults
                // to 2000, which reads the stored single item of the slot.
                type = intent.getIntExtra("fromType", 2000);
                actionType = intent.getIntExtra("actionType", 0);
                actionId = intent.getIntExtra("actionId", 0);
                pkgName = intent.getStringExtra("pkgName");
                actName = intent.getStringExtra("actName");
                buttonArgLong = intent.getLongExtra("buttonArgLong", -1L);
            }

            // Maps the origin code to the type passed to performAction and, for stored origins,
            // loads the item; for example fromType 2001 with fromFbButtonId 2 loads the double
            // item of slot 2 and sets type 1.
            switch (type) {
                case 2000:
                    type = 1;
                    item = tempStore.getSingleItem(1, this.fromFbButtonId);
                    break;
                case 2001:
                    type = 1;
                    item = tempStore.getDoubleItem(1, this.fromFbButtonId);
                    break;
                case 2002:
                    type = 1;
                    item = tempStore.getLongItem(1, this.fromFbButtonId);
                    break;
                case 2003:
                    type = 1;
                    item = tempStore.getSwipeUpItem(1, this.fromFbButtonId);
                    break;
                case 2004:
                    type = 1;
                    item = tempStore.getSwipeDownItem(1, this.fromFbButtonId);
                    break;
                case 2005:
                    type = 1;
                    item = tempStore.getSwipeLeftItem(1, this.fromFbButtonId);
                    break;
                case 2006:
                    type = 1;
                    item = tempStore.getSwipeRightItem(1, this.fromFbButtonId);
                    break;
                case 2007:
                    item = tempStore.getAssistantItem();
                    type = 12;
                    break;
                // actionType 1 builds an app item from pkgName and actName; 2 and 3 build function
                // items from actionId, and for function ids 31, 78, 29 and 84 the names are copied
                // onto the item; any other actionType leaves item null, so the activity finishes.
                case 2008:
                    type = 3;
                    if (actionType == 1) {
                        item = ButtonItem.createAppItem(3, pkgName, actName);
                    } else if (actionType == 2) {
                        item = ButtonItem.createFunctionItem(3, -1, actionId);
                        if (actionId == 31 || actionId == 78 || actionId == 29 || actionId == 84) {
                            item.setActName(actName);
                            item.setPackageName(pkgName);
                        }
                    } else if (actionType == 3) {
                        item = ButtonItem.createFunctionItem(3, -1, actionId);
                    }
                    break;
                case 2009:
                case 2013:
                case 2014:
                case 2015:
                case 2022:
                case 2023:
                case 2024:
                case 2025:
                    // Each listed code maps to its own type before the item is built from the
                    // extras, for example 2014 becomes 21 and 2025 becomes 32.
                    if (type == 2009) {
                        type = 23;
                    } else if (type == 2013) {
                        type = 20;
                    } else if (type == 2014) {
                        type = 21;
                    } else if (type == 2015) {
                        type = 22;
                    } else if (type == 2022) {
                        type = 29;
                    } else if (type == 2023) {
                        type = 30;
                    } else if (type == 2024) {
                        type = 31;
                    } else if (type == 2025) {
                        type = 32;
                    } else {
                        type = 1;
                    }
                    if (actionType == 1) {
                        item = ButtonItem.createAppItem(type, pkgName, actName);
                    } else if (actionType == 2) {
                        item = ButtonItem.createFunctionItem(type, -1, actionId);
                        if (actionId == 31 || actionId == 78 || actionId == 29 || actionId == 84) {
                            item.setActName(actName);
                            item.setPackageName(pkgName);
                        }
                    } else if (actionType == 3) {
                        item = ButtonItem.createFunctionItem(type, -1, actionId);
                    }
                    break;
                case 2011:
                    item = tempStore.getShakeItem();
                    type = 13;
                    break;
                case 2012:
                    item = tempStore.getDefaultItem();
                    type = 15;
                    break;
                case 2016:
                    item = tempStore.getQuickSettings1Item();
                    type = 18;
                    break;
                case 2017:
                    item = tempStore.getAirGestureScreenOnItem();
                    type = 24;
                    break;
                case 2018:
                    item = tempStore.getAirGestureScreenOffItem();
                    type = 25;
                    break;
                case 2019:
                    // 2019 to 2021 build fixed function items rather than reading the store.
                    item = ButtonItem.createFunctionItem(1, -1, 16);
                    type = 26;
                    break;
                case 2020:
                    item = ButtonItem.createFunctionItem(1, -1, 8);
                    type = 27;
                    break;
                case 2021:
                    item = ButtonItem.createFunctionItem(1, -1, 9);
                    type = 28;
                    break;
                case 2027:
                    type = 34;
                    item = tempStore.getSingleItem(34, this.fromFbButtonId);
                    break;
                case 2028:
                    type = 35;
                    item = tempStore.getSingleItem(35, this.fromFbButtonId);
                    break;
                case 2029:
                    item = tempStore.getDoubleItem(34, this.fromFbButtonId);
                    type = 34;
                    break;
                case 2030:
                    item = tempStore.getDoubleItem(35, this.fromFbButtonId);
                    type = 35;
                    break;
                case 2031:
                    item = tempStore.getLongItem(34, this.fromFbButtonId);
                    type = 34;
                    break;
                case 2032:
                    item = tempStore.getLongItem(35, this.fromFbButtonId);
                    type = 35;
                    break;
                case 2036:
                    item = tempStore.getSwipeUpLeftItem(1, this.fromFbButtonId);
                    type = 1;
                    break;
                case 2037:
                    type = 1;
                    item = tempStore.getSwipeUpRightItem(1, this.fromFbButtonId);
                    break;
                case 2038:
                    type = 1;
                    item = tempStore.getSwipeDownLeftItem(1, this.fromFbButtonId);
                    break;
                case 2039:
                    type = 1;
                    item = tempStore.getSwipeDownRightItem(1, this.fromFbButtonId);
                    break;
                case 2040:
                    type = 37;
                    if (actionType == 1) {
                        item = ButtonItem.createAppItem(37, pkgName, actName);
                    } else if (actionType == 2) {
                        item = ButtonItem.createFunctionItem(37, -1, actionId);
                        if (actionId == 31 || actionId == 78 || actionId == 29 || actionId == 84) {
                            item.setActName(actName);
                            item.setPackageName(pkgName);
                        }
                    } else if (actionType == 3) {
                        item = ButtonItem.createFunctionItem(37, -1, actionId);
                    }
                    break;

                default:
                    // Other codes are tested against the store's three ranges: the first reads a
                    // single item as is, the second subtracts 10000 and reads a double item, the
                    // third subtracts 20000 and reads a long item, so 10005 reads the double item
                    // of type 5. Codes in none of them set type 1 and keep whatever item was built
                    // earlier, possibly null.
                    if (ButtonActionStore.isActionRangeOne(type)) {
                        item = tempStore.getSingleItem(type, this.fromFbButtonId);

                    } else if (ButtonActionStore.isActionRangeTwo(type)) {
                        type -= 10000;
                        item = tempStore.getDoubleItem(type, this.fromFbButtonId);

                    } else if (ButtonActionStore.isActionRangeThree(type)) {
                        type -= 20000;
                        item = tempStore.getLongItem(type, this.fromFbButtonId);

                    } else {
                        type = 1;
                    }
                    break;
            }

            // Null here means no branch produced an item, for example an unknown actionType.
            if (item == null) {
                // Could not resolve the action, exit
                finish();
                return;
            }

            String title = intent.getStringExtra("fromTitle");
            long quickMenuId = intent.getLongExtra("quickMenuId", 0);

            // The item's argLong is replaced by the buttonArgLong extra, which stays -1 when an
            // action-string branch ran.
            item.setArgLong(buttonArgLong);

            // Pick the variant of the floating button action that matches the current service state
            if (item.getCustomId() != 50 &&
                    item.getCustomId() != 51 &&
                    item.getCustomId() != 52 &&
                    item.getCustomId() != 53) {
                // 48 becomes 53 while the service runs with buttons visible; 50 to 53 fall back to
                // 48 when the service is stopped or buttons are hidden to the notification; other
                // ids are untouched.
                if (item.getCustomId() == 48 && FloatingButtonUtils.isServiceRunning()
                        && !VisibilityController.instance.isHiddenToNotification()) {
                    item.setCustomId(53);
                }
            } else if (!FloatingButtonUtils.isServiceRunning() ||
                    VisibilityController.instance.isHiddenToNotification()) {
                item.setCustomId(48);
            }

            // Passes this activity as context together with the origin slot, the title and the
            // quick menu id; the -1 arguments carry no origin position.
            item.performAction(
                    type,
                    -1,
                    -1,
                    -1,
                    -1,
                    this.fromFbButtonId,
                    quickMenuId,
                    -1L,
                    this,
                    title,
                    true
            );
            // fromType is reset to 0 on the stored Intent; 0 matches none of the explicit origin
            // cases above.
            intent.putExtra("fromType", 0);
            setIntent(intent);
            // Returns without finishing; performAction is left with this activity.
            return;
        } catch (Exception e) {
            IntentFactory.logFailure(e, new StringBuilder("Failed to start ActivityPerformActionHelper: "), "ActivityPerformActionHelper");
        }

        // Reached only after an exception; finish is itself guarded so a failure there is not
        // rethrown.
        try {
            finish();
        } catch (Exception finishEx) {
            // Ignore finish
        }
    }

    public final void showHideFloatingButtonChooser() {
        // Titles and descriptions are copied into parallel arrays so index i in the dialog matches
        // actionItems entry i.
        List<ActionItem> actionItems = HideMethods.getOptions(this, false);
        String[] options = new String[actionItems.size()];
        String[] descriptions = new String[actionItems.size()];
        for (int i = 0; i < actionItems.size(); i++) {
            options[i] = actionItems.get(i).title;
            descriptions[i] = actionItems.get(i).description;
        }
        // 创建并显示 DialogFragment
        AlertDialogFragment dialog = IntentFactory.createDialog(true);
        // Cancelling goes to PerformActionDialogCallback mode 4; a selection goes to
        // MultiActionHandler mode 9, which receives the full option list.
        dialog.cancelListener = new PerformActionDialogCallback(this, 4);
        MultiActionHandler res = new MultiActionHandler(this, 9, actionItems);
        dialog.items = options;
        dialog.itemDescriptions = descriptions;
        dialog.itemSelectionListener = res;
        // -1 leaves no option preselected, and the dialog closes on the first tap.
        dialog.selectedIndex = -1;
        dialog.itemsDismissOnClick = true;
        dialog.setTitle(getString(R.string.lec_hide_floating_button, getString(R.string.lec_title_floating_button)));
        dialog.showNow(getSupportFragmentManager(), "hide fb btn chooser dlg");
    }

    public final void showScreenTimeoutDialog() {
        // If permission requester 22 still needs a permission, it opens with a finish button and
        // this activity finishes without showing the list.
        if (ActivityFunctionPermissionRequester.needsPermission(22)) {
            Intent intent = ActivityFunctionPermissionRequester.createIntentWithButton(
                    this,
                    22,
                    getString(R.string.lec_nv_button_finish),
                    1000
            );
            startActivity(intent);
            finish();
            return;
        }

        // Seven choices from 15 seconds to 30 minutes, in the same order as the millisecond
        // matches below.
        String[] screenTimeoutOptions = new String[7];
        screenTimeoutOptions[0] = getResources().getQuantityString(R.plurals.duration_seconds, 15, 15);
        screenTimeoutOptions[1] = getResources().getQuantityString(R.plurals.duration_seconds, 30, 30);
        screenTimeoutOptions[2] = getResources().getQuantityString(R.plurals.duration_minutes, 1, 1);
        screenTimeoutOptions[3] = getResources().getQuantityString(R.plurals.duration_minutes, 2, 2);
        screenTimeoutOptions[4] = getResources().getQuantityString(R.plurals.duration_minutes, 5, 5);
        screenTimeoutOptions[5] = getResources().getQuantityString(R.plurals.duration_minutes, 10, 10);
        screenTimeoutOptions[6] = getResources().getQuantityString(R.plurals.duration_minutes, 30, 30);

        AlertDialogFragment radioDialogFragment = new AlertDialogFragment();

        // Stays -1 when the setting cannot be read, which then selects nothing.
        long settingsTimeoutMS = -1L;
        try {
            settingsTimeoutMS = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception e) {
            // keep -1
        }

        int screenTimeoutInt;
        // Only exact values select an option: 120000 ms selects index 3 (2 minutes), while 45000
        // ms leaves nothing selected (-1).
        if (settingsTimeoutMS == 15000L) {
            screenTimeoutInt = 0;
        } else if (settingsTimeoutMS == 30000L) {
            screenTimeoutInt = 1;
        } else if (settingsTimeoutMS == 60000L) {
            screenTimeoutInt = 2;
        } else if (settingsTimeoutMS == 120000L) {
            screenTimeoutInt = 3;
        } else if (settingsTimeoutMS == 300000L) {
            screenTimeoutInt = 4;
        } else if (settingsTimeoutMS == 600000L) {
            screenTimeoutInt = 5;
        } else if (settingsTimeoutMS == 1800000L) {
            screenTimeoutInt = 6;
        } else {
            screenTimeoutInt = -1;
        }

        // A selection goes to PerformActionDialogCallback mode 1, with the current index
        // preselected.
        radioDialogFragment.setItems(
                screenTimeoutOptions,
                screenTimeoutInt,
                new PerformActionDialogCallback(this, 1));

        radioDialogFragment.setTitleResId(R.string.lec_screen_timeout);
        radioDialogFragment.setCancelable(true);
        radioDialogFragment.cancelListener = new PerformActionDialogCallback(this, 4);
        radioDialogFragment.setNegativeButton(R.string.lec_nv_button_close, new PerformActionDialogCallback(this, 2), true);
        radioDialogFragment.showNow(getSupportFragmentManager(), "screen timeout dlg");
    }

    public final void showAppRemovedDialog(String pkgName, String appName) {
        // Does nothing once the activity is finishing or destroyed, since the fragment would then
        // have no live host.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialogFragment dialog = IntentFactory.createDialog(true);
        dialog.cancelListener = new PerformActionDialogCallback(this, 4);
        // An empty app name uses the generic invalid-app title and fallback message; otherwise the
        // name is put into the title.
        if (TextUtils.isEmpty(appName)) {
            dialog.setTitleResId(R.string.lec_msg_invalid_app);
            dialog.setMessageString(getString(R.string.lec_msg_app_removed_prompt_fallback));
        } else {
            dialog.setTitle(getString(R.string.lec_msg_app_cannot_open_format, appName));
            dialog.setMessageString(getString(R.string.lec_msg_app_removed_prompt));
        }

        // Reinstall is offered only when a package name is known; ignoring uses
        // PerformActionDialogCallback mode 5.
        if (!TextUtils.isEmpty(pkgName)) {
            dialog.setPositiveButton(R.string.lec_action_reinstall, new MultiActionHandler(this, 11, pkgName));
        }
        dialog.setNegativeButton(R.string.lec_ignore, new PerformActionDialogCallback(this, 5), true);
        dialog.showNow(getSupportFragmentManager(), "app_removed_prompt_dlg");
    }

    public final void showDevOptionsWarning() {
        // Non-cancelable warning with a do-not-show-again switch; both buttons receive
        // DevOptionsCallback with the switch and the dialog.
        final AlertDialogFragment dialog = IntentFactory.createDialog(false);
        dialog.iconResId = R.drawable.ic_main_s_warning_24;
        dialog.setTitleResId(R.string.lec_dev_options);

        // Build custom view
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.dlg_main_content_checkbox, null, false);

        ((TextView) root.findViewById(R.id.message))
                .setText(R.string.lec_open_dev_options_warning);
        ((TextView) root.findViewById(R.id.option_text))
                .setText(R.string.lec_not_show_msg_next_time);

        MySwitchButton checkBox = root.findViewById(R.id.checkbox);
        checkBox.setChecked(false);

        View checkboxGroup = root.findViewById(R.id.checkbox_group);
        // Tapping the whole row toggles the switch through CheckboxClickListener.
        checkboxGroup.setOnClickListener(new CheckboxClickListener(checkBox, 2));

        dialog.setCancelable(false);
        dialog.setNegativeButton(android.R.string.cancel, new DevOptionsCallback(this, checkBox, dialog));
        dialog.setPositiveButton(android.R.string.yes, new DevOptionsCallback(this, checkBox, dialog), true);
        dialog.customView = root;
        dialog.showNow(getSupportFragmentManager(), "dev options warning");
    }

    public final void clearAllNotifications() {
        // Requires this app to be an enabled notification listener; otherwise a rationale dialog
        // opens, when the activity is still alive, whose enable button uses mode 8, and the method
        // returns without finishing.
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            if (!isFinishing() && !isDestroyed()) {
                AlertDialogFragment dialog = IntentFactory.createDialog(true);
                dialog.cancelListener = new PerformActionDialogCallback(this, 4);
                dialog.setTitleResId(R.string.lec_action_clear_notifications);
                dialog.setMessageString(getString(R.string.lec_enable_notification_access_explain, getString(R.string.lec_app_name)));
                dialog.setPositiveButton(R.string.lec_nv_button_enable, new PerformActionDialogCallback(this, 8));
                dialog.setNegativeButton(R.string.lec_nv_button_close, new PerformActionDialogCallback(this, 2), true);
                dialog.showNow(
                        getSupportFragmentManager(),
                        "NotificationListenerRationale");
            }
            return;
        }
        NotificationListenerService service = ServiceNotificationListener.instance;
        // Clears only through a connected listener instance; when it is not connected nothing is
        // cleared and the activity still finishes.
        if (service != null && ServiceNotificationListener.connected) {
            try {
                service.cancelAllNotifications();
                ButtonMasterUtils.showLongToastMessage(this, getString(R.string.lec_action_clear_notifications_success));
            } catch (Exception e) {
                IntentFactory.logMessage("clearAllNotifications failed: ", e.getMessage(), "ServiceNotificationListener");
            }
        }
        finish();
    }

    /**
     * Asks with false as first argument, unlike the onCreate path, and reuses an existing checker.
     */
    public final void requestPermissions(String[] permissions) {
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker(this);
        }
        permissionChecker.request(false, permissions);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to PermissionChecker
        PermissionChecker checker = this.permissionChecker;
        if (checker != null) {
            checker.handleResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ask to turn Bluetooth on once the connect permission is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                permissions.length == 1 &&
                permissions[0].equalsIgnoreCase("android.permission.BLUETOOTH_CONNECT") &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                // Any failure to start the Bluetooth request is ignored so the activity still
                // finishes.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(enableBtIntent);
            } catch (Exception e) {
                // ignore
            }
        }
        // Finish the activity
        finish();
    }

}
