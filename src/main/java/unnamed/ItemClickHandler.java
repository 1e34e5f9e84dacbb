package unnamed;

/**
 * A click on a row of an AlertDialogFragment's list: a multiple-choice row toggles, the listener
 * gets the row's position (the callers read it as an index into their options; the per-row ints
 * they pass are all -1, no value), and the dialog closes when the list says so.
 */
public final class ItemClickHandler {
    public final AlertDialogFragment fragment;
    public final int kind;

    public ItemClickHandler(AlertDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onItemClicked(int position) {
        AlertDialogFragment dialog = fragment;
        if (dialog.checkedItems != null && position < dialog.checkedItems.length) {
            dialog.checkedItems[position] = !dialog.checkedItems[position];
        } else {
            dialog.selectedIndex = position;
        }
        if (dialog.itemSelectionListener != null) {
            dialog.itemSelectionListener.onItemSelected(position);
        }
        if (dialog.itemsDismissOnClick) {
            dialog.dismissDialog();
        }
    }
}
