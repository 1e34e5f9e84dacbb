/*
 * Holds the views of one app row for a RecyclerView adapter that supports dragging. All views are
 * looked up once in the constructor; the delete and edit buttons are found only when
 * showGroupItems is true and are null otherwise, so callers must check them. The drag library sets
 * and reads this row's state flags through the three overrides, all of which delegate to one
 * DraggableItemState.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.obvania.buttonmasterpaid.R;

public final class AppViewHolder extends ItemViewHolder implements DraggableItemViewHolder {
    public final RelativeLayout container;
    public final ImageView icon;
    public final ImageView enableMarker;
    public final TextView label;
    public final View badge;
    public final ImageView deleteButton;
    public final ImageView editButton;
    /** Set by the drag-and-drop manager while this row is dragged. */
    public final DraggableItemState dragState = new DraggableItemState();

    public AppViewHolder(View view, boolean showGroupItems) {
        super(view);
        this.container = (RelativeLayout) view.findViewById(R.id.container);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.enableMarker = (ImageView) view.findViewById(R.id.icon_enable_marker);
        // The label uses the framework's text1 id, so the row layout has to define its text view
        // under that id.
        this.label = (TextView) view.findViewById(android.R.id.text1);
        this.badge = view.findViewById(R.id.badge);
        // Without group items the layout is not searched for the two buttons.
        if (showGroupItems) {
            this.deleteButton = (ImageView) view.findViewById(R.id.delete);
            this.editButton = (ImageView) view.findViewById(R.id.edit);
        } else {
            this.deleteButton = null;
            this.editButton = null;
        }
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
