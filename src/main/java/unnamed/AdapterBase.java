package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The app's RecyclerView adapter: refresh() rebinds every row. */
public abstract class AdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void refresh() {
        notifyDataSetChanged();
    }
}
