package unnamed;

import android.view.View;

/**
 * Utility class used to anchor the view when state changes.
 */
public final class AnchorInfo {

    /**
     * Supplies the padded edges, sizes and lastTotalSpace that every coordinate below is measured
     * against.
     */
    public OrientationHelper helper;

    public boolean layoutFromEnd;

    public int position;

    public int coordinate;

    public boolean valid;

    public AnchorInfo() {
        // Starts reset: position -1, coordinate Integer.MIN_VALUE, not valid.
        reset();
    }

    public final void assignCoordinate() {
        // Uses the padded edge on the side the layout fills from, without looking at any child.
        coordinate = layoutFromEnd ? helper.getEndAfterPadding() : helper.getStartAfterPadding();
    }

    public final void assignFromChild(View child, int position) {
        // Growth in total space since the last layout, or 0 when lastTotalSpace is
        // Integer.MIN_VALUE; e.g. 1000 now and 900 before gives 100.
        int previousSpace = helper.lastTotalSpace == Integer.MIN_VALUE ? 0 : helper.getTotalSpace() - helper.lastTotalSpace;
        // When space did not shrink, the child's own edge is used, shifted by the growth when
        // anchored to the end.
        if (previousSpace >= 0) {
            if (layoutFromEnd) {
                final int childEnd = helper.getDecoratedEnd(child);
                coordinate = (helper.lastTotalSpace != Integer.MIN_VALUE ? helper.getTotalSpace() - helper.lastTotalSpace : 0) + childEnd;
            } else {
                coordinate = helper.getDecoratedStart(child);
            }
            this.position = position;
            return;
        }
        this.position = position;
        if (layoutFromEnd) {
            // With end 1000, previousSpace -100 and child end 800 this is 300, so the coordinate
            // becomes 700.
            final int spaceOnBottom = (helper.getEndAfterPadding() - previousSpace - helper.getDecoratedEnd(child));
            coordinate = helper.getEndAfterPadding() - spaceOnBottom;
            // don't fix if it is anchored
            if (spaceOnBottom > 0) {
                final int childSize = helper.getDecoratedMeasurement(child);
                final int estimatedChildStart = coordinate - childSize;
                final int previousLayoutStart = helper.getStartAfterPadding();

                final int previousStartMargin = helper.getDecoratedStart(child) - previousLayoutStart;
                // Pulled back only when the child started before the padded start.
                final int layoutStart = previousLayoutStart + Math
                        .min(previousStartMargin, 0);
                final int startReference = estimatedChildStart - layoutStart;
                if (startReference < 0) {
                    // offset to make top visible but not extend parent start
                    coordinate += Math.min(spaceOnBottom, -startReference);
                }
            }
        } else {
            final int childStart = helper.getDecoratedStart(child);
            final int startMargin = childStart - helper.getStartAfterPadding();
            coordinate = childStart;
            // estimate the child coordinate assuming it will be anchored to the end after
            // the layout pass. If we guessed it right, its start margin should be equal
            // to previous layout's end margin.
            if (startMargin > 0) {
                final int estimatedChildEnd = coordinate + helper.getDecoratedMeasurement(child);
                final int distanceToBottom = helper.getEndAfterPadding() - previousSpace - helper.getDecoratedEnd(child);
                final int estimatedEndMargin = helper.getEndAfterPadding() - Math.min(0, distanceToBottom);
                final int endReference = estimatedEndMargin - estimatedChildEnd;
                if (endReference < 0) {
                    // subtract offset to bring child's start view as long as its end reaches
                    // the end margin
                    coordinate -= Math.min(startMargin, -endReference);
                }
            }
        }
    }

    public final void reset() {
        position = -1;
        coordinate = Integer.MIN_VALUE;
        layoutFromEnd = false;
        valid = false;
    }

    @Override
    public final String toString() {
        return "AnchorInfo{"
                + "mPosition=" + position
                + ", mCoordinate=" + coordinate
                + ", mLayoutFromEnd=" + layoutFromEnd
                + ", mValid=" + valid
                + '}';
    }

    // Compile-only shape: recyclerview's OrientationHelper, whose constructor and last total space are private; no
    // layout manager of this commit creates this anchor, so nothing constructs it.
    public abstract static class OrientationHelper {
        public int lastTotalSpace;

        public int getStartAfterPadding() {
            throw new UnsupportedOperationException();
        }

        public int getEndAfterPadding() {
            throw new UnsupportedOperationException();
        }

        public int getTotalSpace() {
            throw new UnsupportedOperationException();
        }

        public int getDecoratedStart(View child) {
            throw new UnsupportedOperationException();
        }

        public int getDecoratedEnd(View child) {
            throw new UnsupportedOperationException();
        }

        public int getDecoratedMeasurement(View child) {
            throw new UnsupportedOperationException();
        }
    }
}
