/*
 * A dialog for choosing the sound, volume and source of either the unlock sound (settingsType 1)
 * or the lock sound (any other type). onCreate starts a background HandlerThread, reads the stored
 * choice for that type from SoundSettingsStore, sets the title and buttons, and posts message 0 or
 * 2. A pick from the system ringtone picker (request 1000) or from a file (request 2000) returns
 * through onActivityResult, which updates soundUri and soundName and posts message 1 or 2.
 * onDestroy writes the choice back only when locked is set, then releases the player and stops the
 * thread. Arguments must be set through show or showSettingsDialog, because onCreate reads them
 * without a null check.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmasterpaid.R;

import java.io.File;

public class SoundSettingsFragment extends AlertDialogFragment {
    public static final int DEFAULT_SETTINGS_TYPE = 0;
    /**
     * The display title for the chosen sound, taken from a ringtone title, the picked file's
     * display name, or the stored name.
     */
    public String soundName;
    public View dialogView;
    /**
     * Owned by this fragment: onDestroy clears its listener, releases its MediaPlayer and drops
     * the reference.
     */
    public MediaPlayerHolder player;
    public Slider volumeSlider;
    /**
     * The chosen sound's URI as a string. An empty or missing value falls back to the system
     * default notification sound.
     */
    public String soundUri;

    /**
     * Read from the store in onCreate. When it is set, the dialog shows only a close button and
     * onDestroy saves the choice; otherwise the dialog offers cancel and enable.
     */
    public boolean locked;
    /**
     * The value 1 selects the unlock keys and titles, and every other value selects the lock ones.
     */
    public int settingsType = 0;
    /**
     * This class never reassigns it, so -1 is saved as the duration unless other code sets it
     * first.
     */
    public int duration = -1;
    /**
     * Stays -1 until onCreate loads the stored volume, whose default is also -1. onDestroy then
     * overwrites it with the slider value.
     */
    public int volume = -1;
    /**
     * Set to true for a system-picker sound. When the dialog opens, it chooses between messages 0
     * and 2.
     */
    public boolean fromDefault = true;

    /**
     * Created in onCreate and torn down in onDestroy, together with the handler. Messages 0, 1 and
     * 2 posted to the handler run on this thread, not the main thread.
     */
    public HandlerThread handlerThread = null;
    public MultiEventHandler handler = null;
    public final SliderChangeListener sliderListener = new SliderChangeListener(5, this);

    @Override
    public final void show(FragmentManager manager, String tag) {
        // The show transaction runs later, so these arguments are in place when onCreate reads
        // them. This path always uses type 0, the lock sound.
        super.show(manager, tag);
        Bundle args = new Bundle();
        args.putInt("settingsType", 0);
        setArguments(args);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1000 is the system picker launched by launchSoundEffectChooser. A null intent
        // leaves everything unchanged.
        if (requestCode == 1000 && data != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Uri pickedUri = (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                // An empty or missing pick is ignored, and the previous sound stays.
                if (pickedUri != null && !TextUtils.isEmpty(pickedUri.toString())) {
                    this.soundUri = pickedUri.toString();
                    if (TextUtils.isEmpty(this.soundUri)) {
                        this.soundUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
                    }
                    // The title is looked up from the system ringtone; if none resolves, the
                    // previous soundName stays.
                    Ringtone ringtone = RingtoneManager.getRingtone(activity, Uri.parse(this.soundUri));
                    if (ringtone != null) {
                        this.soundName = ringtone.getTitle(activity);
                    }
                    this.fromDefault = true;
                    // Message 1 reports a system-picker choice to the background handler.
                    this.handler.sendEmptyMessage(1);
                    return;
                }
                return;
            }
            return;
        }
        if (requestCode == 2000 && data != null) {
            Uri sourceUri = data.getData();
            FragmentActivity activity2 = getActivity();
            if (activity2 != null && sourceUri != null) {
                // Keeps only the read and write grant bits (values 1 and 2) so the permission can
                // be persisted. A failure is only logged, and the copy still goes ahead.
                int takeFlags = data.getFlags() & 3;
                try {
                    getActivity().getContentResolver().takePersistableUriPermission(sourceUri, takeFlags);
                } catch (Exception e) {
                    LogUtils.logError(e, new StringBuilder("REQUEST_PICK_VIBRATE_SOUND_FROM_FILE fail to request permission "), "vq1");
                }
                Context appContext = ButtonMasterUtils.appContext;
                Uri copied = null;
                // Copy the picked audio into private storage; the previous active file is kept as a backup until the swap succeeds
                try {
                    String mimeType = activity2.getContentResolver().getType(sourceUri);
                    // The extension comes from the MIME type: audio/x-wav gives .wav and audio/ogg
                    // gives .ogg. A null type, or any other type such as audio/mpeg, falls back to
                    // .mp3.
                    String extension = ".mp3";
                    if (mimeType != null) {
                        if (mimeType.contains("wav")) {
                            extension = ".wav";
                        } else if (mimeType.contains("ogg")) {
                            extension = ".ogg";
                        } else if (mimeType.contains("aac")) {
                            extension = ".aac";
                        } else if (mimeType.contains("m4a")) {
                            extension = ".m4a";
                        }
                    }
                    File soundDir = new File(activity2.getFilesDir(), "custom_sounds");
                    if (!soundDir.exists()) {
                        soundDir.mkdirs();
                    }
                    File tempFile = new File(soundDir, "custom_sound_temp".concat(extension));
                    File activeFile = new File(soundDir, "custom_sound_active".concat(extension));
                    // A failed copy leaves any existing active file untouched, and the code falls
                    // back to the picked URI.
                    if (!ButtonMasterUtils.copyUriToFile(activity2, sourceUri, tempFile)) {
                        tempFile.delete();
                    } else {
                        File previousActive = null;
                        // Finds the current active file whatever its extension; only the first
                        // match is kept.
                        File[] files = soundDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.isFile() && file.getName().startsWith("custom_sound_active.")) {
                                    previousActive = file;
                                    break;
                                }
                            }
                        }
                        File backupFile = new File(soundDir, "custom_sound_backup");
                        // Any earlier backup is removed so the rename into it can succeed.
                        backupFile.delete();
                        // The old active file is moved aside before the temp file takes the active
                        // name, because File.renameTo may fail when the target exists. If moving
                        // it aside fails, the new copy is discarded and the old file stays active.
                        if (previousActive != null && !previousActive.renameTo(backupFile)) {
                            tempFile.delete();
                        } else if (tempFile.renameTo(activeFile)) {
                            // The swap succeeded, so the backup is deleted. So is every other file
                            // whose name starts with custom_sound_active. or custom_sound_temp.,
                            // such as a second active file the search above did not pick.
                            backupFile.delete();
                            File[] remaining = soundDir.listFiles();
                            if (remaining != null) {
                                for (File file : remaining) {
                                    if (file.isFile() && !file.equals(activeFile) && (file.getName()
                                            .startsWith("custom_sound_active.")
                                            || file.getName().startsWith("custom_sound_temp."))) {
                                        file.delete();
                                    }
                                }
                            }
                            copied = Uri.fromFile(activeFile);
                        } else {
                            // The swap failed, so the backup is renamed back to the old active
                            // name and the temp copy is deleted, leaving the previous sound in
                            // place.
                            if (previousActive != null) {
                                backupFile.renameTo(previousActive);
                            }
                            tempFile.delete();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.logError(e, new StringBuilder("copyAudioUriToPrivateDir failed: "), "br6");
                }
                // Without a private copy, the picked content URI is kept as it is.
                if (copied != null) {
                    this.soundUri = copied.toString();
                } else {
                    this.soundUri = sourceUri.toString();
                }
                if (!TextUtils.isEmpty(this.soundUri)) {
                    // The name comes from the picked source, not from the private copy's generated
                    // file name. Message 2 is also what onCreate posts for a sound not from the
                    // system picker.
                    this.soundName = ButtonMasterUtils.queryDisplayName(activity2, sourceUri);
                    this.handler.sendEmptyMessage(2);
                    return;
                }
                return;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread is started before getLooper(), which returns null for a thread that is not
        // alive.
        this.handlerThread = new HandlerThread(getClass().getSimpleName() + "-NoneUIHandlerThread");
        this.handlerThread.start();
        this.handler = new MultiEventHandler(this, this.handlerThread.getLooper(), 2);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        this.dialogView = inflater.inflate(R.layout.dlg_main_sound_setting, (ViewGroup) null);
        Bundle args = getArguments();
        this.settingsType = args.getInt("settingsType", 0);
        if (this.settingsType == 1) {
            this.locked = SoundSettingsStore.getInstance().isUnlockSoundLocked();
            setTitleResId(R.string.lec_unlock_sounds);
        } else {
            this.locked = SoundSettingsStore.getInstance().isLockSoundLocked();
            setTitleResId(R.string.lec_lock_sounds);
        }
        this.customView = this.dialogView;
        // Each button gets its own SliderLabelFormatter bound to this fragment as its click
        // handler.
        if (this.locked) {
            setPositiveButton(R.string.lec_nv_button_close, new SliderLabelFormatter(this));
        } else {
            setPositiveButton(android.R.string.cancel, new SliderLabelFormatter(this));
        }
        if (!this.locked) {
            setNegativeButton(R.string.lec_nv_button_enable, new SliderLabelFormatter(this), true);
        }
        TextView itemLabel = (TextView) this.dialogView.findViewById(R.id.sound_name_label);
        itemLabel.setText(R.string.lec_sound_name_label);
        Button selectBtn = (Button) this.dialogView.findViewById(R.id.sound_name_button);
        selectBtn.setOnClickListener(new AdapterSliderChange(14, this));
        TextView volumeLabel = (TextView) this.dialogView.findViewById(R.id.sound_volume_label);
        volumeLabel.setText(R.string.lec_sound_volume_label);
        this.volumeSlider = (Slider) this.dialogView.findViewById(R.id.seek_volume);
        this.volumeSlider.addOnChangeListener(this.sliderListener);
        this.volumeSlider.setLabelFormatter(new SliderLabelFormatter(this));
        // Each type reads its own keys, and the unlock keys carry the UnLock prefix. The defaults
        // are the system notification sound, volume -1, fromDefault true and an empty name.
        if (this.settingsType == 1) {
            String uri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
            this.soundUri = SoundSettingsStore.getInstance().prefData.prefs.getString("UnLockSoundEffectUri", uri);
            this.volume = SoundSettingsStore.getInstance().prefData.prefs.getInt("UnLockSoundEffectVolume", -1);
            this.fromDefault = SoundSettingsStore.getInstance().prefData.prefs.getBoolean("UnLockSoundEffectFromDefault", true);
            this.soundName = SoundSettingsStore.getInstance().prefData.prefs.getString("UnLockSoundEffectName", "");
        } else {
            String uri2 = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
            this.soundUri = SoundSettingsStore.getInstance().prefData.prefs.getString("SoundEffectUri", uri2);
            this.volume = SoundSettingsStore.getInstance().prefData.prefs.getInt("SoundEffectVolume", -1);
            this.fromDefault = SoundSettingsStore.getInstance().prefData.prefs.getBoolean("SoundEffectFromDefault", true);
            this.soundName = SoundSettingsStore.getInstance().prefData.prefs.getString("SoundEffectName", "");
        }
        // An empty stored URI is replaced by the default notification sound. Whenever the default
        // sound is in use, its title comes from the system ringtone rather than from the stored
        // name.
        if (TextUtils.isEmpty(this.soundUri)) {
            this.soundUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
            Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), Uri.parse(this.soundUri));
            if (ringtone != null) {
                this.soundName = ringtone.getTitle(getActivity());
            }
        } else if (this.soundUri.equalsIgnoreCase(Settings.System.DEFAULT_NOTIFICATION_URI.toString())) {
            Ringtone ringtone2 = RingtoneManager.getRingtone(getActivity(), Uri.parse(this.soundUri));
            if (ringtone2 != null) {
                this.soundName = ringtone2.getTitle(getActivity());
            }
        }
        // Posts message 0 for a system sound and 2 for a file-based one; 2 is the same code the
        // file pick posts.
        if (this.fromDefault) {
            this.handler.sendEmptyMessage(0);
            return;
        }
        this.handler.sendEmptyMessage(2);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Nothing is saved unless locked is set and a URI exists, so an unlocked dialog's changes
        // are dropped here.
        if (this.locked && !TextUtils.isEmpty(this.soundUri)) {
            // The slider value is truncated to an int; for example, 37.8 becomes 37.
            this.volume = (int) this.volumeSlider.getValue();
            if (this.settingsType == 1) {
                SoundSettingsStore.getInstance().prefData.putString("UnLockSoundEffectUri", this.soundUri);
                SoundSettingsStore.getInstance().prefData.putInt(this.volume, "UnLockSoundEffectVolume");
                SoundSettingsStore.getInstance().prefData.putInt(this.duration, "UnLockSoundEffectDuration");
                SoundSettingsStore.getInstance().prefData.putBoolean("UnLockSoundEffectFromDefault", this.fromDefault);
                // Unlock sounds are enabled through the store and also switch on the background
                // service, while lock sounds only set SoundEffectEnabled.
                SoundSettingsStore.getInstance().setUnlockSoundEnabled(true);
                SoundSettingsStore.getInstance().prefData.putString("UnLockSoundEffectName", this.soundName);
                ServiceBackground.setServiceEnabled(getContext(), true);
            } else {
                SoundSettingsStore.getInstance().prefData.putString("SoundEffectUri", this.soundUri);
                SoundSettingsStore.getInstance().prefData.putInt(this.volume, "SoundEffectVolume");
                SoundSettingsStore.getInstance().prefData.putInt(this.duration, "SoundEffectDuration");
                SoundSettingsStore.getInstance().prefData.putBoolean("SoundEffectFromDefault", this.fromDefault);
                SoundSettingsStore.getInstance().prefData.putBoolean("SoundEffectEnabled", true);
                SoundSettingsStore.getInstance().prefData.putString("SoundEffectName", this.soundName);
            }
            FragmentActivity activity = getActivity();
            if (activity instanceof ActivityLockScreenSettings) {
                ((ActivityLockScreenSettings) activity).refreshSoundEffect(this.settingsType);
            }
        }
        MediaPlayerHolder holder = this.player;
        if (holder != null) {
            // The listener is cleared before release, so the holder keeps no reference to it after
            // teardown.
            holder.listener = null;
            MediaPlayer mediaPlayer = (MediaPlayer) holder.player;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                holder.playing = false;
            }
            this.player = null;
        }
        if (this.handler != null) {
            // Pending messages are dropped before quitting, so no queued sound work runs on the
            // stopping thread.
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread = null;
        }
    }

    public final void launchSoundEffectChooser() {
        Context context = getActivity();
        if (context != null) {
            // tempIntent only checks whether the media provider's picker exists. If it resolves,
            // the real intent is pinned to that package; otherwise any picker may handle it. A
            // SecurityException during this check leaves the intent unpinned.
            Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
            Intent tempIntent = new Intent("android.intent.action.RINGTONE_PICKER");
            tempIntent.setPackage("com.android.providers.media");
            try {
                if (context.getPackageManager().resolveActivity(tempIntent, 0) != null) {
                    intent.setPackage("com.android.providers.media");
                }
            } catch (SecurityException e) {
            }
            // Type 2 is RingtoneManager.TYPE_NOTIFICATION. Hiding the default and silent entries
            // makes the user pick a concrete sound.
            intent.putExtra("android.intent.extra.ringtone.TYPE", 2);
            intent.putExtra("android.intent.extra.ringtone.TITLE", getString(R.string.lec_select_lock_sound_effect));
            intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", false);
            intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
            try {
                // The result returns through onActivityResult with request 1000. A missing or
                // refusing picker is only logged.
                startActivityForResult(intent, 1000);
            } catch (SecurityException | ActivityNotFoundException sec) {
                Logger2.logWarn("vq1", "launchDefaultSoundEffectChooser no default ringtone picker " + sec.getMessage());
            }
        }
    }

    public final void showSettingsDialog(FragmentManager manager, int settingsType) {
        // Works like show, but the caller chooses the type and the tag is fixed.
        super.show(manager, "DialogFragmentSoundSettings");
        Bundle args = new Bundle();
        args.putInt("settingsType", settingsType);
        setArguments(args);
    }
}
