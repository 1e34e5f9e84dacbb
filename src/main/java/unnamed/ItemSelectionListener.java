package unnamed;

/** Told which row of a dialog's list was picked. */
public interface ItemSelectionListener {
    void onItemSelected(int which);
}
