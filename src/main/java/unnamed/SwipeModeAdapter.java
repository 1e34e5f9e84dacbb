/*
 * Builds one single-choice CheckedTextView row per entry of labels() and checks the row at
 * selectedIndex. getCount, getItem and getView all read labels(), so a subclass such as
 * StickerBorderAdapter that overrides labels() and onChosen() reuses all of the row logic for
 * another chooser.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * The single-choice rows of the swipe-mode chooser: long press, then direct. A click stores the
 * choice through the listener and closes the dialog.
 */
public class SwipeModeAdapter extends BaseAdapter {
    public final ActivityButtonSettings settings;
    public final AlertDialogFragment dialog;
    public final int selectedIndex;
    public final SwipeModeListener listener;

    public SwipeModeAdapter(ActivityButtonSettings settings, AlertDialogFragment dialog, int selectedIndex, SwipeModeListener listener) {
        this.settings = settings;
        this.dialog = dialog;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    /**
     * The index is the stored value, 0 for long press and 1 for direct, and SwipeModeListener
     * writes it as is.
     */
    public int[] labels() {
        return new int[]{R.string.lec_title_swipe_mode_long_press, R.string.lec_title_swipe_mode_direct};
    }

    public void onChosen(int index) {
        listener.onSwipeModeChosen(index);
    }

    @Override
    public int getCount() {
        return labels().length;
    }

    @Override
    public Object getItem(int position) {
        return settings.getString(labels()[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the list passes one; that view must be a CheckedTextView like
        // the inflated row.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(settings).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(labels()[position]);
        row.setChecked(position == selectedIndex);
        // A new listener on each bind captures this position, so a recycled row never reports its
        // old index. Dismissing happens first, and only when a dialog was given.
        row.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            onChosen(position);
        });
        return row;
    }
}
