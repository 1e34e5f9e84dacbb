package unnamed;

/** Told when a dialog has gone, by whichever button or outside touch. */
public interface DialogDismissListener {
    void onDismiss();
}
