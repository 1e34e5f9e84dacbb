package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.material.slider.Slider;

/**
 * The screen brightness (0 to 255) on a slider. Moving it turns automatic brightness off, as the
 * system's own slider does; writing needs the write-settings permission.
 */
public class BrightnessDialogFragment extends AlertDialogFragment {

    public DialogDismissListener listener;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ContentResolver resolver = requireContext().getContentResolver();
        Slider slider = new Slider(requireContext());
        slider.setValueFrom(0.0F);
        slider.setValueTo(255.0F);
        slider.setStepSize(1.0F);
        slider.setValue(Math.max(0, Math.min(255, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128))));
        slider.addOnChangeListener((view, value, fromUser) -> {
            if (fromUser) {
                try {
                    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, (int) value);
                } catch (SecurityException e) {
                    Logger2.error("BrightnessDialogFragment", e.getMessage());
                }
            }
        });
        customView = slider;
        if (listener != null && onDismissListener == null) {
            onDismissListener = dialog -> listener.onDismiss();
        }
        return super.onCreateDialog(bundle);
    }
}
