package unnamed;

import android.os.Bundle;

import com.obvania.buttonmasterpaid.R;

/**
 * The auto-move-back countdown of the position-mode row: a whole-second slider (arguments mode,
 * time in seconds and buttonId) whose value is stored in the button's settings as
 * MoveBackCountdown, in milliseconds, and sent to the running button.
 */
public final class IdleModeDialogFragment extends CountdownSettingsDialog implements CountdownCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            args.putString("title", getString(R.string.lec_button_position_auto_move_back));
            args.putBoolean("editMode", true);
            args.putFloat("defaultCountdown", args.getInt("time", 2));
            args.putFloat("valueMin", 1);
            args.putFloat("valueMax", 10);
            args.putBoolean("showOffLabel", false);
        }
        callback = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCountdownChanged(float seconds) {
        int buttonId = requireArguments().getInt("buttonId");
        AppFlags.getPrefs(requireContext(), buttonId).store.putLong("MoveBackCountdown", (long) (seconds * 1000));
        FloatingButtonUtils.sendUpdateButtonSettings(buttonId, 0);
    }
}
