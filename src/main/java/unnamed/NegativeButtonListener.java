package unnamed;

/** Told when a dialog's negative button is pressed. */
public interface NegativeButtonListener {
    void onCancel();
}
