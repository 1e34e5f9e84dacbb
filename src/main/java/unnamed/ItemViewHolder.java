/*
 * A common RecyclerView.ViewHolder base for the app's rows, with only the item-view constructor.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's RecyclerView row holder. */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
