/*
 * Shows the screenshot settings page as a ListView whose rows are keyed by the strings in
 * visibleItems, and writes each choice to the AppEnvironment store. onCreate builds the key list
 * from the SDK level, the listVisibility extra and stored state, then hands it to
 * SettingsListAdapter. The toggle methods find their row by the same key used as a view tag. When
 * a toggle needs something the user must grant elsewhere, such as accessibility or storage
 * permissions, it sets a pending flag and returns; onResume or onRequestPermissionsResult then
 * rechecks the grant and calls the toggle again. A folder picked under request code 1000 arrives
 * in onActivityResult.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ButtonMasterUtils;
import unnamed.AccessibilityUtils;
import unnamed.SettingsResultHandler;
import unnamed.SettingsClickListener;
import unnamed.ScreenshotSettingsTask;
import unnamed.LicensedBaseActivity;
import unnamed.MultiTaskHandler;
import unnamed.AccessibilityChecker;
import unnamed.ResultContract;
import unnamed.SettingsListAdapter;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ExceptionUtils;
import unnamed.ViewCompatHelper;
import unnamed.LockTouchScreenBinding;
import unnamed.MediaTypeFilter;
import unnamed.AppGlobals;
import unnamed.AlertDialogFragment;
import unnamed.SettingsItemClickListener;
import unnamed.PermissionList;
import unnamed.PermissionChecker;
import unnamed.AppEnvironment;
import unnamed.ViewCompatStore;

/**
 * Several rows stay locked until bypass-system-warning is on: the file name, save path and format
 * subtitles fall back to the system-default text, and tapping the result notification row only
 * opens an explanation dialog.
 */
