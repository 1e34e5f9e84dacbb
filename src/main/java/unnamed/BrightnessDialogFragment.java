/*
 * Builds the dialog's content by hand, then lets the base class make the dialog. A 0–255 slider is
 * seeded from the current system brightness, and a checked row is seeded from the brightness mode;
 * both are stacked vertically into customView. A user's move on the slider writes manual mode and
 * the new level, then unticks the row. super.onCreateDialog runs last so that it sees customView
 * and the dismiss listener set here.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmasterpaid.R;

/**
 * The screen brightness (0 to 255) on a slider. Moving it turns automatic brightness off, as the
 * system's own slider does; writing needs the write-settings permission.
 */
public class BrightnessDialogFragment extends AlertDialogFragment {

    /**
     * Reached through onDismissListener on dismissal, but only if no dismiss listener was set
     * before onCreateDialog ran.
     */
    public DialogDismissListener listener;
    /** Automatic brightness; a click (SettingsActionClickListener kind 9) flips it and writes the mode. */
    public CheckedTextView autoBrightnessToggle;
    /** Zero-based: the brightness is minBrightness plus the slider's value. */
    public Slider slider;
    /**
     * Added to the slider value on writing; at 0, a slider value of 200 is written as 200.
     */
    public int minBrightness = 0;
    public int maxBrightness = 255;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        ContentResolver resolver = requireContext().getContentResolver();
        slider = new Slider(requireContext());
        slider.setValueFrom(0.0F);
        slider.setValueTo(255.0F);
        slider.setStepSize(1.0F);
        // The stored level is clamped into the slider's 0–255 range, because a value outside
        // valueFrom..valueTo fails the Slider's range check. 128 is used when the setting is
        // absent.
        slider.setValue(Math.max(0, Math.min(255, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128))));
        slider.addOnChangeListener((view, value, fromUser) -> {
            // fromUser filters out programmatic value changes, so only a user's move writes
            // settings.
            if (fromUser) {
                try {
                    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, minBrightness + (int) value);
                    autoBrightnessToggle.setChecked(false);
                } catch (SecurityException e) {
                    Logger2.error("BrightnessDialogFragment", e.getMessage());
                }
            }
        });
        autoBrightnessToggle = new CheckedTextView(requireContext());
        autoBrightnessToggle.setText(R.string.lec_auto_brightness);
        TypedValue checkMark = new TypedValue();
        requireContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, checkMark, true);
        autoBrightnessToggle.setCheckMarkDrawable(checkMark.resourceId);
        // Mode 1 is automatic; any other value, including the default 0 for an absent setting,
        // leaves the row unchecked.
        autoBrightnessToggle.setChecked(Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == 1);
        autoBrightnessToggle.setOnClickListener(new SettingsActionClickListener(this, 9, requireActivity()));
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(slider);
        layout.addView(autoBrightnessToggle);
        customView = layout;
        // An onDismissListener set earlier takes precedence; listener is bridged in only when none
        // exists.
        if (listener != null && onDismissListener == null) {
            onDismissListener = dialog -> listener.onDismiss();
        }
        return super.onCreateDialog(bundle);
    }
}
