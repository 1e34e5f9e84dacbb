package unnamed;

import android.view.View;

/** A ColorListAdapter row: its views in a ViewHolderBinding (root, checkbox, end group, icon, title, subtitle). */
public final class ColorViewHolder extends ItemViewHolder {
    public final ViewHolderBinding binding;

    public ColorViewHolder(ViewHolderBinding binding) {
        super((View) binding.context);
        this.binding = binding;
    }
}
