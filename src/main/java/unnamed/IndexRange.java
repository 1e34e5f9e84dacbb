package unnamed;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

/** The positions, first to last inclusive, that a dragged row may move within. */
public class IndexRange extends ItemDraggableRange {
    public IndexRange(int start, int end) {
        super(start, end);
    }
}
