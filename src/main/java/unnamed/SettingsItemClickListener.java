/*
 * Routes a tap on a row of one of several settings lists to the action for that row. The int given
 * at construction picks how owner is cast. Rows are keyed by their tag, compared
 * case-insensitively: a ListItemViewHolder label for kind 0 and a String for kinds 1 to 4. Actions
 * write preferences and rebind the row, delegate a toggle to the screen, start an activity, or
 * build an AlertDialogFragment chooser whose callback holds the screen. Kind and owner must match,
 * because each branch casts owner unchecked; any kind outside 0 to 4 treats owner as a
 * SelectionHost and records the clicked position.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.biometric.BiometricManager;

import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Handles item clicks of the settings lists; {@code kind} selects which screen owns the list.
 */
public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects which screen owns the clicked list: 0 fake screen off, 1 lock screen, 2 lock touch
     * screen, 3 screen recorder, 4 screenshot.
     */
    public final int kind;
    /**
     * The screen whose state each branch reads and changes. It is typed Object so one listener
     * class can serve every kind, and it is cast again on each click.
     */
    public final Object owner;

    /**
     * Stores the pair without checking it, so a kind paired with the wrong screen only fails, with
     * ClassCastException, on the first click.
     */
    public SettingsItemClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Within kinds 0, 1, 3 and 4 the key tests are separate if statements, not else-if. Their
        // keys all differ, so one click still runs at most one action.
        switch(kind) {
            case 0: {
                final ActivityFakeScreenOffSettings tmp = (ActivityFakeScreenOffSettings) owner;

                // Rows of this screen carry a ListItemViewHolder as their tag and are told apart by
                // its label. A view with any other tag fails this cast.
                ListItemViewHolder binding = (ListItemViewHolder) view.getTag();
                // 指纹解锁权限
                if ("ON_OFF".equalsIgnoreCase(binding.label)) {
                    // The stored flag, not the row's switch, decides the direction. Turning the
                    // feature off needs no permission, while turning it on may.
                    if (SoundSettingsStore.getInstance().isFingerprintSupportEnabled()) {
                        SoundSettingsStore.getInstance().settings.putBoolean("FingerprintSupportEnabled", false);

                        // The adapter's enabled field is kept equal to the preference, and
                        // notifyDataSetChanged redraws the list from it.
                        tmp.adapter.enabled = false;
                        tmp.adapter.notifyDataSetChanged();
                    } else {
                        // 检查指纹权限状态
                        if (ActivityFunctionPermissionRequester.needsPermission(18)) {
                            // The intent carries the same id 18, the enable button label and
                            // 10000, all passed through as given.
                            tmp.activityResultLauncher.launch(ActivityFunctionPermissionRequester.createIntentWithButton(tmp,
                                    18,
                                    tmp.getString(R.string.lec_nv_button_enable),
                                    10000));
                        } else {
                            // The permission is already held, so the preference is switched on at
                            // once, the list is redrawn, and a rating check follows the successful
                            // change.
                            SoundSettingsStore.getInstance().settings.putBoolean("FingerprintSupportEnabled", true);

                            tmp.adapter.enabled = true;
                            tmp.adapter.notifyDataSetChanged();

                            ActivityMainPage.checkRating();
                        }
                    }
                }
                if ("CLOCK".equalsIgnoreCase(binding.label)) {
                    // Here the row's own switch decides the direction. On disable the switch is
                    // cleared by hand before the write. On enable only the preference is written,
                    // and then bindClockRow rebinds the row.
                    if (binding.checkBox.isChecked()) {
                        binding.checkBox.setChecked(false);
                        AppPreferences.getFakePowerOffInstance().settings.putBoolean("ClockEnabled", false);

                        tmp.bindClockRow(binding);
                    } else {
                        AppPreferences.getFakePowerOffInstance().settings.putBoolean("ClockEnabled", true);
                        tmp.bindClockRow(binding);
                    }
                }
                // 音量键解锁
                if ("STOP_ACTION_VOLUME_KEY".equalsIgnoreCase(binding.label)) {
                    // Same pattern as the clock row, but the rebind is a static method of the
                    // activity that takes only the holder.
                    if (binding.checkBox.isChecked()) {
                        binding.checkBox.setChecked(false);
                        AppPreferences.getFakePowerOffInstance().settings.putBoolean("VolumeKeyUnlockEnabled", false);

                        ActivityFakeScreenOffSettings.bindVolumeKeyRow(binding);
                    } else {
                        AppPreferences.getFakePowerOffInstance().settings.putBoolean("VolumeKeyUnlockEnabled", true);
                        ActivityFakeScreenOffSettings.bindVolumeKeyRow(binding);
                    }
                }
                // Same toggle-then-rebind pattern, for the double-tap preference.
                if ("STOP_ACTION_DOUBLE_TAP_SCREEN".equalsIgnoreCase(binding.label)) {
                    if (binding.checkBox.isChecked()) {
                        binding.checkBox.setChecked(false);

                        AppPreferences.getFakePowerOffInstance().settings.putBoolean("DoubleTapUnlockEnabled", false);
                        ActivityFakeScreenOffSettings.bindDoubleTapRow(binding);
                    } else {
                        AppPreferences.getFakePowerOffInstance().settings.putBoolean("DoubleTapUnlockEnabled", true);
                        ActivityFakeScreenOffSettings.bindDoubleTapRow(binding);
                    }
                }
                // 生物解锁
                if ("STOP_ACTION_BIOMETRIC".equalsIgnoreCase(binding.label)) {
                    // The stored flag decides the direction. Disabling writes the flag and removes
                    // the API 27 key in one editor with one apply, so both changes land together.
                    if (AppPreferences.getFakePowerOffInstance().isBiometricUnlockEnabled()) {
                        AppPreferences.getFakePowerOffInstance().settings.prefs
                                .edit()
                                .putBoolean("BiometricUnlockEnabled", false)
                                .remove("BiometricUnlockAPI27Enabled")
                                .apply();

                        // The flag is read back after the edit and the switch is set to match it.
                        // SharedPreferences.apply updates the in-memory values right away, so the
                        // read sees the new state.
                        final boolean ENABLED = AppPreferences.getFakePowerOffInstance().isBiometricUnlockEnabled();
                        binding.checkBox.setChecked(ENABLED);
                        binding.checkBox.setFocusable(false);
                    } else {
                        BiometricManager module = BiometricManager.from(tmp);
                        // canAuthenticate() with no argument returns BIOMETRIC_SUCCESS, which is
                        // 0, when biometric authentication can be used. Every other result code
                        // leads to the explanatory dialog.
                        final int ALLOWED = module.canAuthenticate();

                        if (ALLOWED == 0) {
                            AppPreferences.getFakePowerOffInstance().settings.prefs
                                    .edit()
                                    .putBoolean("BiometricUnlockEnabled", true)
                                    .remove("BiometricUnlockAPI27Enabled")
                                    .apply();

                            // Unlike the disable path, the switch is not set directly here; only
                            // the list is redrawn.
                            tmp.adapter.notifyDataSetChanged();
                        } else {
                            final String TAG = "biometric tips";
                            // The dialog is not cancelable, so only its buttons close it. The
                            // positive button gets DialogCancelListener with 0, and the
                            // go-to-settings button gets SettingsButtonListener with 2.
                            AlertDialogFragment dialog = new AlertDialogFragment();
                            dialog.setCancelable(false);
                            dialog.setTitle(R.string.lec_title_biometric_none_enrolled);
                            dialog.setMessage(R.string.lec_msg_biometric_none_enrolled);
                            dialog.setPositiveButton(android.R.string.cancel, new DialogCancelListener(dialog, 0));
                            dialog.setNegativeButton(R.string.lec_nv_button_go_to_settings, new SettingsButtonListener(tmp, 2), true);
                            // showNow commits the fragment at once, so it must run on the main
                            // thread while the activity's fragment manager still accepts commits.
                            dialog.showNow(tmp.getSupportFragmentManager(), TAG);
                        }
                    }
                }
                if ("LOCK_TIMEOUT".equalsIgnoreCase(binding.label)) {
                    String tag = "alternative lock tips";
                    AlertDialogFragment dialog = new AlertDialogFragment();
                    dialog.setTitle(R.string.lec_title_speed_up_screen_lock);
                    dialog.iconResId = R.drawable.ic_boost_24;
                    String message = tmp.getString(R.string.lec_alternate_lock_method_speed_up);
                    // Only the text after the first blank line is shown
                    int indexOf = message.indexOf("\n\n");
                    // The indexOf > 0 test also keeps the whole text when it starts with the blank
                    // line. Example: "Title\n\nBody" has its blank line at index 5, and the
                    // substring from 7 is "Body". With no blank line indexOf is -1 and the full
                    // message is used.
                    dialog.setMessageString(indexOf > 0 ? TextUtils.substring(message, indexOf + 2, message.length()) : message);
                    dialog.setPositiveButton(android.R.string.cancel, new MultiTaskHandler(14));
                    dialog.setNegativeButton(R.string.lec_nv_button_settings, new SettingsButtonListener(tmp, 1), true);
                    dialog.showNow(tmp.getSupportFragmentManager(), tag);
                }
                break;
            }
            case 1: {
                final ActivityLockScreenSettings tmp = (ActivityLockScreenSettings) owner;

                // The clicked view's tag is its key. A view whose tag is not a String matches
                // nothing, and the click does nothing.
                Object tag = view.getTag();
                if (tag instanceof String) {
                    String key = (String) tag;

                    if (key.equalsIgnoreCase("VIBRATE")) {
                        // The row is looked up again in the list by the same tag. A null row, or a
                        // row without a checkbox, ends the branch with nothing written.
                        View row = tmp.listView.findViewWithTag("VIBRATE");
                        if (row != null) {
                            MySwitchButton checkbox = (MySwitchButton) row.findViewById(R.id.checkbox);
                            if (checkbox != null) {
                                // The switch is flipped first and the preference is written with
                                // the new state, so the two stay equal. bindVibrate then redraws
                                // the row.
                                if (checkbox.isChecked()) {
                                    checkbox.setChecked(false);

                                    SoundSettingsStore.getInstance().settings.putBoolean("VibrateEnabled", false);
                                } else {
                                    checkbox.setChecked(true);
                                    SoundSettingsStore.getInstance().settings.putBoolean("VibrateEnabled", true);
                                }

                                tmp.bindVibrate(row);
                            }
                        }
                    }
                    if (key.equalsIgnoreCase("LOCK_SOUND_EFFECT")) {
                        View row = tmp.listView.findViewWithTag("LOCK_SOUND_EFFECT");
                        if (row != null) {
                            MySwitchButton checkbox = (MySwitchButton) row.findViewById(R.id.checkbox);
                            if (checkbox != null) {
                                // Same flip-and-store pattern for the lock sound preference.
                                if (checkbox.isChecked()) {
                                    checkbox.setChecked(false);

                                    SoundSettingsStore.getInstance().settings.putBoolean("SoundEffectEnabled", false);
                                } else {
                                    checkbox.setChecked(true);
                                    SoundSettingsStore.getInstance().settings.putBoolean("SoundEffectEnabled", true);
                                }

                                tmp.bindLockSoundEffect(row);
                            }
                        }
                    }
                    if (key.equalsIgnoreCase("UNLOCK_SOUND_EFFECT")) {
                        View row = tmp.listView.findViewWithTag("UNLOCK_SOUND_EFFECT");
                        if (row != null) {
                            MySwitchButton checkbox = (MySwitchButton) row.findViewById(R.id.checkbox);
                            if (checkbox != null) {
                                // Unlike the other two sound rows, this one also starts or stops
                                // the background service along with the setting, using the
                                // activity as context.
                                if (checkbox.isChecked()) {
                                    checkbox.setChecked(false);

                                    SoundSettingsStore.getInstance().setUnlockSoundEffect(false);
                                    ServiceBackground.setServiceEnabled(tmp, false);
                                } else {
                                    checkbox.setChecked(true);
                                    SoundSettingsStore.getInstance().setUnlockSoundEffect(true);
                                    ServiceBackground.setServiceEnabled(tmp, true);
                                }

                                tmp.bindUnlockSoundEffect(row);
                            }
                        }
                    }
                    if (key.equalsIgnoreCase("NOTE")) {
                        // These two keys hand the whole toggle to the activity.
                        tmp.toggleNote();
                    }
                    if (key.equalsIgnoreCase("RETURN_HOME_LOCK")) {
                        tmp.toggleReturnHomeLock();
                    }
                    if (key.equalsIgnoreCase("FINGERPRINT")) {
                        // Opens the fake-screen-off screen, where the fingerprint switch is
                        // handled. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward by
                        // finishing the activities above it, instead of stacking a second copy.
                        tmp.startActivity(new Intent(tmp, ActivityFakeScreenOffSettings.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                break;
            }
            case 2: {
                final ActivityLockTouchScreenSettings tmp = (ActivityLockTouchScreenSettings) owner;

                Object tag = view.getTag();
                if (tag instanceof String) {
                    String key = (String) tag;

                    // KEEP_SCREEN_ON and RESULT are excluded before any other test, so taps on
                    // those rows do nothing here.
                    if (!key.equalsIgnoreCase("KEEP_SCREEN_ON") && !key.equalsIgnoreCase("RESULT")) {
                        if (key.equalsIgnoreCase("AUTO_UNLOCK_INCOMING_CALL")) {
                            tmp.updateIncomingCall();
                        } else if (key.equalsIgnoreCase("COUNTDOWN")) {
                            // The countdown dialog starts from the stored value in seconds and
                            // reports back through a LockTouchCallback built with the screen
                            // alone.
                            CountdownSettingsDialog.showCountdown(tmp.getSupportFragmentManager(),
                                    AppEnvironment.lockTouch().getCountdownSeconds(),
                                    new LockTouchCallback(tmp));
                        } else if (key.equalsIgnoreCase("LONG_PRESS_TIMEOUT")) {
                            // The current timeout goes into the fragment's arguments under the key
                            // time, which the framework keeps if the fragment is recreated.
                            LongPressDialog dialog = new LongPressDialog();
                            long time = AppEnvironment.lockTouch().getLongPressTimeout();
                            Bundle bundle = new Bundle();
                            bundle.putLong("time", time);
                            dialog.setArguments(bundle);
                            // The callback is built with 1 here, unlike the countdown path, which
                            // uses the one-argument constructor.
                            dialog.callback = new LockTouchCallback(tmp, 1);
                            dialog.showNow(tmp.getSupportFragmentManager(), "long press settings dlg");
                        } else if (!key.equalsIgnoreCase("VIDEO_PLAYBACK_STOP")
                                && !key.equalsIgnoreCase("BK_HARDWARE_BUTTONS")
                                && !key.equalsIgnoreCase("LIST_ITEM_UNLOCK_FLOATING_BUTTON")) {
                            key.equalsIgnoreCase("LIST_ITEM_UNLOCK__DOUBLE_TAP");
                        }
                    }
                }
                break;
            }
            case 3: {
                final ActivityScreenRecorderSettings tmp = (ActivityScreenRecorderSettings) owner;

                Object tag = view.getTag();
                if (tag instanceof String) {
                    String key = (String) tag;

                    if (key.equalsIgnoreCase("RESULT")) {
                        tmp.toggleResultPage();
                    }
                    if (key.equalsIgnoreCase("RESULT_IN_NOTIFY")) {
                        tmp.toggleResultInNotify();
                    }
                    if (key.equalsIgnoreCase("COUNTDOWN")) {
                        // The stored countdown is in milliseconds and the dialog takes seconds as
                        // a float. Example: 3500 ms becomes 3.5 rather than being cut to 3.
                        CountdownSettingsDialog.showCountdown(tmp.getSupportFragmentManager(),
                                ScreenStateHolder.instance().getCountdownMillis() / 1000F,
                                new RecorderCallback(tmp, 0));
                    }
                    if (key.equalsIgnoreCase("COUNTDOWN_IN_CENTER_SCREEN")) {
                        tmp.toggleCountdownInCenter();
                    }
                    if (key.equalsIgnoreCase("AUDIO_SOURCE")) {
                        // The stored source is used directly as the preselected index. It must be
                        // 0 to 3 on Android 10 and later, and 0 or 1 before that.
                        int source = ScreenStateHolder.instance().getAudioSource();

                        // 内录声音
                        String[] items;
                        // Android 10 (API 29) added capture of playback audio, so the two
                        // internal-audio entries are offered only from that level. They come after
                        // the two base entries, so indices 0 and 1 mean the same on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            items = new String[]{
                                    tmp.getString(R.string.lec_audio_source_no_sound),
                                    tmp.getString(R.string.lec_audio_source_mic),
                                    tmp.getString(R.string.lec_internal_audio),
                                    tmp.getString(R.string.lec_internal_audio_mic),
                            };
                        } else {
                            items = new String[]{
                                    tmp.getString(R.string.lec_audio_source_no_sound),
                                    tmp.getString(R.string.lec_audio_source_mic),
                            };
                        }

                        AlertDialogFragment dialog = IntentFactory.createDialog(true);
                        // The chosen index goes to a RecorderCallback built with 2.
                        // MultiTaskHandler(21) on the close button is shared by every recorder
                        // dialog here.
                        dialog.setItemsWithOptions(items, source, new RecorderCallback(tmp, 2), true, null, null);
                        dialog.setTitle(R.string.lec_audio_source);
                        dialog.setPositiveButton(R.string.lec_nv_button_close, new MultiTaskHandler(21));
                        dialog.showNow(tmp.getSupportFragmentManager(), "audio source chooser dlg");
                    }
                    if (key.equalsIgnoreCase("RESOLUTION")) {
                        // When nothing is stored, the fallback -1000 is compared like any other
                        // value. If no item has the stored value, the last item is preselected
                        // below.
                        int videoResolution = ScreenStateHolder.instance().settings.prefs.getInt("Resolution", -1000);
                        // The candidate list is built for the current screen orientation.
                        final ArrayList<ResolutionItem> RESOLUTIONS = ScreenRecorderConfig.getResolutions(tmp.getResources().getConfiguration().orientation);
                        String[] items = new String[RESOLUTIONS.size()];
                        int selected = -1;
                        // The loop does not stop at a match, so if two items share the value the
                        // later index wins. Labels are copied in list order.
                        for (int which = 0; which < RESOLUTIONS.size(); which++) {
                            ResolutionItem resolutionItem = RESOLUTIONS.get(which);
                            if (resolutionItem.value == videoResolution) {
                                selected = which;
                            }

                            items[which] = resolutionItem.label;
                        }
                        // Example: with four resolutions and no match, selected becomes 3. An
                        // empty list leaves it at -1 with an empty items array.
                        if (selected == -1) {
                            selected = RESOLUTIONS.size() - 1;
                        }
                        AlertDialogFragment dialog = IntentFactory.createDialog(true);
                        // MultiActionHandler with 13 receives the same list whose order built
                        // items, so an index from the dialog refers to the same ResolutionItem.
                        dialog.setItems(items, selected, new MultiActionHandler(tmp, 13, RESOLUTIONS));
                        dialog.setTitle(R.string.lec_video_resolution);
                        dialog.setPositiveButton(R.string.lec_nv_button_close, new MultiTaskHandler(21));
                        dialog.showNow(tmp.getSupportFragmentManager(), "resolution chooser dlg");
                    }
                    if (key.equalsIgnoreCase("SAVE_FOLDER")) {
                        int selection = 0;
                        // The code treats folderTypes and folderPaths as parallel lists. The index
                        // of the current folderType in the first is preselected in the dialog
                        // built from the second, and it stays 0 when nothing matches.
                        for (int i = 0; i < tmp.folderTypes.size(); i++) {
                            if (tmp.folderType.equalsIgnoreCase((String) tmp.folderTypes.get(i))) {
                                selection = i;
                                break;
                            }
                        }
                        String[] paths = (String[]) tmp.folderPaths.toArray(new String[0]);

                        AlertDialogFragment alertDialogFragment = IntentFactory.createDialog(true);
                        // Handler 14 receives the dialog itself as well as the screen.
                        alertDialogFragment.setItems(paths, selection, new MultiActionHandler(tmp, 14, alertDialogFragment));
                        alertDialogFragment.setTitle(R.string.lec_save_folder);
                        alertDialogFragment.setPositiveButton(R.string.lec_nv_button_close, new MultiTaskHandler(21));
                        alertDialogFragment.showNow(tmp.getSupportFragmentManager(), "folder path chooser dlg");
                    }
                    if (key.equalsIgnoreCase("SCREEN_OFF_STOP")) {
                        tmp.toggleScreenOffStop();
                    }
                    if (key.equalsIgnoreCase("SHAKE_STOP")) {

                    }
                    if (key.equalsIgnoreCase("RESET_SHARING")) {
                        // The stored sharing app is cleared before the dialog appears, so the
                        // dialog only reports a change already made.
                        ScreenStateHolder.instance().setSharingApp(null);
                        AlertDialogFragment dialog = new AlertDialogFragment();
                        dialog.setTitle(R.string.lec_nv_button_reset_sharing_app);
                        dialog.iconResId = R.drawable.ic_reset_settings_24;
                        dialog.setMessage(R.string.lec_reset_sharing_app);
                        dialog.setPositiveButton(android.R.string.ok, new MultiTaskHandler(21));
                        dialog.showNow(tmp.getSupportFragmentManager(), "Reset sharing preference dlg");
                    }
                    if (key.equalsIgnoreCase("FLOATING_BALL")) {
                        // The stored mode is the preselected index, so it must lie in 0 to 4. The
                        // labels and descriptions arrays pair up by position.
                        int floatingBallMode = ScreenStateHolder.instance().getRecordButtonMode();

                        String[] items = new String[]{
                                tmp.getString(R.string.lec_record_screen_button_invisible),
                                tmp.getString(R.string.lec_record_screen_button_visible),
                                tmp.getString(R.string.lec_record_screen_button_stop),
                                tmp.getString(R.string.lec_record_screen_button_pause_resume),
                                tmp.getString(R.string.lec_record_screen_button_duration),
                        };
                        String[] itemDescription = new String[]{
                                tmp.getString(R.string.lec_record_screen_button_invisible_tip),
                                tmp.getString(R.string.lec_record_screen_button_visible_tip),
                                tmp.getString(R.string.lec_record_screen_button_stop_tip),
                                tmp.getString(R.string.lec_record_screen_button_pause_resume_tip),
                                tmp.getString(R.string.lec_record_screen_button_info_tip),
                        };

                        // Unlike the other choosers, the fields are set directly, which is how the
                        // descriptions array is attached. itemsDismissOnClick closes the dialog
                        // when an entry is chosen.
                        AlertDialogFragment dialog = IntentFactory.createDialog(true);
                        RecorderCallback callback = new RecorderCallback(tmp, 1);
                        dialog.items = items;
                        dialog.itemDescriptions = itemDescription;
                        dialog.itemSelectionListener = callback;
                        dialog.selectedIndex = floatingBallMode;
                        dialog.itemsDismissOnClick = true;
                        dialog.setTitle(R.string.lec_record_screen_button_mode);
                        dialog.setPositiveButton(R.string.lec_nv_button_close, new MultiTaskHandler(21));
                        dialog.showNow(tmp.getSupportFragmentManager(), "resolution chooser dlg");
                    }

                    if (key.equalsIgnoreCase("LIST")) {
                        ActivityMediaBrowser.openVideoBrowser(tmp, ScreenRecorderConfig.getDefaultFolder(), "", true, false);
                    }
                }
                break;
            }
            case 4: {
                final ActivityScreenshotSettings tmp = (ActivityScreenshotSettings) owner;

                Object tag = view.getTag();
                if (tag instanceof String) {
                    String key = (String) tag;

                    if (key.equalsIgnoreCase("BYPASS_WARNING")) {
                        tmp.toggleBypassWarning();
                    }
                    if (key.equalsIgnoreCase("RESET_SHARING")) {
                        // Same reset as on the recorder screen, but on the screenshot store; its
                        // dialogs close through MultiTaskHandler(25).
                        AppEnvironment.getInstance().setSharingApp(null);
                        AlertDialogFragment dialog = new AlertDialogFragment();
                        dialog.setTitle(R.string.lec_nv_button_reset_sharing_app);
                        dialog.iconResId = R.drawable.ic_reset_settings_24;
                        dialog.setMessage(R.string.lec_reset_sharing_app);
                        dialog.setPositiveButton(android.R.string.ok, new MultiTaskHandler(25));
                        dialog.showNow(tmp.getSupportFragmentManager(), "Reset sharing preference dlg");
                    }
                    if (key.equalsIgnoreCase("RESULT")) {
                        tmp.toggleResultPage();
                    }
                    if (key.equalsIgnoreCase("RESULT_NOTIFICATION")) {
                        tmp.toggleResultNotification();
                    }
                    if (key.equalsIgnoreCase("COUNTDOWN")) {
                        // Milliseconds become seconds as in the recorder branch. Example: 5000
                        // becomes 5.0.
                        CountdownSettingsDialog.showCountdown(tmp.getSupportFragmentManager(),
                                AppEnvironment.getInstance().getCountdownMillis() / 1000F,
                                new ScreenshotCallback(tmp, 2));
                    }
                    if (key.equalsIgnoreCase("COUNTDOWN_IN_CENTER")) {
                        tmp.toggleCountdownInCenter();
                    }
                    if (key.equalsIgnoreCase("SAVE_FOLDER")) {
                        // The screen's two lists are reused as parallel buffers: names hold
                        // display text and types hold the identifiers compared with
                        // saveDirectoryType. Both are cleared and refilled on each open, so
                        // entries do not pile up across clicks.
                        final ArrayList<String> FOLDER_NAMES = tmp.trackedItems;
                        final ArrayList<String> FOLDER_TYPES = tmp.extraItems;

                        // The folder chooser opens only while the bypass-warning setting is on;
                        // otherwise a locked-settings tip is shown.
                        if (AppEnvironment.getInstance().isBypassSystemWarning()) {
                            FOLDER_TYPES.clear();
                            FOLDER_NAMES.clear();

                            // The public Pictures and DCIM folders are listed only when external
                            // storage is mounted read-write. MEDIA_MOUNTED does not include the
                            // read-only state.
                            final boolean STORAGE_AVAILABLE = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

                            if (STORAGE_AVAILABLE) {
                                FOLDER_TYPES.add("TYPE_DIRECTORY_PICTURES");
                                FOLDER_NAMES.add(MediaTypeFilter.picturesPath);

                                FOLDER_TYPES.add("TYPE_DIRECTORY_DCIM");
                                FOLDER_NAMES.add(MediaTypeFilter.dcimPath);
                            }

                            {
                                boolean SAF_SUPPORTED;
                                {
                                    // The custom entry appears only if some activity resolves
                                    // ACTION_OPEN_DOCUMENT_TREE, the Storage Access Framework
                                    // folder picker. Any exception from the query counts as
                                    // unsupported, so the click does not crash.
                                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);

                                    List<ResolveInfo> list;
                                    boolean state;
                                    try {
                                        list = tmp.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                        state = !list.isEmpty();
                                    } catch (Exception e) {
                                        state = false;
                                    }
                                    SAF_SUPPORTED = state;
                                }
                                if (SAF_SUPPORTED) {
                                    FOLDER_TYPES.add("TYPE_DIRECTORY_CUSTOM");

                                    // The label of the custom entry depends on whether a custom
                                    // location is already the active type.
                                    if (tmp.saveDirectoryType.equalsIgnoreCase("TYPE_DIRECTORY_CUSTOM")) {
                                        FOLDER_NAMES.add(tmp.getString(R.string.lec_custom_save_location));
                                    } else {
                                        FOLDER_NAMES.add(tmp.getString(R.string.lec_choose_custom_save_location));
                                    }
                                }
                            }

                            // Preselects the current type. Example: with storage mounted and a
                            // picker present, the types are PICTURES, DCIM and CUSTOM, so a saved
                            // DCIM gives 1 and an unknown type gives 0. With neither, both lists
                            // are empty and the dialog has no items.
                            int which = 0;
                            for (int i = 0; i < FOLDER_TYPES.size(); i++) {
                                if (tmp.saveDirectoryType.equalsIgnoreCase(FOLDER_TYPES.get(i))) {
                                    which = i;
                                    break;
                                }
                            }

                            String[] items = {};
                            if (AppEnvironment.getInstance().isBypassSystemWarning()) {
                                items = FOLDER_NAMES.toArray(new String[0]);
                            } else {
                                items = new String[]{tmp.getString(R.string.lec_use_system_default)};
                                which = 0;
                            }
                            AlertDialogFragment dialog = IntentFactory.createDialog(true);
                            dialog.setItems(items, which, new ScreenshotCallback(tmp, 1));
                            dialog.setTitle(R.string.lec_save_folder);
                            dialog.setPositiveButton(R.string.lec_nv_button_close, new MultiTaskHandler(25));
                            dialog.showNow(tmp.getSupportFragmentManager(), "folder path chooser dlg");
                        } else {
                            tmp.showLockedSettingsTip(tmp.getString(R.string.lec_save_folder));
                        }
                    }
                    // The stored format is an index into JPEG and PNG, matching the check further
                    // down where 1 means PNG.
                    if (key.equalsIgnoreCase("FILE_FORMAT")) {
                        String[] items = {};
                        int which = 0;
                        if (!AppEnvironment.getInstance().isBypassSystemWarning()) {
                            tmp.showLockedSettingsTip(tmp.getString(R.string.lec_file_format));
                        } else {
                            which = AppEnvironment.getInstance().getImageFormat();
                            if (AppEnvironment.getInstance().isBypassSystemWarning()) {
                                items = new String[]{
                                        "JPEG",
                                        "PNG",
                                };
                            } else {
                                items = new String[]{tmp.getString(R.string.lec_use_system_default)};
                                which = 0;
                            }
                            AlertDialogFragment dialog = IntentFactory.createDialog(true);
                            dialog.setItems(items, which, new ScreenshotCallback(tmp, 0));
                            dialog.setTitle(R.string.lec_file_format);
                            dialog.setPositiveButton(R.string.lec_nv_button_close, new MultiTaskHandler(25));
                            dialog.showNow(tmp.getSupportFragmentManager(), "file extension chooser dlg");
                        }
                    }
                    if (key.equalsIgnoreCase("FILENAME_FORMAT")) {
                        String[] items = {};
                        int which = 0;
                        if (!AppEnvironment.getInstance().isBypassSystemWarning()) {
                            tmp.showLockedSettingsTip(tmp.getString(R.string.lec_filename_format));
                        } else if (tmp.isPremiumState()) {
                            // Defaults: the pattern is MediaTypeFilter.datetimeFormat, the prefix
                            // is Screenshot_ and the suffix is empty.
                            String fileNameDateFormat = AppEnvironment.getInstance().settings.prefs.getString("FileNameDatetimeFormat", MediaTypeFilter.datetimeFormat);
                            String fileNamePrefix = AppEnvironment.getInstance().settings.prefs.getString("FileNamePrefix", "Screenshot_");
                            String fileNameSuffix = AppEnvironment.getInstance().settings.prefs.getString("FileNameSuffix", "");

                            // The extension follows the image format: 1 gives .png and any other
                            // value gives .jpg.
                            boolean fileFormatPNG = AppEnvironment.getInstance().getImageFormat() == 1;
                            String ext = fileFormatPNG ? ".png" : ".jpg";
                            // One Date serves every preview, so all entries show the same moment
                            // and differ only by pattern.
                            Date date = new Date();
                            ArrayList<String> formatList = new ArrayList<>();
                            which = 0;
                            // Each pattern in MediaTypeFilter.formats yields one preview: prefix,
                            // then formatted time, then suffix, then extension. Example: with
                            // prefix Screenshot_, no suffix and PNG, each entry reads Screenshot_
                            // plus the formatted time plus .png. The stored pattern's index is
                            // preselected, and 0 if none matches.
                            for (int i = 0; i < MediaTypeFilter.formats.length; i++) {
                                if (MediaTypeFilter.formats[i].equals(fileNameDateFormat)) {
                                    which = i;
                                }
                                // Locale.US fixes the formatting locale, so the device language
                                // does not change digits or month names in the previews.
                                String formatString = new SimpleDateFormat(MediaTypeFilter.formats[i], Locale.US).format(date);
                                // The default pattern's entry gets the localized default label in
                                // parentheses after the name, using "%1$s (%2$s)".
                                if (MediaTypeFilter.datetimeFormat.equals(MediaTypeFilter.formats[i])) {
                                    formatList.add(AppContext.formatLocalized(tmp, "%1$s (%2$s)",
                                            new StringBuilder(fileNamePrefix)
                                                    .append(formatString)
                                                    .append(fileNameSuffix)
                                                    .append(ext)
                                                    .toString(),
                                            tmp.getString(R.string.lec_default)));
                                } else {
                                    formatList.add(new StringBuilder(fileNamePrefix)
                                            .append(formatString)
                                            .append(fileNameSuffix)
                                            .append(ext).
                                            toString());
                                }
                            }
                            items = formatList.toArray(new String[0]);
                            AlertDialogFragment dialog = IntentFactory.createDialog(true);
                            dialog.setItems(items, which, new ScreenshotCallback(tmp, 4));
                            dialog.setTitle(R.string.lec_filename_format);
                            dialog.setPositiveButton(R.string.lec_nv_button_close, new MultiTaskHandler(25));
                            dialog.showNow(tmp.getSupportFragmentManager(), "file name format chooser dlg");
                        } else {
                            PremiumDialogHelper.show(tmp, "screenshot_filename_format",
                                    tmp.getString(R.string.lec_filename_format));
                        }
                    }
                    if (key.equalsIgnoreCase("LIST")) {
                        ActivityMediaBrowser.openImageBrowser(tmp, MediaTypeFilter.getDefaultSavePath(), null, true, false);
                    }
                }
                break;
            }

            default: {
                // Any other kind treats owner as a SelectionHost. A null view or a null adapter
                // makes the click do nothing. Otherwise the clicked position becomes the adapter's
                // selected index, selection is enabled only for a non-negative position, and the
                // list is redrawn.
                final SelectionHost tmp = (SelectionHost) owner;

                if (view != null && tmp.adapter != null) {
                    tmp.adapter.selectedIndex = position;
                    if (tmp.adapter == null) {
                        tmp.setSelectionEnabled(false);
                    } else {
                        tmp.setSelectionEnabled(position >= 0);
                    }
                    tmp.adapter.notifyDataSetChanged();
                }

                break;
            }
        }
    }

    // Shapes of what the default branch names: a list-selection host that no screen of this commit
    // constructs, and its adapter. Compile-only: nothing creates them, and a member answers
    // UnsupportedOperationException.
    public abstract static class SelectionAdapter {
        /**
         * Index of the highlighted row, written by each click in the default branch.
         */
        public int selectedIndex;

        public abstract void notifyDataSetChanged();
    }

    public abstract static class SelectionHost {
        /**
         * Null here makes clicks in the default branch do nothing.
         */
        public SelectionAdapter adapter;

        public abstract void setSelectionEnabled(boolean enabled);
    }
}
