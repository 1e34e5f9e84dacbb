/*
 * Works on points packed into a long, with the x float bits in the high 32 bits and y in the low
 * 32. Clamping bounds a point to the rectangle the end space gives for the start space. Snapping
 * converts a point between these two optional coordinate spaces. indexOf and isInRange chain
 * clamp, snap and a lookup in the axis transform's step ranges. When either space is missing or
 * detached, snapping returns the point unchanged.
 */
package unnamed;

public final class FloatRangeMapper {
    public final AxisTransform axes;
    /**
     * Null after construction and assigned from outside; until then snapping changes nothing and
     * clamping uses FloatRect.ZERO.
     */
    public CoordinateSpace snapStart;
    public CoordinateSpace snapEnd;

    public FloatRangeMapper(AxisTransform axes, CoordinateSpace snapEnd) {
        this.axes = axes;
        this.snapStart = null;
        this.snapEnd = snapEnd;
    }

    public final int indexOf(boolean clampCoords, long point) {
        // With clampCoords false the raw point is snapped, so a point outside the bounds is still
        // looked up; isInRange, by contrast, always clamps first.
        if (clampCoords) {
            point = clamp(point);
        }
        long snapped = applySnap(point);
        return this.axes.steps.indexAt(snapped);
    }

    public final boolean isInRange(long point) {
        long snapped = applySnap(clamp(point));
        float x = Float.intBitsToFloat((int) (snapped >> 32));
        StepRange stepRange = this.axes.steps;
        int range = stepRange.rangeAt(Float.intBitsToFloat((int) (snapped & 4294967295L)));
        // The range is chosen from y, and x is then tested against that range's start and end,
        // both inclusive.
        return x >= this.axes.rangeStart(range) && x <= this.axes.rangeEnd(range);
    }

    /**
     * Both spaces must be non-null and attached, and the start space then maps the point from the
     * end space; applyOppositeSnap runs the same checks and maps the other way.
     */
    public final long applySnap(long point) {
        CoordinateSpace attached;
        if (this.snapStart != null) {
            if (!this.snapStart.isAttached()) {
                attached = null;
            } else {
                attached = this.snapStart;
            }
            CoordinateSpace startRange = attached;
            if (startRange != null) {
                CoordinateSpace endRange = this.snapEnd;
                if (endRange == null) {
                    return point;
                }
                if (!endRange.isAttached()) {
                    attached = null;
                } else {
                    attached = this.snapEnd;
                }
                CoordinateSpace attachedEnd = attached;
                if (attachedEnd != null) {
                    return startRange.mapPosition(attachedEnd, point);
                }
            }
        }
        return point;
    }

    public final long applyOppositeSnap(long point) {
        CoordinateSpace attached;
        if (this.snapStart != null) {
            if (!this.snapStart.isAttached()) {
                attached = null;
            } else {
                attached = this.snapStart;
            }
            CoordinateSpace startRange = attached;
            if (startRange != null) {
                CoordinateSpace endRange = this.snapEnd;
                if (endRange == null) {
                    return point;
                }
                if (!endRange.isAttached()) {
                    attached = null;
                } else {
                    attached = this.snapEnd;
                }
                CoordinateSpace attachedEnd = attached;
                if (attachedEnd != null) {
                    return attachedEnd.mapPosition(startRange, point);
                }
            }
        }
        return point;
    }

    public final long clamp(long point) {
        // Without an attached snap start the bounds fall back to ZERO
        FloatRect snapRect = FloatRect.ZERO;
        if (this.snapStart != null) {
            FloatRect rect;
            if (this.snapStart.isAttached()) {
                // An attached start with a null snapEnd yields a null rect, which is never copied,
                // so the ZERO bounds stay in place.
                rect = this.snapEnd != null ? this.snapEnd.boundsOf(this.snapStart, true) : null;
            } else {
                rect = FloatRect.ZERO;
            }
            if (rect != null) {
                snapRect = rect;
            }
        }
        // Each axis is clamped on its own: with left 0, right 3, top 0 and bottom 10, the point
        // (5, -2) becomes (3, 0).
        float x = Float.intBitsToFloat((int) (point >> 32));
        float clampedX;
        if (x < snapRect.left) {
            clampedX = snapRect.left;
        } else if (x > snapRect.right) {
            clampedX = snapRect.right;
        } else {
            clampedX = x;
        }
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        float clampedY;
        if (y < snapRect.top) {
            clampedY = snapRect.top;
        } else if (y > snapRect.bottom) {
            clampedY = snapRect.bottom;
        } else {
            clampedY = y;
        }
        // Masking the y bits keeps a negative y pattern from filling the x half with ones when the
        // two halves are combined.
        return ((long) Float.floatToRawIntBits(clampedX) << 32) | (Float.floatToRawIntBits(clampedY) & 4294967295L);
    }
}
