package unnamed;

/** The "online support" button of an AlertDialogFragment: its negative button. */
public interface ContactSupportListener extends NegativeButtonListener {
}
