package unnamed;

/** Told when a dialog's negative button is pressed. */
public interface CancelListener2 {
    void onCancel();
}
