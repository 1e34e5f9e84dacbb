/*
 * onCreate builds the dialog body from the two arguments that show() packs into the Bundle. The
 * callback is kept in a plain field instead, so it is null on any instance that show() did not
 * create. In that case Close does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmasterpaid.R;

import java.util.function.IntConsumer;

/**
 * A 0 to 100 % slider for the shake and swipe sensitivity rows of the per-button settings; Close
 * hands the value to onChanged.
 */
public final class SensitivityDialog extends AlertDialogFragment {
    public IntConsumer onChanged;

    public static void show(FragmentManager fragmentManager, int titleResId, int value, IntConsumer onChanged) {
        SensitivityDialog dialog = new SensitivityDialog();
        Bundle args = new Bundle();
        args.putInt("title", titleResId);
        args.putInt("value", value);
        dialog.setArguments(args);
        dialog.onChanged = onChanged;
        dialog.show(fragmentManager, "sensitivity dlg");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dlg_main_slider, null, false);
        view.findViewById(R.id.countdown_title).setVisibility(View.GONE);
        TextView valueText = view.findViewById(R.id.countdown_value);
        Slider slider = view.findViewById(R.id.slider_view);
        // The stored value is clamped to the slider's 0 to 100 range before it is set. For
        // example, 130 becomes 100 and -5 becomes 0.
        CommonUtils.setupSlider(slider, 0F, 100F, Math.max(0, Math.min(100, args.getInt("value"))));
        // A step of 1 keeps the value on whole percents, so the (int) casts below lose nothing.
        slider.setStepSize(1F);
        valueText.setText((int) slider.getValue() + "%");
        // The label follows each drag. The value is handed on only when Close is pressed.
        slider.addOnChangeListener((s, v, fromUser) -> valueText.setText((int) v + "%"));
        customView = view;
        setTitleResId(args.getInt("title"));
        setPositiveButton(R.string.lec_nv_button_close, () -> {
            if (onChanged != null) {
                onChanged.accept((int) slider.getValue());
            }
        });
    }
}
