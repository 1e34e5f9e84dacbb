/*
 * Dialog fragment for choosing a vibration duration on a 0 to 15 slider and, on API 26 and above,
 * a strength on a 0 to 255 slider, with a test button. createDialog stores the start values and
 * the edit-mode flag as arguments, and onCreate reads them back. onCreate also looks up the
 * vibrator, inflates and checks the layout, and sets the buttons and sliders. In edit mode,
 * onDestroy publishes the final duration and strength as a fragment result, so the values in the
 * two fields must be current by then.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import com.obvania.buttonmasterpaid.R;

public final class VibrateSettingsDialog extends AlertDialogFragment {
    public static final int DEFAULT_MODE = 0;

    /** A dialog opened on the given duration and strength; in edit mode it reports them back. */
    public static VibrateSettingsDialog createDialog(int duration, boolean editMode, int strength) {
        VibrateSettingsDialog dialog = new VibrateSettingsDialog();
        Bundle args = new Bundle();
        args.putInt("arg_duration", duration);
        args.putBoolean("arg_is_edit_mode", editMode);
        args.putInt("arg_strength", strength);
        dialog.setArguments(args);
        return dialog;
    }
    /**
     * These defaults remain when no arguments are set; onCreate also turns a stored strength of -1
     * into 128.
     */
    public int durationValue = 1;
    public int strengthValue = 128;
    public boolean isEditMode;
    /**
     * The kind 0 listener goes on the duration slider and the kind 1 listener on the strength
     * slider; both hold this dialog.
     */
    public final SliderListener durationChangeListener = new SliderListener(this, 0);
    public final SliderListener strengthChangeListener = new SliderListener(this, 1);
    /**
     * Null when there is no activity or application context, or when the service returned is not a
     * Vibrator.
     */
    public Vibrator vibrator;
    /**
     * Assigned in onCreate once every required view is found, and set back to null at the end of
     * onDestroy.
     */
    public VibrateBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        Logger2.debug("yq1", "onCreate()");
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.durationValue = arguments.getInt("arg_duration", 1);
            int i = arguments.getInt("arg_strength", 128);
            // -1 as the strength is read as "use the default", so the dialog opens at 128 instead.
            if (i == -1) {
                this.strengthValue = 128;
            } else {
                this.strengthValue = i;
            }
            this.isEditMode = arguments.getBoolean("arg_is_edit_mode", false);
        }
        Context activity = getActivity();
        Object systemService = null;
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null) {
                systemService = applicationContext.getSystemService("vibrator");
            }
        }
        this.vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
        // Inflated without a parent; the root becomes the dialog's custom view below.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dlg_main_vibrate, null, false);
        // i2 always holds the ID currently being checked, so the failure message names the first
        // missing view. For example, if strength_title is absent, the chain stops with i2 =
        // R.id.strength_title.
        int i2 = R.id.duration_slider_view;
        Slider slider = (Slider) ViewFinder.find(view, R.id.duration_slider_view);
        if (slider != null) {
            i2 = R.id.duration_title;
            // The title, the option text and the default checkbox must exist, but none of them is
            // kept in the binding.
            if (((TextView) ViewFinder.find(view, R.id.duration_title)) != null) {
                i2 = R.id.duration_value;
                TextView textView = (TextView) ViewFinder.find(view, R.id.duration_value);
                if (textView != null) {
                    i2 = R.id.option_text;
                    if (((TextView) ViewFinder.find(view, R.id.option_text)) != null) {
                        i2 = R.id.strength_default_checkbox;
                        if (((MySwitchButton) ViewFinder.find(view, R.id.strength_default_checkbox)) != null) {
                            i2 = R.id.strength_default_checkbox_group;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(view, R.id.strength_default_checkbox_group);
                            if (relativeLayout != null) {
                                i2 = R.id.strength_slider_view;
                                Slider slider2 = (Slider) ViewFinder.find(view, R.id.strength_slider_view);
                                if (slider2 != null) {
                                    i2 = R.id.strength_title;
                                    TextView textView2 = (TextView) ViewFinder.find(view, R.id.strength_title);
                                    if (textView2 != null) {
                                        i2 = R.id.test_vibrate_button;
                                        MaterialButton materialButton = (MaterialButton) ViewFinder.find(view, R.id.test_vibrate_button);
                                        if (materialButton != null) {
                                            this.binding = new VibrateBinding((ScrollView) view, slider, textView, relativeLayout, slider2, textView2, materialButton);
                                            setTitleResId(R.string.lec_vibrate_when_lock);
                                            VibrateBinding vibrateBinding = this.binding;
                                            // Each getClass call on the binding throws
                                            // NullPointerException if the binding is null, so it
                                            // serves as a null check before use.
                                            vibrateBinding.getClass();
                                            this.customView = (ScrollView) vibrateBinding.root;
                                            // Edit mode shows only a close button. Otherwise a
                                            // cancel button is shown, plus a negative button
                                            // labelled enable.
                                            if (this.isEditMode) {
                                                setPositiveButton(R.string.lec_nv_button_close, new ButtonListener(this, 0));
                                            } else {
                                                setPositiveButton(android.R.string.cancel, new ButtonListener(this, 1));
                                            }
                                            if (!this.isEditMode) {
                                                setNegativeButton(R.string.lec_nv_button_enable, new ButtonListener(this, 2), true);
                                            }
                                            VibrateBinding vibrateBinding2 = this.binding;
                                            vibrateBinding2.getClass();
                                            ((TextView) vibrateBinding2.durationValue).setVisibility(8);
                                            VibrateBinding vibrateBinding3 = this.binding;
                                            vibrateBinding3.getClass();
                                            ((MaterialButton) vibrateBinding3.testVibrateButton).setOnClickListener(new ClickListenerAdapter(15, this));
                                            VibrateBinding vibrateBinding4 = this.binding;
                                            vibrateBinding4.getClass();
                                            // The duration slider runs from 0 to 15 in steps of 1.
                                            // Its start value passes through MathUtils.clamp with
                                            // bounds ordered by Math.min and Math.max.
                                            IntentFactory.configureSlider((Slider) vibrateBinding4.durationSlider, 0.0f, 15.0f, MathUtils.clamp(this.durationValue, Math.min(0.0f, 15.0f), Math.max(0.0f, 15.0f)));
                                            VibrateBinding vibrateBinding5 = this.binding;
                                            vibrateBinding5.getClass();
                                            ((Slider) vibrateBinding5.durationSlider).setStepSize(1.0f);
                                            VibrateBinding vibrateBinding6 = this.binding;
                                            vibrateBinding6.getClass();
                                            ((Slider) vibrateBinding6.durationSlider).setLabelBehavior(2);
                                            VibrateBinding vibrateBinding7 = this.binding;
                                            vibrateBinding7.getClass();
                                            ((Slider) vibrateBinding7.durationSlider).addOnChangeListener(this.durationChangeListener);
                                            // From API 26, the strength slider gets the same setup
                                            // with a 0 to 255 range while the default-checkbox
                                            // group is hidden. Below 26 the slider, its title and
                                            // the group are all hidden, so only the duration can
                                            // be set.
                                            if (Build.VERSION.SDK_INT >= 26) {
                                                VibrateBinding vibrateBinding8 = this.binding;
                                                vibrateBinding8.getClass();
                                                ((RelativeLayout) vibrateBinding8.strengthGroup).setVisibility(8);
                                                VibrateBinding vibrateBinding9 = this.binding;
                                                vibrateBinding9.getClass();
                                                IntentFactory.configureSlider((Slider) vibrateBinding9.strengthSlider, 0.0f, 255.0f, MathUtils.clamp(this.strengthValue, Math.min(0.0f, 255.0f), Math.max(0.0f, 255.0f)));
                                                VibrateBinding vibrateBinding10 = this.binding;
                                                vibrateBinding10.getClass();
                                                ((Slider) vibrateBinding10.strengthSlider).setStepSize(1.0f);
                                                VibrateBinding vibrateBinding11 = this.binding;
                                                vibrateBinding11.getClass();
                                                ((Slider) vibrateBinding11.strengthSlider).setLabelBehavior(2);
                                                VibrateBinding vibrateBinding12 = this.binding;
                                                vibrateBinding12.getClass();
                                                ((Slider) vibrateBinding12.strengthSlider).addOnChangeListener(this.strengthChangeListener);
                                            } else {
                                                VibrateBinding vibrateBinding13 = this.binding;
                                                vibrateBinding13.getClass();
                                                ((Slider) vibrateBinding13.strengthSlider).setVisibility(8);
                                                VibrateBinding vibrateBinding14 = this.binding;
                                                vibrateBinding14.getClass();
                                                ((TextView) vibrateBinding14.strengthTitle).setVisibility(8);
                                                VibrateBinding vibrateBinding15 = this.binding;
                                                vibrateBinding15.getClass();
                                                ((RelativeLayout) vibrateBinding15.strengthGroup).setVisibility(8);
                                            }
                                            // Only this return avoids the failure below, so every
                                            // branch of the lookup chain that finds a null view
                                            // falls through to it.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the ID left in i2.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final void onDestroy() {
        Logger2.debug("yq1", "onDestroy()");
        super.onDestroy();
        // A result is sent only in edit mode, under the key DialogFragmentVibrateSettings, with
        // the values held when the dialog is destroyed.
        if (this.isEditMode) {
            Bundle bundle = new Bundle();
            bundle.putInt("result_duration", this.durationValue);
            bundle.putInt("result_strength", this.strengthValue);
            getParentFragmentManager().setFragmentResult("DialogFragmentVibrateSettings", bundle);
        }
        // The binding is dropped after the result is sent, because it refers to the inflated
        // views.
        this.binding = null;
    }
}
