/*
 * Click handler for the lock-screen settings screen, chosen by kind. Kinds 0 to 2 open a dialog
 * fragment. Kind 3 flips a stored flag and rebinds the note row. Every other kind goes to the
 * return-home toggle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;

/**
 * The lock-screen settings' buttons: 0 the unlock sound's settings, 1 the lock sound's, 2 the
 * vibration's; 3 turns the note on or off, 4 the return-home option.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final ActivityLockScreenSettings activity;
    public final int kind;

    public SettingClickListener(ActivityLockScreenSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityLockScreenSettings a = activity;
        switch (kind) {
            case 0:
            case 1: {
                // One fragment class serves both sounds. Only the settingsType argument tells them
                // apart.
                SoundSettingsFragment fragment = new SoundSettingsFragment();
                fragment.show(a.getSupportFragmentManager(), "SoundSettings");
                // show() asks for the lock sound; the unlock sound is type 1.
                Bundle args = new Bundle();
                args.putInt("settingsType", kind == 0 ? 1 : 0);
                // show() only schedules the fragment transaction. That means the arguments set
                // after it are in place before the fragment is created.
                fragment.setArguments(args);
                return;
            }
            case 2: {
                VibrateSettingsDialog dialog = new VibrateSettingsDialog();
                Bundle args = new Bundle();
                // The dialog opens on the stored duration and strength. When nothing is stored, it
                // falls back to 1 and 128.
                args.putInt("arg_duration", ScreenStateHolder.lockScreen().settings.getInt("VibrateDuration", 1));
                args.putInt("arg_strength", ScreenStateHolder.lockScreen().settings.getInt("VibrateStrength", 128));
                args.putBoolean("arg_is_edit_mode", true);
                dialog.setArguments(args);
                dialog.show(a.getSupportFragmentManager(), "DialogFragmentVibrateSettings");
                return;
            }
            case 3:
                // Writes the inverse of the current note setting. bindNote then redraws the
                // clicked row from the new value.
                ScreenStateHolder.lockScreen().settings.putBoolean("NoteEnable", !ScreenStateHolder.lockScreen().isNoteEnabled());
                a.bindNote(view);
                return;
            default:
                a.toggleReturnHomeLock();
        }
    }
}
