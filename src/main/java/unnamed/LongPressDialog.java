package unnamed;

import android.os.Bundle;

import com.obvania.buttonmasterpaid.R;

/**
 * The long-press timeout of a floating button: a slider in tenths of a second, opened with the
 * timeout in milliseconds under "time"; on close the listener (or a callback set before it opens) stores the new timeout.
 */
public final class LongPressDialog extends CountdownSettingsDialog implements CountdownCallback {
    public SettingsCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            args.putString("title", getString(R.string.lec_action_long_press));
            args.putBoolean("editMode", true);
            args.putFloat("defaultCountdown", args.getLong("time", 500L) / 1000F);
            args.putFloat("valueMin", 0.1F);
            args.putFloat("valueMax", 2F);
            args.putFloat("valueStepSize", 0.1F);
            args.putBoolean("showOffLabel", false);
        }
        if (callback == null) {
            callback = this;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCountdownChanged(float seconds) {
        if (listener != null) {
            listener.setLongPressTimeout(Math.round(seconds * 1000));
        }
    }
}
