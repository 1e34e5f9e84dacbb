package unnamed;

/**
 * The vibration dialog's buttons (0 Close, 1 Cancel, 2 Enable): each only closes the dialog, which
 * dismisses itself on a click; in edit mode the values are posted when it is destroyed.
 */
public final class ButtonListener implements PositiveButtonListener, NegativeButtonListener {
    public final VibrateSettingsDialog dialog;
    public final int kind;

    public ButtonListener(VibrateSettingsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onPositiveButtonClick() {
    }

    @Override
    public void onCancel() {
    }
}
