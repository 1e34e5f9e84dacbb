package unnamed;

import android.widget.Button;

import com.obvania.buttonmasterpaid.R;

/**
 * Runs on the UI thread for the sound dialog's handler: the volume slider takes the stream's
 * range (0 to max) and the chosen volume, the sound button the sound's name. source is 1 for a
 * system sound and 0 for one picked from a file; both show the same way.
 */
public final class VolumeRunnable implements Runnable {
    public final MultiEventHandler handler;
    public final int max;
    public final int source;

    public VolumeRunnable(MultiEventHandler handler, int max, int source) {
        this.handler = handler;
        this.max = max;
        this.source = source;
    }

    @Override
    public void run() {
        SoundSettingsFragment fragment = (SoundSettingsFragment) handler.target;
        if (fragment.volumeSlider == null || fragment.dialogView == null) return;
        fragment.volumeSlider.setValueFrom(0f);
        fragment.volumeSlider.setValueTo(Math.max(1, max));
        fragment.volumeSlider.setStepSize(1f);
        fragment.volumeSlider.setValue(Math.max(0, Math.min(fragment.volume, Math.max(1, max))));
        ((Button) fragment.dialogView.findViewById(R.id.sound_name_button)).setText(fragment.soundName);
    }
}
