/*
 * Callbacks a parent view gets while a child scrolls through nested scrolling, each carrying an
 * int type that marks which scroll the event belongs to.
 */
package unnamed;

import android.view.View;

public interface TypedNestedScrollParent {
    boolean onStartNestedScroll(View nested, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * consumed is an output array; the parent writes the x and y distances it takes before the
     * child scrolls.
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onStopNestedScroll(View target, int type);
}
