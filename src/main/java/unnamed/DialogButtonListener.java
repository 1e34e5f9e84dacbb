package unnamed;

/** A dialog button that only closes its dialog (the dialog dismisses itself on a click). */
public final class DialogButtonListener implements NegativeButtonListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }
}
