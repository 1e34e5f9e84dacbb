package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/** A RecyclerView adapter over a list that it diffs (AndroidX's ListAdapter) with the app's row holders. */
public abstract class RecyclerAdapterBase extends ListAdapter<Object, ItemViewHolder> {
    protected RecyclerAdapterBase(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
