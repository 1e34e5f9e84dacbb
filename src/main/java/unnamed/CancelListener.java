package unnamed;

/** Told when a dialog is cancelled (back, or a touch outside). */
public interface CancelListener {
    void onCancel();
}
