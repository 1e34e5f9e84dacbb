package unnamed;

import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

/**
 * The screen recorder settings' choices, stored where the recorder reads them: 0 the countdown
 * (seconds, kept in ms), 1 the record button mode, 2 the audio source.
 */
public final class RecorderCallback implements CountdownCallback, ItemSelectionListener {
    public final ActivityScreenRecorderSettings activity;
    public final int kind;

    public RecorderCallback(ActivityScreenRecorderSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCountdownChanged(float seconds) {
        ScreenStateHolder.instance().putInt(Math.round(seconds * 1000), "Countdown");
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(int which) {
        ScreenStateHolder.instance().putInt(which, kind == 1 ? "RecordButtonMode" : "AudioSource");
        activity.adapter.notifyDataSetChanged();
    }
}
