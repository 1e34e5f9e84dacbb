/*
 * Draws each row of a dialog's choice list as a CheckedTextView. The adapter picks the row layout,
 * builds the row text, and sets the row's checked state and click listener. In multiple choice the
 * checks come from checkedItems; in single choice they come from the click handler's fragment. A
 * click goes to the click handler, then every row is redrawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * The rows of an AlertDialogFragment's list: single choice (the selected index is checked) or,
 * with checked items, multiple choice; a description goes on a second line.
 */
public final class ChoiceListAdapter extends BaseAdapter {
    public final Context context;
    public final CharSequence[] items;
    public final CharSequence[] descriptions;
    public final int[] values;
    /**
     * When non-null, the list is multiple choice. It may be shorter than items; rows past its end
     * show unchecked.
     */
    public final boolean[] checkedItems;
    public final int selectedIndex;
    public final ItemClickHandler clickHandler;
    public final boolean dismissOnClick;

    public ChoiceListAdapter(Context context, CharSequence[] items, CharSequence[] descriptions, int[] values,
                             boolean[] checkedItems, int selectedIndex, ItemClickHandler clickHandler, boolean dismissOnClick) {
        this.context = context;
        this.items = items;
        this.descriptions = descriptions;
        this.values = values;
        this.checkedItems = checkedItems;
        this.selectedIndex = selectedIndex;
        this.clickHandler = clickHandler;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public int getCount() {
        // items must be non-null, while descriptions and checkedItems may be null or shorter.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // checkedItems is final, so every row of one adapter uses the same layout, and a recycled
        // convertView always has the layout this row needs.
        int layout = checkedItems != null ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice;
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        CharSequence text = items[position];
        // A description is added only when one exists for this position. For example, items[2]
        // "Red" and descriptions[2] "Warm" give "Red\nWarm", while a null or missing entry leaves
        // "Red".
        if (descriptions != null && position < descriptions.length && descriptions[position] != null) {
            text = text + "\n" + descriptions[position];
        }
        row.setText(text);
        // Single choice reads the fragment's selectedIndex at each bind, not this adapter's
        // selectedIndex field.
        row.setChecked(checkedItems != null ? position < checkedItems.length && checkedItems[position]
                : position == clickHandler.fragment.selectedIndex);
        // The listener is set again on each bind, so a recycled row always reports its current
        // position.
        row.setOnClickListener(view -> {
            clickHandler.onItemClicked(position);
            // Redraws all rows so their checks match the state after the click.
            notifyDataSetChanged();
        });
        return row;
    }
}
