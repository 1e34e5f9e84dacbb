package unnamed;

/** Told which row of a dialog's list was picked, under the name onItemChanged. */
public interface ItemChangeListener extends ItemSelectionListener {
    void onItemChanged(int itemId);

    @Override
    default void onItemSelected(int which) {
        onItemChanged(which);
    }
}
