package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmasterpaid.R;

/**
 * Slider dialog for picking a countdown in seconds. All settings travel in the fragment arguments
 * and are read back into the fields in onCreate; only the callback is set directly.
 */
public class CountdownSettingsDialog extends AlertDialogFragment
{
	/**
	 * An object that should be notified of countdown value changing.
	 */
	public CountdownCallback callback;

	/**
	 * View object defining dialog content when showing the dialog.
	 */
	public View dialogView;

	/**
	 * Text view to display selected value.
	 */
	public TextView valueText;

	/**
	 * Flag determining whether to use this dialog to edit ready countdown value.
	 */
	public boolean editMode;

	/**
	 * Current countdown value in seconds.
	 */
	public float defaultCountdown = 0;

	/**
	 * Minimum possible countdown value.
	 */
	public float valueMin = 0;

	/**
	 * Maximum possible countdown value.
	 */
	public float valueMax = 5;

	/**
	 * Possible countdown value's step.
	 */
	public float stepSize = 1;

	/**
	 * Flag determining whether to show label with custom
	 * text if value less or equal to minimal countdown value.
	 */
	public boolean showOffLabel = true;

	/**
	 * Flag determining whether step value is integer or has floating point.
	 */
	public boolean stepIsFractional = false;

	/**
	 * String resource id to use instead of minimal possible value.
	 */
	public int offLabelResId = -1;

	/**
	 * Text to display as dialog title.
	 */
	public String title = "";

	/**
	 * Listener notified when the slider value changes.
	 */
	public final CountdownDialogListener sliderListener = new CountdownDialogListener(this);

	/**
	 * Show dialog for editing provided countdown value.
	 * Result value will be provided in {@link CountdownCallback#onCountdownChanged(float)}.
	 *
	 * @param fragmentManager host to show dialog from
	 * @param countdown      countdown value in seconds to edit
	 * @param callback 		an object that should be notified of countdown value changing
	 */
	public static void showCountdown(androidx.fragment.app.FragmentManager fragmentManager, float countdown, CountdownCallback callback)
	{
		// Without a fragment manager nothing is shown and the callback is never called.
		if (fragmentManager == null) return;

		CountdownSettingsDialog dialog = new CountdownSettingsDialog();

		Bundle args = new Bundle();
		args.putBoolean("editMode", true);
		args.putFloat("defaultCountdown", countdown);
		dialog.setArguments(args);

		// The callback is held only as a field, not in the arguments, so an instance rebuilt from
		// its arguments has none and reports nothing on close.
		dialog.callback = callback;

		// showNow commits the transaction at once, so the dialog is attached before this method
		// returns.
		dialog.showNow(fragmentManager, "DialogFragmentCountdownSettings");
	}