public class ActivityScreenshotSettings extends LicensedBaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    // 状态字段
    public boolean showList = true;
    /**
     * Starts as the stored directory type and becomes TYPE_DIRECTORY_CUSTOM once onActivityResult
     * accepts a picked folder.
     */
    public String saveDirectoryType;
    /**
     * Display name shown under the save folder row; it stays null when the type isn't custom and
     * external storage isn't mounted.
     */
    public String savePath;
    /**
     * The result notification can be turned on only when lacksPermissions reports none of these
     * missing; setResultNotificationSwitch also turns the stored option back off if any goes
     * missing later.
     */
    public final String[] storagePermissions = PermissionList.RESULT_NOTIFY_PERMISSIONS;

    // 待处理标志
    public boolean pendingStoragePermission;
    /**
     * onResume clears the bypass, countdown and result-page flags before it rechecks, so each is
     * retried at most once per request; pendingStoragePermission is cleared only once the
     * permissions are held.
     */
    public boolean pendingBypassSettings = false;
    public boolean pendingCountdownPermission = false;
    public boolean pendingResultPermission = false;

    // UI
    public LockTouchScreenBinding binding;
    public ListView listView;
    public SettingsListAdapter adapter;
    /**
     * Row keys in display order, passed to SettingsListAdapter in onCreate; toggleBypassWarning
     * inserts into this list later and then notifies the adapter.
     */
    public final ArrayList visibleItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public final ArrayList trackedItems = new ArrayList();
    public final SettingsItemClickListener itemClickListener = new SettingsItemClickListener(
            4, this);

    // ActivityResultLaunchers
    public final ActivityResultLauncher overlayPermissionLauncher = registerForActivityResult(
            new ResultContract(2),
            new MultiTaskHandler(23));

    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ResultContract(2),
            new SettingsResultHandler(this, 3));

    /**
     * NEW_TASK lets a caller that is not an activity, such as a service, start this screen;
     * CLEAR_TOP removes any activities above an existing instance in the task. Passing false for
     * showList leaves out the LIST row and the duration-timer tip.
     */
    public static void launch(Context context, boolean showList) {
        Intent intent = new Intent(context, ActivityScreenshotSettings.class);
        intent.putExtra("listVisibility", showList);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Image format 1 shows PNG and any other value shows JPEG, but only while bypass is on;
     * otherwise the row reads as the system default.
     */
    public static void setFormatSubtitle(View itemView) {
        if (AppEnvironment.getInstance().isBypassSystemWarning()) {
            if (AppEnvironment.getInstance().getImageFormat() == 1) {
                ((TextView) itemView.findViewById(R.id.text2)).setText(R.string.lec_image_png);
            } else {
                ((TextView) itemView.findViewById(R.id.text2)).setText(R.string.lec_image_jpeg);
            }
        } else {
            ((TextView) itemView.findViewById(R.id.text2)).setText(R.string.lec_use_system_default);
        }
    }

    /**
     * The option counts as on only when both the stored flag and the accessibility grant hold. If
     * the flag is stored true but the grant was revoked, the else branch runs: it resets the flag
     * to false and opens the permission requester. When the user comes back, onResume sees
     * pendingCountdownPermission and, if the grant now exists, calls this method again, which then
     * takes the enable path.
     */
    public final void toggleCountdownInCenter() {
        // findViewWithTag searches only the list's current child views; if the row isn't among
        // them the method does nothing.
        View row = listView.findViewWithTag("COUNTDOWN_IN_CENTER");
        if (row == null)
            return;
        MySwitchButton sw = row.findViewById(R.id.checkbox);
        if (sw == null)
            return;

        if (AppEnvironment.getInstance().isCountdownInCenter() && AccessibilityUtils.isGranted(this)) {
            // 关闭
            sw.setChecked(false);
            AppEnvironment.getInstance().store.putBoolean("CountdownInCenter", false);
        } else {
            if (!AccessibilityUtils.isGranted(this)) {
                AppEnvironment.getInstance().store.putBoolean("CountdownInCenter", false);
                Intent intent = ActivityFunctionPermissionRequester.createFullIntent(
                        this,
                        16,
                        getString(R.string.lec_nv_button_enable),
                        2000,
                        getString(R.string.lec_count_down_center_in_screen),
                        -1);
                overlayPermissionLauncher.launch(intent);
                pendingCountdownPermission = true;
                // Returns before setupSwitchRow, so the row is redrawn only by the retry that
                // onResume makes.
                return;
            }
            sw.setChecked(true);
            AppEnvironment.getInstance().store.putBoolean("CountdownInCenter", true);
        }
        // Rebinds the row so the switch and its click listener match the value just stored.
        setupSwitchRow(row);
    }

    /**
     * Turning bypass on needs no grant and, on SDK 35 and up, may add rows. Turning it off needs
     * the accessibility service to be both enabled and running; otherwise the user is sent to
     * enable it, and onResume posts a retry 500 ms after they return.
     */
    public final void toggleBypassWarning() {
        View row = listView.findViewWithTag("BYPASS_WARNING");
        if (row == null)
            return;
        MySwitchButton sw = row.findViewById(R.id.checkbox);
        if (sw == null)
            return;

        if (!AppEnvironment.getInstance().isBypassSystemWarning()) {

            // 允许绕过
            sw.setChecked(true);
            AppEnvironment.getInstance().store.putBoolean("SystemWarning", true);

            // Android 15+ 显示隐藏时长计时器选项
            if (Build.VERSION.SDK_INT >= 35) {
                if (!visibleItems.contains("HIDE_DURATION_TIMER")) {
                    // Inserts before the last key. On SDK 35+ onCreate already appends
                    // HIDE_DURATION_TIMER last, so the contains check normally skips this; the
                    // list holds at least nine keys here, so size() - 1 is never negative.
                    visibleItems.add(visibleItems.size() - 1, "HIDE_DURATION_TIMER");
                }
                // The tip goes to the top under the same conditions onCreate uses, and these are
                // tested after the new value has been stored under SystemWarning.
                if (!visibleItems.contains("HIDE_DURATION_TIMER_TIP")
                        && AppGlobals.prefs.shouldShowDurationTimerTip()
                        && showList
                        && AppEnvironment.getInstance().isHideDurationTimerSupported()
                        && AppEnvironment.getInstance().isBypassSystemWarning()) {
                    visibleItems.add(0, "HIDE_DURATION_TIMER_TIP");
                }
            }

        } else {
            // 关闭绕过需要无障碍服务已开启
            boolean serviceRunning = ServiceAppAccessibility.serviceRunning;
            if (!AccessibilityChecker.isEnabled(true) || !ServiceAppAccessibility.serviceRunning) {
                // Set before leaving the screen so onResume knows to recheck the service and
                // retry.
                pendingBypassSettings = true;
                ButtonMasterUtils.requestAccessibilityService(this, false,
                        getString(R.string.lec_bypass_system_warning_message), null);
                return;
            }
            sw.setChecked(false);
            AppEnvironment.getInstance().store.putBoolean("SystemWarning", false);
        }

        // Refreshes every row rather than just this one, because setFileNameSubtitle,
        // setSavePathSubtitle, setFormatSubtitle and setResultNotificationSwitch all read the
        // bypass state.
        adapter.notifyDataSetChanged();
    }

    /**
     * While bypass is off, a tap only explains the lock. Turning the option on also needs
     * storagePermissions; if any is missing the request goes out, and onRequestPermissionsResult
     * calls this method again once they are held. Turning it off never needs permissions.
     */
    public final void toggleResultNotification() {
        if (!AppEnvironment.getInstance().isBypassSystemWarning()) {
            showLockedSettingsTip(getString(R.string.lec_notify_after_taking_screenshot));
            return;
        }

        View row = listView.findViewWithTag("RESULT_NOTIFICATION");
        if (row == null)
            return;
        MySwitchButton sw = row.findViewById(R.id.checkbox);
        if (sw == null)
            return;

        boolean currentlyEnabled = AppEnvironment.getInstance().isResultInNotify();
        if (!currentlyEnabled && PermissionChecker.lacksPermissions(storagePermissions)) {
            pendingStoragePermission = true;
            requestPermissionsWith(false, storagePermissions);
            return;
        } else {
            boolean enableIt = !currentlyEnabled;
            sw.setChecked(enableIt);
            AppEnvironment.getInstance().store.putBoolean("ResultInNotify", enableIt);
            // Turning the notification on while the result page is also on queues task 2 on the
            // row's message queue, so it runs after the current click finishes.
            if (!currentlyEnabled && AppEnvironment.getInstance().isResultPage()) {
                row.post(new ScreenshotSettingsTask(this, 2));
            }
        }
        // Reapplies the row state; if the permissions were lost in the meantime, this also turns
        // the stored flag back off.
        setResultNotificationSwitch(row);
    }

    /**
     * On SDK 29+, turning the result page on needs the accessibility grant; without it the
     * requester opens and onResume retries once the grant exists. Turning it off, or turning it on
     * below SDK 29, takes effect at once.
     */
    public final void toggleResultPage() {
        View row = listView.findViewWithTag("RESULT");
        if (row == null)
            return;
        MySwitchButton sw = row.findViewById(R.id.checkbox);
        if (sw == null)
            return;

        boolean currentlyEnabled = AppEnvironment.getInstance().isResultPage();
        boolean enableIt = !currentlyEnabled;

        if (!currentlyEnabled
                && Build.VERSION.SDK_INT >= 29
                && !AccessibilityUtils.isGranted(this)) {
            Intent intent = ActivityFunctionPermissionRequester.createFullIntent(
                    this,
                    16,
                    getString(R.string.lec_nv_button_enable),
                    2000,
                    getString(R.string.lec_screenshot_result_after_taking,
                            getString(R.string.lec_title_screenshot_list)),
                    -1);
            overlayPermissionLauncher.launch(intent);
            pendingResultPermission = true;
        } else {
            sw.setChecked(enableIt);
            AppEnvironment.getInstance().store.putBoolean("ResultPage", enableIt);
            // Mirrors toggleResultNotification: turning this on while the notification option is
            // on queues task 0.
            if (!currentlyEnabled && AppEnvironment.getInstance().isResultInNotify()) {
                row.post(new ScreenshotSettingsTask(this, 0));
            }
            setResultPageSwitch(row);
        }
    }

    /**
     * On SDK 35+ the locked setting names are bypass and hide-duration-timer, joined by "/"; the
     * same text fills both placeholders of the explanation string.
     */
    public final void showLockedSettingsTip(String title) {
        StringBuilder sb = new StringBuilder();
        if (Build.VERSION.SDK_INT >= 35) {
            sb.append(getString(R.string.lec_bypass_system_warning_message));
            sb.append("/");
            sb.append(getString(R.string.lec_screenshot_hide_duration_timer_title));
        } else {
            sb.append(getString(R.string.lec_bypass_system_warning_message));
        }

        String message = getString(R.string.lec_locked_setting_explain, sb.toString(), sb.toString());
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setTitle(title);
        dialog.iconResId = R.drawable.ic_help_24;
        dialog.setMessageString(message);
        dialog.setPositiveButton(android.R.string.ok, new MultiTaskHandler(25));
        dialog.show(getSupportFragmentManager(), "locked settings tip");
    }

    /**
     * Binds the COUNTDOWN_IN_CENTER row. The switch is on only when the stored flag and the
     * accessibility grant both hold, the same test toggleCountdownInCenter uses. The row's
     * settings button is hidden and its click listener is replaced on every call.
     */
    public final void setupSwitchRow(View row) {
        if (row == null)
            return;
        boolean active = AppEnvironment.getInstance().isCountdownInCenter()
                && AccessibilityUtils.isGranted(this);
        View settingsBtn = row.findViewById(R.id.settings_btn);
        if (settingsBtn != null) {
            settingsBtn.setVisibility(View.GONE);
        }
        row.setOnClickListener(new SettingsClickListener(this, 0));
        MySwitchButton sw = row.findViewById(R.id.checkbox);
        sw.setChecked(active);
    }

    /**
     * Integer division drops the remainder: 1500 ms shows 1 second, while 999 ms gives 0 and reads
     * as off, as does any negative value. The count also picks the plural form.
     */
    public final void setCountdownSubtitle(View itemView) {
        TextView subtitle = itemView.findViewById(R.id.text2);
        int seconds = AppEnvironment.getInstance().getCountdownMillis() / 1000;
        if (seconds <= 0) {
            subtitle.setText(R.string.lec_feature_off);
        } else {
            subtitle.setText(getResources().getQuantityString(
                    R.plurals.duration_seconds, seconds, seconds));
        }
    }

    /**
     * Previews a file name for the current time. Only premium users get the stored datetime
     * pattern; others see the default pattern even if a custom one is stored. With the default
     * prefix, an empty suffix and image format 1, the result is Screenshot_ followed by the
     * formatted time and .png.
     */
    public final void setFileNameSubtitle(View itemView) {
        if (!AppEnvironment.getInstance().isBypassSystemWarning()) {
            ((TextView) itemView.findViewById(R.id.text2))
                    .setText(R.string.lec_use_system_default);
            return;
        }

        String datetimeFormat = AppEnvironment.getInstance().store.prefs.getString(
                "FileNameDatetimeFormat", MediaTypeFilter.DEFAULT_DATETIME_FORMAT);
        String format = isPremiumState() ? datetimeFormat : MediaTypeFilter.DEFAULT_DATETIME_FORMAT;
        String prefix = AppEnvironment.getInstance().store.prefs.getString("FileNamePrefix",
                "Screenshot_");
        String suffix = AppEnvironment.getInstance().store.prefs.getString("FileNameSuffix", "");
        String ext = AppEnvironment.getInstance().getImageFormat() == 1 ? ".png" : ".jpg";

        Date now = new Date();
        // Locale.US keeps the formatted digits and names the same whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        String filename = ExceptionUtils.newBuilder(prefix)
                .append(sdf.format(now))
                .append(suffix)
                .append(ext)
                .toString();

        TextView subtitle = itemView.findViewById(R.id.text2);
        subtitle.setText(filename);
    }

    public final void setSavePathSubtitle(View itemView) {
        if (!AppEnvironment.getInstance().isBypassSystemWarning()) {
            ((TextView) itemView.findViewById(R.id.text2))
                    .setText(R.string.lec_use_system_default);
            return;
        }

        TextView subtitle = itemView.findViewById(R.id.text2);
        subtitle.setText(savePath);
    }

    /**
     * A stored true is forced to false first when storagePermissions are missing, so the switch
     * never shows on without them. With bypass off, the switch is disabled but drawn checked, and
     * the row gets SettingsClickListener 6 instead of 5.
     */
    public final void setResultNotificationSwitch(View row) {
        if (row == null)
            return;

        boolean enabled = AppEnvironment.getInstance().isResultInNotify();
        if (enabled && PermissionChecker.lacksPermissions(storagePermissions)) {
            AppEnvironment.getInstance().store.putBoolean("ResultInNotify", false);
            enabled = false;
        }

        View settingsBtn = row.findViewById(R.id.settings_btn);
        if (settingsBtn != null) {
            settingsBtn.setVisibility(View.GONE);
        }

        MySwitchButton sw = row.findViewById(R.id.checkbox);
        if (AppEnvironment.getInstance().isBypassSystemWarning()) {
            // Only the switch is disabled in the locked branch; the row itself is left enabled, so
            // its click listener still fires.
            row.setEnabled(true);
            sw.setEnabled(true);
            row.setOnClickListener(new SettingsClickListener(this, 5));
            sw.setChecked(enabled);
        } else {
            sw.setEnabled(false);
            row.setOnClickListener(new SettingsClickListener(this, 6));
            sw.setChecked(true);
        }
    }

    /**
     * Unlike the notification row, this switch isn't locked by bypass and shows the stored value
     * directly.
     */
    public final void setResultPageSwitch(View row) {
        if (row == null)
            return;

        boolean enabled = AppEnvironment.getInstance().isResultPage();
        View settingsBtn = row.findViewById(R.id.settings_btn);
        if (settingsBtn != null) {
            settingsBtn.setVisibility(View.GONE);
        }

        row.setOnClickListener(new SettingsClickListener(this, 4));
        MySwitchButton sw = row.findViewById(R.id.checkbox);
        sw.setChecked(enabled);
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        return (RelativeLayout) binding.placeholder;
    }

    @Override
    public final String getScreenTag() {
        return "ScreenshotSettings";
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 1000 with a non-null result.
        if (requestCode != 1000 || data == null) {
            return;
        }
        Uri uri = data.getData();
        // The folder picked for the save folder row is kept when the picker granted read and
        // write access to it (the recorder settings keep theirs the same way).
        if (resultCode != RESULT_OK || uri == null || (data.getFlags() & 3) != 3) {
            return;
        }
        try {
            // Flag value 3 means read plus write. Persisting the grant keeps access to the folder
            // across restarts; a SecurityException leaves the stored folder unchanged.
            getContentResolver().takePersistableUriPermission(uri, 3);
        } catch (SecurityException e) {
            return;
        }
        // The store is written before the fields, so a later onCreate rebuilds the same savePath
        // from CustomPath.
        AppEnvironment.getInstance().store.putString("FolderType", "TYPE_DIRECTORY_CUSTOM");
        AppEnvironment.getInstance().store.putString("CustomPath", uri.toString());
        saveDirectoryType = "TYPE_DIRECTORY_CUSTOM";
        savePath = ButtonMasterUtils.getSaveLocationName(this, uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Key order sets row order: the optional duration-timer tip (SDK 35+), BYPASS_WARNING (SDK
        // 29+), LIST when showList is true, then the fixed save, name, format, countdown and
        // result rows, with HIDE_DURATION_TIMER last on SDK 35+. Below SDK 29 there is no bypass
        // row.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to showing the list when the extra is absent.
            showList = intent.getBooleanExtra("listVisibility", true);
        }

        binding = LockTouchScreenBinding.inflate(getLayoutInflater());
        RelativeLayout root = (RelativeLayout) binding.root;
        setContentView(root);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        listView = (ListView) binding.list;

        if (Build.VERSION.SDK_INT >= 29) {
            if (Build.VERSION.SDK_INT >= 35) {
                if (AppGlobals.prefs.shouldShowDurationTimerTip() && showList
                        && AppEnvironment.getInstance().isHideDurationTimerSupported()
                        && AppEnvironment.getInstance().isBypassSystemWarning()) {
                    visibleItems.add("HIDE_DURATION_TIMER_TIP");
                }
            }
            visibleItems.add("BYPASS_WARNING");
        }

        if (showList) {
            visibleItems.add("LIST");
        }
        saveDirectoryType = AppEnvironment.getInstance().getDirectoryType();
        // A custom folder is stored as a URI string and shown by its resolved name; any other type
        // uses the default path, and only while external storage is mounted.
        if (saveDirectoryType.equalsIgnoreCase("TYPE_DIRECTORY_CUSTOM")) {
            String uriStr = AppEnvironment.getInstance().store.prefs.getString(
                    "CustomPath", MediaTypeFilter.DEFAULT_CUSTOM_PATH);
            savePath = ButtonMasterUtils.getSaveLocationName(this, Uri.parse(uriStr));
        } else {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                savePath = MediaTypeFilter.getDefaultSavePath();
            }
        }
        visibleItems.add("SAVE_FOLDER");
        visibleItems.add("FILENAME_FORMAT");
        visibleItems.add("FILE_FORMAT");
        visibleItems.add("COUNTDOWN");
        visibleItems.add("COUNTDOWN_IN_CENTER");
        visibleItems.add("RESULT");
        visibleItems.add("RESULT_NOTIFICATION");
        visibleItems.add("FIX_ARTIFACTS");
        if (Build.VERSION.SDK_INT >= 35) {
            visibleItems.add("HIDE_DURATION_TIMER");
        }

        adapter = new SettingsListAdapter(this, visibleItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        RelativeLayout rootLayout = (RelativeLayout) binding.root;
        MultiTaskHandler insetsListener = new MultiTaskHandler(24);
        WeakHashMap insetsCache = ViewCompatStore.viewMap;
        ViewCompatHelper.setInsetsListener(rootLayout, insetsListener);
    }

    @Override
    public final void onDestroy() {
        // Detaching the adapter and dropping listView releases the rows built for this activity.
        super.onDestroy();
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // The request code is not checked. Any permission result retries the notification toggle
        // when one is pending and the permissions are now held; a denial leaves the flag set.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (pendingStoragePermission) {
            if (!PermissionChecker.lacksPermissions(storagePermissions)) {
                pendingStoragePermission = false;
                toggleResultNotification();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (pendingBypassSettings) {
            pendingBypassSettings = false;
            boolean systemHasAcc = ServiceAppAccessibility.serviceRunning;
            // If the user came back without enabling the service, the flag is already cleared and
            // no retry happens.
            if (AccessibilityChecker.isEnabled(true) && ServiceAppAccessibility.serviceRunning) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ScreenshotSettingsTask(this, 1), 500L);
            }
        }

        // The countdown and result-page retries are exclusive: if both flags were set, only the
        // countdown retry runs, and the result-page flag stays set until a later resume.
        if (pendingCountdownPermission) {
            pendingCountdownPermission = false;
            if (AccessibilityUtils.isGranted(this)) {
                toggleCountdownInCenter();
            }
        } else if (pendingResultPermission) {
            pendingResultPermission = false;
            if (AccessibilityUtils.isGranted(this)) {
                toggleResultPage();
            }
        }
    }

    @Override
    public final void onPremiumStateChanged(boolean isPremium) {
        // Refreshes the rows because setFileNameSubtitle picks its pattern from isPremiumState().
        super.onPremiumStateChanged(isPremium);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
