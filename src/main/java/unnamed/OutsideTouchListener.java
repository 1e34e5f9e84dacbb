/*
 * Checks each touch against the content view's rectangle, shifted by the left and top of the rect
 * given at construction. Touches inside return false. Touches outside are copied, possibly
 * adjusted, and passed to owner.onTouchEvent, whose result is returned.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touch events that fall outside the content bounds to the host view.
 */
public final class OutsideTouchListener implements View.OnTouchListener {
    public final android.view.View owner;
    public final int offsetX;
    public final int offsetY;
    public final int touchSlop;

    public OutsideTouchListener(android.view.View owner, Rect offsetRect) {
        this.owner = owner;
        this.offsetX = offsetRect.left;
        this.offsetY = offsetRect.top;
        // touchSlop is read once at construction from the owner's context and reused for every
        // event.
        this.touchSlop = ViewConfiguration.get(owner.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final View viewRoot = v.findViewById(android.R.id.content);
        // Each bound adds the stored offset to the content view's own left or top, so a rect at
        // (10, 20) shifts the area right by 10 and down by 20.
        final int bottom = offsetY + (viewRoot.getTop() + viewRoot.getHeight());
        final int leftBound = viewRoot.getLeft() + offsetX;
        final int rightBound = leftBound + viewRoot.getWidth();
        final int topBound = offsetY + viewRoot.getTop();
        final RectF mActualWindowBound = new RectF(leftBound, topBound, rightBound, bottom);
        if (!mActualWindowBound.contains(event.getX(), event.getY())) {
            final MotionEvent modifiedEvent = MotionEvent.obtain(event);
            // An outside ACTION_UP is relabelled ACTION_OUTSIDE on the copy only; the original
            // event is left as it was.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                modifiedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Below API 28 this step overrides any earlier relabel: the copy becomes ACTION_DOWN
            // at (-touchSlop - 1, -touchSlop - 1), one pixel past the scaled window touch slop
            // above and left of the origin.
            if (Build.VERSION.SDK_INT < 28) {
                modifiedEvent.setAction(MotionEvent.ACTION_DOWN);
                modifiedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            // performClick runs on v before the copy is forwarded.
            v.performClick();
            return owner.onTouchEvent(modifiedEvent);
        }
        return false;
    }
}
