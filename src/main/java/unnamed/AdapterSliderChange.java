package unnamed;

import android.view.View;

/** Click listeners picked by kind. 14: the sound dialog's sound button opens the ringtone picker. */
public final class AdapterSliderChange implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AdapterSliderChange(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14) {
            ((SoundSettingsFragment) target).launchSoundEffectChooser();
        }
    }
}
