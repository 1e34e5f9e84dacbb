/*
 * Accessibility support for a nested scroll view. It reports the view as a ScrollView, says
 * whether and where it scrolls, offers scroll actions only toward directions with room left, and
 * performs them by moving one visible page through u. All three methods read the same scroll range
 * and position, so the offered actions and the performed moves agree.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        NestedScrollView scrollView = (NestedScrollView) host;
        // The class name reported is the platform ScrollView's, not this view's own class.
        event.setClassName((CharSequence) ScrollView.class.getName());
        boolean scrollable;
        // Scrollable means a positive range; a range of 0 (the content fits) reports false.
        if (scrollView.getScrollRange() > 0) {
            scrollable = true;
        } else {
            scrollable = false;
        }

        event.setScrollable(scrollable);
        event.setScrollX(scrollView.getScrollX());
        event.setScrollY(scrollView.getScrollY());
        event.setMaxScrollX(scrollView.getScrollX());
        // The maximum vertical scroll is the full scroll range, while the current position comes
        // from getScrollY.
        event.setMaxScrollY(scrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        // The wrapped platform delegate is given the raw node info first; the class name and
        // actions are added after it.
        mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
        NestedScrollView scrollView = (NestedScrollView) host;
        info.setClassName((CharSequence) "android.widget.ScrollView");
        // A disabled view or a zero range gets no scroll actions and is not marked scrollable.
        if (scrollView.isEnabled()) {
            int scrollRange = scrollView.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // Backward and up are offered only when the view is below the top, and forward and
                // down only before the end. Example: with range 500, scrollY 0 offers forward and
                // down, 500 offers backward and up, and 200 offers all four.
                if (scrollView.getScrollY() > 0) {
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                }

                if (scrollView.getScrollY() < scrollRange) {
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                    info.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                }
            }
        }

    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance; if it returns true, nothing here runs.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        } else {
            NestedScrollView scrollView = (NestedScrollView) host;
            if (!scrollView.isEnabled()) {
                return false;
            } else {
                // The page height starts as the view height. It is narrowed to the visible
                // on-screen part when the view has no transform and some of it is visible.
                int viewportHeight = scrollView.getHeight();
                Rect visibleRect = new Rect();
                if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(visibleRect)) {
                    viewportHeight = visibleRect.height();
                }

                // 16908344 = accessibilityActionScrollUp, 16908346 = accessibilityActionScrollDown
                if (action != 4096) {
                    // Action 4096 and the scroll-down id move down one page, while 8192 and the
                    // scroll-up id move up one page. Any other action returns false.
                    if (action != 8192 && action != 16908344) {
                        if (action != 16908346) {
                            return false;
                        } else {
                            // The target is one page below, less the top and bottom padding,
                            // capped at the range. Example: scrollY 100, page 800, paddings 20 and
                            // 30, range 600 gives min(850, 600) = 600.
                            action = Math.min(scrollView.getScrollY() + viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop(), scrollView.getScrollRange());
                            // When the target equals the current position, for example already at
                            // the end, the action returns false and no scroll is requested.
                            if (action != scrollView.getScrollY()) {
                                // The first argument returns X to 0; the last argument is the
                                // vertical distance to the target.
                                scrollView.u(0 - scrollView.getScrollX(), true, action - scrollView.getScrollY());
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        // The target is one padded page up, floored at 0. Example: scrollY 300,
                        // page 800 and paddings 50 and 50 give max(300 - 700, 0) = 0.
                        action = Math.max(scrollView.getScrollY() - (viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop()), 0);
                        if (action != scrollView.getScrollY()) {
                            scrollView.u(0 - scrollView.getScrollX(), true, action - scrollView.getScrollY());
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    // Same downward step as the scroll-down path above.
                    action = Math.min(scrollView.getScrollY() + viewportHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop(), scrollView.getScrollRange());
                    if (action != scrollView.getScrollY()) {
                        scrollView.u(0 - scrollView.getScrollX(), true, action - scrollView.getScrollY());
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    // Compile-only shape: androidx.core's NestedScrollView as this copy of its accessibility delegate reads it (its
    // scroll range is package-private there, and u is its private smooth scroll by dx and dy); it stands in for
    // the imported class inside this delegate, which nothing constructs here.
    public abstract static class NestedScrollView extends androidx.core.widget.NestedScrollView {
        private NestedScrollView(android.content.Context context) {
            super(context);
        }

        public int getScrollRange() {
            throw new UnsupportedOperationException();
        }

        public void u(int dx, boolean withNestedScrolling, int dy) {
            throw new UnsupportedOperationException();
        }
    }
}
