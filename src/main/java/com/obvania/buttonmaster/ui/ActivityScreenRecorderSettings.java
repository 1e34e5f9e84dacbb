/*
 * Builds the screen-recorder settings list: onCreate assembles an ordered list of row keys for a
 * list adapter, and the bind methods fill a given row's summary text or switch from the settings
 * held by ScreenStateHolder. Each toggle method finds its row by tag, flips the stored setting and
 * rebinds the row, so it does nothing when that row is not attached. Three actions complete later.
 * Turning on notification results waits for a permission result, and centering the countdown waits
 * for onResume after the accessibility requester. A picked save folder arrives through
 * onActivityResult under request code 1000.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AccessibilityUtils;
import unnamed.ButtonMasterUtils;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ResultContract;
import unnamed.LicensedBaseActivity;
import unnamed.LockTouchScreenBinding;
import unnamed.Logger2;
import unnamed.MultiTaskHandler;
import unnamed.PermissionChecker;
import unnamed.PermissionList;
import unnamed.ResolutionItem;
import unnamed.ScreenSettingClickListener;
import unnamed.ScreenSettingRunnable;
import unnamed.ScreenStateHolder;
import unnamed.SettingsItemClickListener;
import unnamed.SettingsListAdapter;
import unnamed.SettingsStore;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatStore;

public class ActivityScreenRecorderSettings extends LicensedBaseActivity {

    public static final int DEFAULT_FLAGS;
    /**
     * Row keys in display order; the toggle methods and onActivityResult look up the same strings
     * as view tags.
     */
    public final ArrayList items;
    /**
     * This list and folderPaths are parallel; onCreate clears them and adds only the DCIM entry,
     * and only when external storage is mounted.
     */
    public final ArrayList folderTypes;
    public final ArrayList folderPaths;
    public final String[] notifyPermissions;
    public final SettingsItemClickListener itemClickListener;
    /**
     * Launched from toggleCountdownInCenter to open the accessibility requester; the follow-up
     * toggle is done in onResume, not in the launcher's callback.
     */
    public final ActivityResultLauncher overlayPermissionLauncher;
    public static final int REQUEST_CAMERA = 0;
    public ListView listView;
    public SettingsListAdapter adapter;
    /**
     * customPath and folderType stay null unless onCreate found external storage mounted or a
     * folder was picked; a null folderType makes bindSaveFolder show the default folder name.
     */
    public String customPath;
    public String folderType;
    public LockTouchScreenBinding binding;
    /**
     * Set when turning on notification results first had to request permissions; cleared once a
     * permission result finds them granted.
     */
    public boolean pendingNotifyPermission;
    public boolean pendingOverlayPermission = false;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActivityScreenRecorderSettings() {
        items = new ArrayList<>();
        folderTypes = new ArrayList<>();
        folderPaths = new ArrayList<>();

        notifyPermissions = PermissionList.PERMISSIONS;
        itemClickListener = new SettingsItemClickListener(3, this);

        int mask = 5 & 2;
        // Registration happens in the constructor so it precedes the activity start, as AndroidX
        // requires of result launchers.
        overlayPermissionLauncher = registerForActivityResult(
                new ResultContract(2),
                new MultiTaskHandler(20)
        );
    }

    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP finishes any
     * activities above an existing instance in the task; the boolean decides whether the "LIST"
     * row is added.
     */
    public static void launchWithListVisibility(Context context, boolean z) {
        Intent intent = new Intent(context, ActivityScreenRecorderSettings.class);
        intent.putExtra("listVisibility", z);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void bindAudioSource(View view) {
        TextView textView = (TextView) view.findViewById(R.id.text2);
        // The stored source defaults to 1. Value 1 gives the mic string, 2 gives internal audio,
        // and 3 gives internal audio plus mic; any other value, such as 0, gives the no-sound
        // string.
        int i = ScreenStateHolder.instance().settings.prefs.getInt("AudioSource", 1);
        textView.setText(i != 1 ? i != 2 ? i != 3 ?
                ButtonMasterUtils.appContext.getResources().getString(R.string.lec_audio_source_no_sound) : ButtonMasterUtils.appContext.getResources().getString(R.string.lec_internal_audio_mic) :
                ButtonMasterUtils.appContext.getResources().getString(R.string.lec_internal_audio) : ButtonMasterUtils.appContext.getResources().getString(R.string.lec_audio_source_mic));
    }

    public static void bindRecordButton(View view) {
        TextView textView = (TextView) view.findViewById(R.id.text2);
        // Modes 1 to 4 each have their own label; 0, negative or larger values all show the
        // invisible label.
        int recordButtonMode = ScreenStateHolder.instance().getRecordButtonMode();
        if (recordButtonMode == 1) {
            textView.setText(R.string.lec_record_screen_button_visible);
        } else if (recordButtonMode == 2) {
            textView.setText(R.string.lec_record_screen_button_stop);
        } else if (recordButtonMode == 3) {
            textView.setText(R.string.lec_record_screen_button_pause_resume);
        } else if (recordButtonMode == 4) {
            textView.setText(R.string.lec_record_screen_button_duration);
        } else {
            textView.setText(R.string.lec_record_screen_button_invisible);
        }
    }

    /**
     * Acts only when the row is attached. ListView keeps views just for rows on screen, so an
     * off-screen row makes this a no-op. Turning on needs the accessibility service; if it is
     * disabled, the requester is launched, the stored value is set off, and onResume retries once.
     */
    public final void toggleCountdownInCenter() {
        View findViewWithTag = listView.findViewWithTag("COUNTDOWN_IN_CENTER_SCREEN");
        if (findViewWithTag != null) {
            MySwitchButton switchButton = (MySwitchButton) findViewWithTag.findViewById(R.id.checkbox);
            if (switchButton != null) {
                // The setting counts as on only when both the stored flag and the service are on,
                // the same test bindCountdownInCenter uses, so with the service off the else
                // branch always runs.
                if (ScreenStateHolder.instance().isCountdownInCenter() && AccessibilityUtils.isServiceEnabled(this)) {
                    switchButton.setChecked(false);
                    ScreenStateHolder.instance().settings.putBoolean("CountdownInCenter", false);
                } else {
                    if (!AccessibilityUtils.isServiceEnabled(this)) {
                        ScreenStateHolder.instance().settings.putBoolean("CountdownInCenter", false);
                        Intent intent = ActivityFunctionPermissionRequester.createIntentWithButton(
                                this,
                                17,
                                getString(R.string.lec_nv_button_enable),
                                2000
                        );
                        overlayPermissionLauncher.launch(intent);
                        pendingOverlayPermission = true;
                        return;
                    }
                    switchButton.setChecked(true);
                    ScreenStateHolder.instance().settings.putBoolean("CountdownInCenter", true);
                }
                bindCountdownInCenter(findViewWithTag);
            }
        }
    }

    public final void toggleScreenOffStop() {
        View findViewWithTag = listView.findViewWithTag("SCREEN_OFF_STOP");
        if (findViewWithTag == null) {
            return;
        }
        // Only the stored flag is flipped here; the switch is updated through bindScreenOffStop,
        // which reads the new value back.
        boolean z = !ScreenStateHolder.instance().settings.prefs.getBoolean("ScreenOffStop", false);
        ScreenStateHolder.instance().settings.putBoolean("ScreenOffStop", z);
        bindScreenOffStop(findViewWithTag);
    }

    public final void toggleResultInNotify() {
        View findViewWithTag = listView.findViewWithTag("RESULT_IN_NOTIFY");
        if (findViewWithTag != null) {
            MySwitchButton switchButton = (MySwitchButton) findViewWithTag.findViewById(R.id.checkbox);
            if (switchButton != null) {
                boolean isResultInNotify = ScreenStateHolder.instance().isResultInNotify();
                // Only the off-to-on direction needs the notification permissions; turning the
                // setting off never asks.
                if (!isResultInNotify && PermissionChecker.lacksPermissions(this.notifyPermissions)) {
                    this.pendingNotifyPermission = true;
                    // The toggle stops here; onRequestPermissionsResult calls this method again
                    // once the permissions are granted, and that second call proceeds past this
                    // check.
                    requestPermissionsWith(false, this.notifyPermissions);
                    return;
                }
                switchButton.setChecked(!isResultInNotify);
                ScreenStateHolder.instance().settings.putBoolean("ResultInNotify", !isResultInNotify);
                // When this setting is switched on while the result page is also on, a task is
                // posted to the row, so it runs after the current click handling; toggleResultPage
                // handles the mirror case with a different task index.
                if (!isResultInNotify && ScreenStateHolder.instance().isResultPage()) {
                    findViewWithTag.post(new ScreenSettingRunnable(this, 1));
                }
                bindResultInNotify(findViewWithTag);
            }
        }
    }

    public final void toggleResultPage() {
        View findViewWithTag = this.listView.findViewWithTag("RESULT");
        if (findViewWithTag != null) {
            MySwitchButton switchButton = (MySwitchButton) findViewWithTag.findViewById(R.id.checkbox);
            if (switchButton != null) {
                boolean isResultPage = ScreenStateHolder.instance().isResultPage();
                switchButton.setChecked(!isResultPage);
                ScreenStateHolder.instance().settings.putBoolean("ResultPage", !isResultPage);
                if (!isResultPage && ScreenStateHolder.instance().isResultInNotify()) {
                    findViewWithTag.post(new ScreenSettingRunnable(this, 0));
                }
                bindResultPage(findViewWithTag);
            }
        }
    }

    public final void bindCountdownInCenter(View view) {
        if (view == null) {
            return;
        }
        // The switch shows on only if the stored flag is set and the accessibility service is
        // enabled, so a disabled service shows it off without changing the stored value.
        boolean z = ScreenStateHolder.instance().isCountdownInCenter() && AccessibilityUtils.isServiceEnabled(this);
        View find = view.findViewById(R.id.settings_btn);
        if (find != null) {
            // View.GONE (8): this row hides its settings button; of the bind methods here, only
            // the floating-ball one can show it.
            find.setVisibility(8);
        }
        view.setOnClickListener(new ScreenSettingClickListener(this, 4));
        ((MySwitchButton) view.findViewById(R.id.checkbox)).setChecked(z);
    }

    public final void bindCountdown(View view) {
        TextView textView = (TextView) view.findViewById(R.id.text2);
        // Integer division truncates: 3500 ms gives 3 and the plural for 3 seconds, while anything
        // under 1000 ms gives 0 and the off label.
        int countdownMillis = ScreenStateHolder.instance().getCountdownMillis() / 1000;
        if (countdownMillis <= 0) {
            textView.setText(R.string.lec_feature_off);
        } else {
            textView.setText(getResources().getQuantityString(R.plurals.duration_seconds, countdownMillis, Integer.valueOf(countdownMillis)));
        }
    }

    public final void bindResolution(View view) {
        // The stored value defaults to -1000. Each label is assigned before its match test, so a
        // match shows its own label, no match leaves the last item's label, and an empty list sets
        // null text.
        int i = ScreenStateHolder.instance().settings.prefs.getInt("Resolution", -1000);
        // The list is built for the current orientation, so the same stored value is matched
        // against the entries for that orientation.
        ArrayList resolutions = ScreenRecorderConfig.getResolutionList(getResources().getConfiguration().orientation);
        String str = null;
        for (int i2 = 0; i2 < resolutions.size(); i2++) {
            ResolutionItem resolutionItem = (ResolutionItem) resolutions.get(i2);
            int i3 = resolutionItem.value;
            str = resolutionItem.label;
            if (i3 == i) {
                break;
            }
        }
        ((TextView) view.findViewById(R.id.text2)).setText(str);
    }

    public final void bindSaveFolder(View view) {
        String string;
        if (view == null) {
            return;
        }
        // The comparison ignores case, and a null folderType fails it and falls through to the
        // default name; for a custom folder, an empty stored display name is replaced by the
        // prompt to choose a location.
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(this.folderType)) {
            string = ScreenStateHolder.instance().settings.prefs.getString("record_screen_custom_folder_display_name", "");
            if (TextUtils.isEmpty(string)) {
                string = getString(R.string.lec_choose_custom_save_location);
            }
        } else {
            string = ScreenRecorderConfig.getDefaultSaveFolderName();
        }
        ((TextView) view.findViewById(R.id.text2)).setText(string);
    }

    public final void bindScreenOffStop(View view) {
        if (view == null) {
            return;
        }
        boolean isScreenOffStop = ScreenStateHolder.instance().settings.prefs.getBoolean("ScreenOffStop", false);
        View find = view.findViewById(R.id.settings_btn);
        if (find != null) {
            find.setVisibility(8);
        }
        view.setOnClickListener(new ScreenSettingClickListener(this, 0));
        ((MySwitchButton) view.findViewById(R.id.checkbox)).setChecked(isScreenOffStop);
    }

    /** Nothing stores a shake-to-stop choice (its row's click does nothing), so its switch stays off. */
    public final void bindShakeStop(View view) {
        ((MySwitchButton) view.findViewById(R.id.checkbox)).setChecked(false);
    }

    public final void bindFloatingBall(View view) {
        if (view == null) {
            return;
        }
        boolean isFloatingBallEnabled = ScreenStateHolder.instance().isFloatingBallEnabled();
        View find = view.findViewById(R.id.settings_btn);
        if (find != null) {
            // The settings button is visible and clickable only while the floating ball is on;
            // when hidden, its listener is removed too.
            if (isFloatingBallEnabled) {
                find.setVisibility(0);
                find.setOnClickListener(new ScreenSettingClickListener(this, 2));
            } else {
                find.setVisibility(8);
                find.setOnClickListener(null);
            }
        }
        view.setOnClickListener(new ScreenSettingClickListener(this, 3));
        MySwitchButton mySwitchButton = (MySwitchButton) view.findViewById(R.id.checkbox);
        mySwitchButton.setChecked(isFloatingBallEnabled);
        // Made non-focusable so the switch does not take focus away from its list row.
        mySwitchButton.setFocusable(false);
    }

    public final void bindResultInNotify(View view) {
        if (view == null) {
            return;
        }
        boolean isResultInNotify = ScreenStateHolder.instance().isResultInNotify();
        // If the setting is on but the permissions are now missing, the stored value is reset to
        // off so the switch and storage agree.
        if (isResultInNotify && PermissionChecker.lacksPermissions(this.notifyPermissions)) {
            ScreenStateHolder.instance().settings.putBoolean("ResultInNotify", false);
            isResultInNotify = false;
        }
        View find = view.findViewById(R.id.settings_btn);
        if (find != null) {
            find.setVisibility(8);
        }
        view.setOnClickListener(new ScreenSettingClickListener(this, 5));
        ((MySwitchButton) view.findViewById(R.id.checkbox)).setChecked(isResultInNotify);
    }

    public final void bindResultPage(View view) {
        if (view == null) {
            return;
        }
        boolean isResultPage = ScreenStateHolder.instance().isResultPage();
        View findViewById = view.findViewById(R.id.settings_btn);
        if (findViewById != null) {
            findViewById.setVisibility(8);
        }
        view.setOnClickListener(new ScreenSettingClickListener(this, 1));
        ((MySwitchButton) view.findViewById(R.id.checkbox)).setChecked(isResultPage);
    }

    @Override
    public final ViewGroup getPlaceholderView() {
        return (RelativeLayout) binding.container;
    }

    @Override
    public final String getScreenTag() {
        return "ScreenRecordSettings";
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Acts only for request 1000 with RESULT_OK (-1), a non-null intent and a non-null URI;
        // any other result leaves the settings unchanged.
        if (i == 1000 && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            // 3 is FLAG_GRANT_READ_URI_PERMISSION plus FLAG_GRANT_WRITE_URI_PERMISSION; unless
            // both are granted, nothing is stored.
            int grantFlags = intent.getFlags() & 3;
            try {
                if (grantFlags != 3) {
                    Logger2.warn("ActivityScreenRecorderSettings", "Folder picker did not grant read/write access");
                    return;
                }
                // Persisting the grant keeps access to the folder across restarts; a
                // SecurityException returns before any setting is written.
                getContentResolver().takePersistableUriPermission(data, grantFlags);
            } catch (SecurityException e) {
                Logger2.warn("ActivityScreenRecorderSettings", "takePersistableUriPermission fail " + e.getMessage());
                return;
            }
            String displayName = ButtonMasterUtils.getSaveLocationName(this, data);
            // Type, URI and display name are stored together, then copied into the fields so that
            // bindSaveFolder takes the custom branch.
            ScreenStateHolder.instance().settings.putString("FolderType", "TYPE_DIRECTORY_CUSTOM");
            ScreenStateHolder.instance().settings.putString("CustomPath", data.toString());
            ScreenStateHolder.instance().settings.putString("record_screen_custom_folder_display_name", displayName);
            customPath = data.toString();
            folderType = "TYPE_DIRECTORY_CUSTOM";

            // The row is rebound directly only if it is attached; the adapter is then told its
            // data changed in either case.
            if (listView.findViewWithTag("SAVE_FOLDER") != null) {
                View saveFolderView = listView.findViewWithTag("SAVE_FOLDER");
                if (saveFolderView != null) {
                    bindSaveFolder(saveFolderView);
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();

        boolean listVisibility;
        // The "listVisibility" extra defaults to true, also when the intent is missing; false
        // leaves out the LIST row.
        if (intent != null) {
            listVisibility = intent.getBooleanExtra("listVisibility", true);
        } else {
            listVisibility = true;
        }

        binding = LockTouchScreenBinding.inflate(getLayoutInflater());
        setContentView((RelativeLayout) binding.root);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        listView = (ListView) binding.listView;

        if (listVisibility) {
            items.add("LIST");
        }

        // Folder settings are read and the SAVE_FOLDER row is added only when external storage is
        // mounted.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            folderType = ScreenStateHolder.instance().settings.prefs.getString("FolderType", "TYPE_DIRECTORY_DCIM");
            SettingsStore settings = ScreenStateHolder.instance().settings;
            String defaultSavePath = ScreenRecorderConfig.defaultSavePath;
            customPath = settings.prefs.getString("CustomPath", defaultSavePath);

            folderTypes.clear();
            folderPaths.clear();

            folderTypes.add("TYPE_DIRECTORY_DCIM");
            folderPaths.add(defaultSavePath);

            items.add("SAVE_FOLDER");
        }

        // The order of these calls fixes the row order; these nine rows are always present and
        // follow the optional LIST and SAVE_FOLDER rows.
        items.add("AUDIO_SOURCE");
        items.add("RESOLUTION");
        items.add("FLOATING_BALL");
        items.add("COUNTDOWN");
        items.add("COUNTDOWN_IN_CENTER_SCREEN");
        items.add("RESULT");
        items.add("RESULT_IN_NOTIFY");
        items.add("SCREEN_OFF_STOP");
        items.add("SHAKE_STOP");

        adapter = new SettingsListAdapter(this, items);
        listView.setAdapter(adapter);
        // Row clicks go to itemClickListener, which the constructor creates once.
        listView.setOnItemClickListener(itemClickListener);

        RelativeLayout root = (RelativeLayout) binding.root;
        MultiTaskHandler insetsListener = new MultiTaskHandler(18);
        WeakHashMap viewTags = ViewCompatStore.viewMap;
        ViewCompatHelper.setWindowInsetsListener(root, insetsListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the adapter and drops the list reference when the activity is destroyed.
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // While the flag is set, any permission result that finds the notification permissions no
        // longer missing reruns the toggle; a denial leaves the flag set.
        if (this.pendingNotifyPermission && !PermissionChecker.lacksPermissions(this.notifyPermissions)) {
            this.pendingNotifyPermission = false;
            toggleResultInNotify();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the service check, so each launch of the requester yields at
        // most one retry, and a service that is still off changes nothing.
        if (this.pendingOverlayPermission) {
            this.pendingOverlayPermission = false;
            if (AccessibilityUtils.isServiceEnabled(this)) {
                toggleCountdownInCenter();
            }
        }
    }
}
