package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmasterpaid.R;

import java.util.Locale;

/**
 * Handles changes to the slider in the Idle Mode dialog.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {

    public final int type;
    public final IdleModeDialog owner;

    /**
     * Creates a new SliderChangeListener.
     *
     * @param idleModeDialog The idle mode dialog display that owns this listener.
     * @param type The type of change that is supported by this listener: 0 for the duration (idle time in seconds), otherwise the opacity.
     */
    public SliderChangeListener(IdleModeDialog idleModeDialog, int type) {
        this.type = type;
        this.owner = idleModeDialog;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        switch(this.type)  {
            case 0:
                IdleModeDialog dialog = this.owner;
                // The cast binds before the multiply, so the fraction is dropped first: 2.7
                // becomes 2000 ms.
                dialog.idleTimeMs = (long)value * 1000L;
                int duration = (int)(dialog.idleTimeMs / 1000L);
                Resources resources = dialog.getResources();
                Integer boxedDuration = duration;
                // The same count selects the plural form and fills the placeholder.
                String text = resources.getQuantityString(R.plurals.duration_seconds, duration, new Object[]{boxedDuration});

                ((TextView) dialog.views.timeValue).setText(text);
                break;
            default:
                dialog = this.owner;
                // Value is truncated to a whole percentage before display and alpha use.
                dialog.alpha = (int)value;
                Locale.getDefault();
                ((TextView) dialog.views.alphaValue).setText(dialog.alpha + "%");
                ((ImageView) dialog.views.preview).setImageAlpha((int)(dialog.alpha / 100.0F * dialog.iconInfo.alpha));
                break;
        }
    }
}
