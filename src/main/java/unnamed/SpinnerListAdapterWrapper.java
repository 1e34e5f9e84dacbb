package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Serves as both a ListAdapter and a SpinnerAdapter by delegating to two adapters that callers
 * set. Items, counts, ids, views and observers come from spinnerAdapter, and enabled state comes
 * from listAdapter. Each null delegate falls back to a default: 0 items, null views and items, id
 * -1, and everything enabled.
 */
public final class SpinnerListAdapterWrapper implements ListAdapter, SpinnerAdapter {
    public ListAdapter listAdapter;
    public SpinnerAdapter spinnerAdapter;

    @Override // android.widget.ListAdapter
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter2 = listAdapter;
        if (listAdapter2 != null) {
            return listAdapter2.areAllItemsEnabled();
        }
        // With no list adapter, every item counts as enabled.
        return true;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        SpinnerAdapter spinnerAdapter2 = spinnerAdapter;
        if (spinnerAdapter2 == null) {
            // A null spinner adapter gives 0, so isEmpty is true.
            return 0;
        }
        return spinnerAdapter2.getCount();
    }

    @Override // android.widget.SpinnerAdapter
    public final View getDropDownView(int index, View view, ViewGroup parent) {
        SpinnerAdapter spinnerAdapter2 = spinnerAdapter;
        if (spinnerAdapter2 == null) {
            return null;
        }
        // Drop-down views are the only views served. getView uses this method as well.
        return spinnerAdapter2.getDropDownView(index, view, parent);
    }

    @Override // android.widget.Adapter
    public final Object getItem(int index) {
        SpinnerAdapter spinnerAdapter2 = spinnerAdapter;
        if (spinnerAdapter2 == null) {
            return null;
        }
        return spinnerAdapter2.getItem(index);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int index) {
        SpinnerAdapter spinnerAdapter2 = spinnerAdapter;
        if (spinnerAdapter2 == null) {
            // The id -1 is returned when there is no adapter to ask.
            return -1L;
        }
        return spinnerAdapter2.getItemId(index);
    }

    @Override // android.widget.Adapter
    public final int getItemViewType(int index) {
        // A single view type matches getViewTypeCount returning 1. Convert views are recycled
        // across all positions.
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int index, View view, ViewGroup parent) {
        // Both the list and the drop-down show the spinner adapter's drop-down view for each
        // position.
        return getDropDownView(index, view, parent);
    }

    @Override // android.widget.Adapter
    public final int getViewTypeCount() {
        return 1;
    }

    @Override // android.widget.Adapter
    public final boolean hasStableIds() {
        SpinnerAdapter spinnerAdapter2 = spinnerAdapter;
        // With no spinner adapter, ids are reported as not stable.
        return spinnerAdapter2 != null && spinnerAdapter2.hasStableIds();
    }

    @Override // android.widget.Adapter
    public final boolean isEmpty() {
        return getCount() == 0;
    }

    @Override // android.widget.ListAdapter
    public final boolean isEnabled(int position) {
        ListAdapter listAdapter2 = listAdapter;
        if (listAdapter2 != null) {
            // Enabled state comes from the list adapter even though the items come from the
            // spinner adapter.
            return listAdapter2.isEnabled(position);
        }
        return true;
    }

    @Override // android.widget.Adapter
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        SpinnerAdapter spinnerAdapter2 = spinnerAdapter;
        if (spinnerAdapter2 != null) {
            // Observers are registered on the spinner adapter, so its data changes reach the
            // views. With no adapter, the call does nothing.
            spinnerAdapter2.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override // android.widget.Adapter
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        SpinnerAdapter spinnerAdapter2 = spinnerAdapter;
        if (spinnerAdapter2 != null) {
            spinnerAdapter2.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