	/** Shows dialog for setting countdown with minimum, maximum and default values.
	 *<p>
	 * Result value will be provided in {@link CountdownCallback#onCountdownChanged(float)}.
	 *
	 * @param fragmentManager host to show dialog from
	 * @param dialogTitle    dialog title, if {@code null} or empty default string will be used
	 * @param enable		 flag determining whether to use this dialog to edit ready countdown value
	 * @param countdown     countdown value in seconds to edit
	 * @param min 			 minimum value to allow going slider to
	 * @param max 			 maximum value to allow going slider to
	 * @param off_label 	 flag determining whether to show label with custom
	 *                       	text if value less or equal to minimal value
	 * @param off_labelRes   string resource id to use instead of
	 *                        {@literal <min>} value
	 * @param callback 		an object that should be notified of countdown value changing
	 */
	public static void showSettings(androidx.fragment.app.FragmentManager fragmentManager, String dialogTitle, boolean enable,
	float countdown, float min, float max, boolean off_label, int off_labelRes, CountdownCallback callback)
	{
		if (fragmentManager == null) return;

		CountdownSettingsDialog dialog = new CountdownSettingsDialog();

		Bundle args = new Bundle();
		args.putString("title", dialogTitle);
		args.putBoolean("editMode", enable);
		args.putFloat("valueMin", min);
		args.putFloat("valueMax", max);
		// This variant always uses a 0.1 step, so its value is fractional; showCountdown leaves
		// the default step of 1.
		args.putFloat("valueStepSize", 0.1F);
		args.putBoolean("showOffLabel", off_label);
		args.putInt("offLabelResId", off_labelRes);
		args.putFloat("defaultCountdown", countdown);
		dialog.setArguments(args);

		dialog.callback = callback;

		dialog.showNow(fragmentManager, "DialogFragmentCountdownSettings");
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Parse arguments
		Bundle args = getArguments();
		if (args != null)
		{
			title = args.getString("title", "");

			editMode = args.getBoolean("editMode", false);
			defaultCountdown = args.getFloat("defaultCountdown", 0);

			valueMin = args.getFloat("valueMin", 0);
			valueMax = args.getFloat("valueMax", 5);
			stepSize = args.getFloat("valueStepSize", 1);
			showOffLabel = args.getBoolean("showOffLabel", true);
			offLabelResId = args.getInt("offLabelResId", -1);
		}

		// A step of 0.1 gives true and 1.0 gives false; this picks between a decimal label and a
		// plural whole-second label.
		stepIsFractional = stepSize != (int)stepSize;

		LayoutInflater inflater = getActivity().getLayoutInflater();
		dialogView = inflater.inflate(R.layout.dlg_main_slider, null, false);

		valueText = dialogView.findViewById(R.id.countdown_value);

		// Hide unused description label
		dialogView.findViewById(R.id.countdown_title).setVisibility(View.GONE);

		if (TextUtils.isEmpty(title)) setTitleResId(R.string.lec_countdown);
		else setTitle(title);

		customView = dialogView;

		// Edit mode has a single close button. Otherwise the dialog offers cancel plus an enable
		// button.
		if (editMode) setPositiveButton(R.string.lec_nv_button_close, new CountdownDialogListener(this));
		else setPositiveButton(android.R.string.cancel, new CountdownDialogListener(this));

		if (!editMode) setNegativeButton(R.string.lec_nv_button_enable, new CountdownDialogListener(this), true);

		Slider slider = dialogView.findViewById(R.id.slider_view);

		// Snap the default value to the slider step
		float countdown = defaultCountdown;
		float step = stepSize;
		Context appContext = ButtonMasterUtils.appContext;
		// Rounds to the nearest step: 2.37 with step 0.1 becomes round(23.7) * 0.1, about 2.4. A
		// zero step leaves the value as is rather than dividing by zero.
		if (step != 0) countdown = Math.round(countdown / step) * step;
		defaultCountdown = countdown;

		float min = valueMin;
		float max = valueMax;
		// The bounds are ordered before clamping, so min 5 and max 0 still clamp into 0..5.
		float value = Math.min(Math.max(countdown, Math.min(min, max)), Math.max(min, max));
		CommonUtils.setupSlider(slider, min, max, value);
		// The snapped and clamped value is what onDestroyView reports if the slider never moves.
		defaultCountdown = value;

		slider.setStepSize(stepSize);

		slider.addOnChangeListener(sliderListener);

		slider.setLabelFormatter(new CountdownDialogListener(this));

		// At or below valueMin the text shows an "off" label instead of a number, and the return
		// skips the numeric label.
		if (showOffLabel && value <= valueMin)
		{
			// Only a positive id counts as set; the default -1 falls back to the generic off text.
			if (offLabelResId > 0) valueText.setText(offLabelResId);
			else valueText.setText(R.string.lec_feature_off);

			return;
		}

		if (stepIsFractional)
		{
			valueText.setText(getString(R.string.lec_second, ButtonMasterUtils.formatLocalized(ButtonMasterUtils.appContext, "%.1f", value)));
		}
		else
		{
			Resources res = getResources();
			// The cast truncates, which is exact here because an integer step keeps the value
			// whole.
			int seconds = (int)value;
			String labelText = res.getQuantityString(R.plurals.duration_seconds, seconds, seconds);
			valueText.setText(labelText);
		}
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		// Only edit mode reports on close. The callback is cleared so a later destroy cannot
		// report again.
		if (editMode && callback != null)
		{
			callback.onCountdownChanged(defaultCountdown);
			callback = null;
		}
	}
}
