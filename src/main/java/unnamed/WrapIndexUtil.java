/*
 * Converts an offset into a position relative to the span from start to end, with fromEnd choosing
 * the rule. For example, with start 5 and end 10 and fromEnd false, offset 7 gives 2 and offset 3
 * gives 3.
 */
package unnamed;

public abstract class WrapIndexUtil {
    public static androidx.compose.ui.graphics.vector.ImageVector sharedHelper = null;

    public static final int computeWrappedOffset(int offset, int start, int end, boolean fromEnd) {
        // An empty or reversed span returns 0 when fromEnd is set, and end - start otherwise.
        if (start >= end) {
            return fromEnd ? 0 : end - start;
        }
        if (!fromEnd ? start <= offset : end - start > offset) {
            return fromEnd ? offset : offset - start;
        }
        if (fromEnd ? start > offset : end - start <= offset) {
            return fromEnd ? end - start : 0;
        }
        return fromEnd ? offset - start : offset;
    }
}
