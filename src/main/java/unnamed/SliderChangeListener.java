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
    /** Set for the edge panel screen's sliders: type 0 opacity, 1 length, 2 thickness, 3 offset. */
    public EdgePanelHolder edgeHolder;
    public com.obvania.buttonmaster.edge.ActivityEdgePanelSettings edgeSettings;

    public SliderChangeListener(EdgePanelHolder holder, com.obvania.buttonmaster.edge.ActivityEdgePanelSettings settings, int type) {
        this(null, type);
        this.edgeHolder = holder;
        this.edgeSettings = settings;
    }

    public SliderChangeListener(com.obvania.buttonmaster.edge.ActivityEdgePanelSettings settings, EdgePanelHolder holder) {
        this(holder, settings, 3);
    }

    /** A user's move of an edge slider is stored like a tap on its step buttons. */
    private void onEdgeValueChange(float value) {
        int dp = (int) value;
        if (type == 0) com.obvania.buttonmaster.edge.ActivityEdgePanelSettings.bindOpacitySlider(edgeHolder, edgeSettings, dp);
        else if (type == 1) com.obvania.buttonmaster.edge.ActivityEdgePanelSettings.bindHeightSlider(edgeHolder, edgeSettings, dp);
        else if (type == 2) com.obvania.buttonmaster.edge.ActivityEdgePanelSettings.bindWidthSlider(edgeHolder, edgeSettings, dp);
        else {
            edgeSettings.currentOffset = dp;
            ((TextView) edgeHolder.offsetRow.valueText).setText(com.obvania.buttonmaster.edge.ActivityEdgePanelSettings.formatDp(dp));
            int rotation = edgeSettings.getDisplayRotation();
            edgeSettings.getViewModel().dispatch(new PositionEvent(edgeSettings.loaded ? (rotation == 2 ? 0 : rotation) : 0, dp));
        }
    }

    /** Set for the sound dialog's volume slider: a move by the user replays the sound at it. */
    public SoundSettingsFragment soundSettings;

    public SliderChangeListener(int type, SoundSettingsFragment soundSettings) {
        this(null, type);
        this.soundSettings = soundSettings;
    }

    public SliderChangeListener(IdleModeDialog idleModeDialog, int type) {
        this.type = type;
        this.owner = idleModeDialog;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (edgeSettings != null) {
            if (fromUser) onEdgeValueChange(value);
            return;
        }
        if (soundSettings != null) {
            if (fromUser && soundSettings.handler != null) {
                soundSettings.volume = (int) value;
                soundSettings.handler.sendEmptyMessage(3);
            }
            return;
        }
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
