/*
 * Adapts the drag-and-drop library's DraggableItemAdapter to four simpler methods. The default
 * methods forward the start check, drag range, moves and finish to isDraggable, getSelectionRange,
 * moveItem and onDragFinished. Along the way they drop the touch coordinates, the position for the
 * range and the finish result. A drop is accepted at any position.
 */
package unnamed;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

/** An adapter whose rows can be reordered by dragging, under the drag-and-drop manager. */
public interface DragCallbackListener extends DraggableItemAdapter<ItemViewHolder> {
    boolean isDraggable(ItemViewHolder viewHolder, int position);

    /**
     * Its result is returned where the library expects an ItemDraggableRange, so IndexRange must
     * be a kind of ItemDraggableRange.
     */
    IndexRange getSelectionRange(ItemViewHolder viewHolder);

    void moveItem(int from, int to);

    void onDragFinished(int from, int to);

    @Override
    default boolean onCheckCanStartDrag(ItemViewHolder holder, int position, int x, int y) {
        return isDraggable(holder, position);
    }

    @Override
    default ItemDraggableRange onGetItemDraggableRange(ItemViewHolder holder, int position) {
        return getSelectionRange(holder);
    }

    @Override
    default void onMoveItem(int from, int to) {
        // Called during a drag each time the row moves to a new position; implementations reorder
        // their data here.
        moveItem(from, to);
    }

    @Override
    default boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    default void onItemDragStarted(int position) {
    }

    @Override
    default void onItemDragFinished(int from, int to, boolean result) {
        // result is dropped, so onDragFinished gets the same call whether the drop was kept or
        // cancelled.
        onDragFinished(from, to);
    }
}
