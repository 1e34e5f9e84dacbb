/*
 * Shows a dialog that sets how many seconds pass before the floating button idles and how
 * translucent it then becomes, next to a preview of its icon at that alpha. openIdleDialog passes
 * the time, alpha, icon and a false edit flag through the arguments bundle, and sets the callback
 * after show. onCreate reads these back, binds the views into a ViewBindingHolder, attaches the
 * slider listeners and loads the preview. In edit mode, onDestroy hands the current alpha and time
 * to the callback once.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.slider.Slider;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.Locale;

public class IdleModeDialog extends AlertDialogFragment {
    /**
     * Defaults used when the arguments lack a value: 5 000 ms of idle time and an alpha of 25
     * percent.
     */
    public long idleTimeMs = 5_000L;
    public int alpha = 25;
    public ButtonIcon iconInfo;
    public SettingsCallback listener;
    public ViewBindingHolder views;
    /**
     * When true, only a close button is shown and onDestroy reports the values; openIdleDialog
     * always sets it false.
     */
    public boolean editMode;

    public static final int ZERO = 0;
    /**
     * The two listeners differ only in the int they are built with: 1 for the alpha slider and 0
     * for the time slider.
     */
    public final SliderChangeListener alphaSliderListener = new SliderChangeListener(this, 1);
    public final SliderChangeListener timeSliderListener = new SliderChangeListener(this, ZERO);

    /**
     * pressedMs and delta become the dialog's initial idle time and alpha. A null manager shows
     * nothing.
     */
    public static void openIdleDialog(androidx.fragment.app.FragmentManager fm, long pressedMs, int delta, SettingsCallback listener, ButtonIcon info) {
        if (fm == null)
            return;
        final var dialog = new IdleModeDialog();
        final var data = new Bundle();
        data.putLong("time", pressedMs);
        data.putInt("alpha", delta);
        data.putParcelable("iconInfo", info);
        data.putBoolean("editMode", false);
        dialog.setArguments(data);
        dialog.show(fm, "idle mode settings dlg");
        // show commits the fragment transaction asynchronously, so the listener is in place before
        // this instance's onCreate or onDestroy run.
        dialog.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final var arguments = getArguments();
        // Without arguments the dialog dismisses itself and skips building its view.
        if (arguments == null) {
            dismiss();
            return;
        }
        alpha = arguments.getInt("alpha", 25);
        idleTimeMs = arguments.getLong("time", 5_000L);
        iconInfo = arguments.getParcelable("iconInfo");
        editMode = arguments.getBoolean("editMode");
        // The layout is inflated without a parent, and its root is cast to ScrollView below.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.dlg_main_floating_ball_idle_mode, null, false);
        // Required children are looked up in turn; the first missing one is reported.
        boolean bound = false;
        int missingId;
        // missingId is set before each lookup, so breaking out of the block leaves it holding the
        // id that was not found.
        lookup:
        {
            missingId = R.id.idle_alpha_seek_bar;
            final var alphaSlider = (Slider) ViewFinder.findView(root, R.id.idle_alpha_seek_bar);
            if (alphaSlider == null)
                break lookup;
            missingId = R.id.idle_alpha_title;
            // The title views are only checked for presence and are not kept in the holder.
            if ((TextView) ViewFinder.findView(root, R.id.idle_alpha_title) == null)
                break lookup;
            missingId = R.id.idle_alpha_value;
            final var alphaValue = (TextView) ViewFinder.findView(root, R.id.idle_alpha_value);
            if (alphaValue == null)
                break lookup;
            missingId = R.id.idle_time_seek_bar;
            final var timeSlider = (Slider) ViewFinder.findView(root, R.id.idle_time_seek_bar);
            if (timeSlider == null)
                break lookup;
            missingId = R.id.idle_time_title;
            if ((TextView) ViewFinder.findView(root, R.id.idle_time_title) == null)
                break lookup;
            missingId = R.id.idle_time_value;
            final var timeValue = (TextView) ViewFinder.findView(root, R.id.idle_time_value);
            if (timeValue == null)
                break lookup;
            missingId = R.id.preview_floating_button;
            final var preview = (ImageView) ViewFinder.findView(root, R.id.preview_floating_button);
            if (preview == null)
                break lookup;
            final var scroll = (ScrollView) root;
            final var holder = new ViewBindingHolder();
            holder.alphaSlider = alphaSlider;
            holder.alphaValue = alphaValue;
            holder.timeSlider = timeSlider;
            holder.timeValue = timeValue;
            holder.preview = preview;
            views = holder;
            customView = scroll;
            bound = true;
        }
        if (!bound) {
            // The message gives the resource name of the missing id, and onCreate stops before any
            // view is configured.
            ExceptionHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return;
        }
        final var holder = views;

        setTitleResId(R.string.lec_button_idle_translucent);
        // Edit mode gets a close button only. Otherwise the dialog gets a cancel button plus an
        // enable button.
        if (editMode)
            setPositiveButton(R.string.lec_nv_button_close, new DialogActionListener(this));
        else
            setPositiveButton(android.R.string.cancel, new DialogActionListener(this));
        if (editMode == false)
            setNegativeButton(R.string.lec_nv_button_enable, new DialogActionListener(this), true);

        // Integer division truncates to whole seconds, so 5 500 ms shows as 5 seconds, and that
        // count also picks the plural form.
        final int seconds = (int) (idleTimeMs / 1000L);
        ((TextView)holder.timeValue).setText(getResources().getQuantityString(R.plurals.duration_seconds, seconds, seconds));
        Locale.getDefault();
        ((TextView)holder.alphaValue).setText(alpha + "%");
        // The time slider's bounds are 1 and 30 seconds, and its start value is the stored seconds
        // passed through MathUtils.clamp with those bounds.
        CommonUtils.setupSlider((Slider) holder.timeSlider, 1.0F, 30.0F, MathUtils.clamp((int) (idleTimeMs / 1000L), Math.min(1.0F, 30.0F), Math.max(1.0F, 30.0F)));
        ((Slider) holder.timeSlider).addOnChangeListener(timeSliderListener);
        ((Slider) holder.timeSlider).setLabelFormatter(new DialogActionListener(this));
        // The alpha slider works the same way, with bounds of 0 and 100 percent.
        CommonUtils.setupSlider((Slider) holder.alphaSlider, 0.0F, 100.0F, MathUtils.clamp(alpha, Math.min(0.0F, 100.0F), Math.max(0.0F, 100.0F)));
        ((Slider) holder.alphaSlider).addOnChangeListener(alphaSliderListener);
        ((Slider) holder.alphaSlider).setLabelFormatter(new LabelFormatters(12));

        // Without an attached activity the preview is left as inflated.
        final var context = getActivity();
        if (context == null)
            return;
        // sourceType chooses the preview. Types 3, 4 and 102 load a custom image file, 105 loads a
        // custom GIF, 10 builds a looping animation, 13 picks a clock preview from argLong,
        // several types use fixed drawables, and any other type uses iconResId. After the switch,
        // the icon's own alpha is scaled by the percentage, so 200 at 25 percent gives 50.
        switch (iconInfo.sourceType) {
            // If the file cannot be loaded, Glide shows ic_unknown_icon_48 instead.
            case 3, 4, 102 -> Glide.with((ImageView) holder.preview).load(new File(ButtonMasterUtils.getCustomIconPath(context, iconInfo.key))).error(R.drawable.ic_unknown_icon_48).into((ImageView) holder.preview);
            case 105 -> Glide.with((ImageView) holder.preview).asGif().load(new File(ButtonMasterUtils.getCustomGifIconPath(context, iconInfo.key))).error(R.drawable.ic_unknown_icon_48).into((ImageView) holder.preview);
            case 10 -> {
                final var background = CrashlyticsComponent.buildAnimation(context, iconInfo);
                // A null animation falls back to the static iconResId. Otherwise the animation is
                // set to loop and started.
                if (background != null) {
                    background.setOneShot(false);
                    ((ImageView) holder.preview).setImageDrawable(background);
                    background.start();
                } else
                    ((ImageView) holder.preview).setImageResource(iconInfo.iconResId);
            }
            case 12 -> ((ImageView) holder.preview).setImageResource(R.drawable.button_icon_battery_status);
            case 14 -> ((ImageView) holder.preview).setImageResource(R.drawable.button_icon_battery_temperature);
            case 15 -> ((ImageView) holder.preview).setImageResource(R.drawable.button_icon_memory_usage);
            case 16 -> ((ImageView) holder.preview).setImageResource(R.drawable.button_icon_network_speed);
            case 17 -> ((ImageView) holder.preview).setImageResource(R.drawable.button_icon_cat);
            case 18 -> ((ImageView) holder.preview).setImageResource(R.drawable.button_icon_dog);
            case 13 -> {
                int res = iconInfo.iconResId;
                // argLong values 1, 2 and 5 to 9 choose a clock preview. Any other value, such as
                // 3 or 4, keeps iconResId.
                var clock = iconInfo.argLong;
                if (clock == 1)
                    res = R.drawable.ic_clock_2_preview;
                else if (clock == 2)
                    res = R.drawable.ic_clock_3_preview;
                else if (clock == 5)
                    res = R.drawable.ic_clock_5_preview;
                else if (clock == 6)
                    res = R.drawable.ic_clock_6_preview;
                else if (clock == 7)
                    res = R.drawable.ic_clock_7_preview;
                else if (clock == 8)
                    res = R.drawable.ic_clock_8_preview;
                else if (clock == 9)
                    res = R.drawable.ic_clock_9_preview;
                ((ImageView) holder.preview).setImageResource(res);
            }
            default -> ((ImageView) holder.preview).setImageResource(iconInfo.iconResId);
        }
        ((ImageView) holder.preview).setImageAlpha((int) (iconInfo.alpha * ((float) alpha / 100)));
        final int iconSize = getResources().getDimensionPixelSize(R.dimen.launcher_icon_size);
        ((ImageView) holder.preview).setPadding(0, 0, 0, 0);
        // The preview is twice the launcher icon size, so a 48 px icon gives a 96 px square, and
        // the padding cleared above lets the drawable fill it.
        final int size = (int) (iconSize * 200 / 100f);
        final var layout = ((ImageView) holder.preview).getLayoutParams();
        layout.width = size;
        layout.height = size;
        ((ImageView) holder.preview).setLayoutParams(layout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only edit mode reports on destroy, and the listener is cleared after the call, so it
        // fires at most once per instance.
        if (editMode) {
            final var temp = listener;
            if (temp != null) {
                temp.enableIdle(alpha, idleTimeMs);
                listener = null;
            }
        }
    }
}
