package unnamed;

/**
 * A click on a row of an AlertDialogFragment's list: a multiple-choice row toggles, the listener
 * gets the row's value (or its position), and the dialog closes when the list says so.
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
            int[] values = dialog.itemValues;
            dialog.itemSelectionListener.onItemSelected(values != null && position < values.length ? values[position] : position);
        }
        if (dialog.itemsDismissOnClick) {
            dialog.dismissDialog();
        }
    }
}
