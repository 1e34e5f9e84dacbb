/*
 * Shows a dialog holding only a slider bound to the music stream's volume, optionally reporting
 * dismissal to a DialogDismissListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.google.android.material.slider.Slider;

/** The media volume on a slider, changed as it moves. */
public class VolumeDialogFragment extends AlertDialogFragment {

    public DialogDismissListener listener;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        Slider slider = new Slider(requireContext());
        // The range is the stream's own minimum to maximum with step 1, so each value is a whole
        // index and the int cast below loses nothing.
        slider.setValueFrom(audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC));
        slider.setValueTo(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        slider.setStepSize(1.0F);
        slider.setValue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        slider.addOnChangeListener((view, value, fromUser) -> {
            // Only user drags write the volume; a refused change is logged and the slider keeps
            // its position.
            if (fromUser) {
                try {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) value, AudioManager.FLAG_PLAY_SOUND);
                } catch (SecurityException e) {
                    Logger2.error("VolumeDialogFragment", e.getMessage());
                }
            }
        });
        customView = slider;
        // An onDismissListener already set wins over the listener field.
        if (listener != null && onDismissListener == null) {
            onDismissListener = dialog -> listener.onDismiss();
        }
        return super.onCreateDialog(bundle);
    }
}
