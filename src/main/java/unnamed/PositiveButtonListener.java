package unnamed;

/** Told when a dialog's positive button is pressed. */
public interface PositiveButtonListener {
    void onPositiveButtonClick();
}
