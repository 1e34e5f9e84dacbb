/*
 * The constructor looks up each child view once by id, so the adapter can bind a cell without
 * searching again; clickTarget is the whole cell. The three drag methods give the draggable-list
 * library a state object owned by this holder, which the library writes through setDragStateFlags
 * and reads back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.obvania.buttonmasterpaid.R;

/** One cell of the rotating-icons list (grid_item_draggable_icon_list); it can be dragged. */
public final class IconViewHolder extends ItemViewHolder implements DraggableItemViewHolder {
    public final View clickTarget;
    public final View titleBackground;
    public final TextView positionText;
    public final ImageView iconView;
    public final ImageView overlayView;
    public final View placeholder;
    public final View trailingView;
    /**
     * One state object per holder, kept for the holder's whole life, so its flags persist when the
     * holder is bound to another item.
     */
    private final DraggableItemState dragState = new DraggableItemState();

    public IconViewHolder(View itemView) {
        super(itemView);
        clickTarget = itemView;
        // findViewById returns null for an id the layout lacks, so each of these fields depends on
        // grid_item_draggable_icon_list keeping its ids.
        titleBackground = itemView.findViewById(R.id.background);
        positionText = itemView.findViewById(R.id.text1);
        iconView = itemView.findViewById(R.id.icon);
        overlayView = itemView.findViewById(R.id.image);
        placeholder = itemView.findViewById(R.id.empty_group);
        trailingView = itemView.findViewById(R.id.more_icon);
    }

    @Override
    public void setDragStateFlags(int flags) {
        dragState.setFlags(flags);
    }

    @Override
    public int getDragStateFlags() {
        return dragState.getFlags();
    }

    @Override
    public DraggableItemState getDragState() {
        return dragState;
    }
}
