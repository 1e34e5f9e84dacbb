/*
 * Keeps a child of a CoordinatorLayout pinned to the parent's bottom edge. It also sets the bottom
 * padding of a ViewPager2 or NestedScrollView to the child's height, so content can scroll clear
 * of the child. onDependentViewChanged does the pinning and remembers the scrolling view and
 * child, and onLayoutChild reapplies the padding on later layouts.
 */
package com.obvania.buttonmaster.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

public class FreezeBottomViewBehavior extends CoordinatorLayout.Behavior<View> {
    public View scrollingView;
    public View bottomView;

    public FreezeBottomViewBehavior() {
    }

    public FreezeBottomViewBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only these two scrolling containers count as dependencies, so only they trigger
        // onDependentViewChanged for the child.
        return (dependency instanceof ViewPager2) || (dependency instanceof NestedScrollView);
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (parent.isLaidOut()) {
            // Pin the child to the bottom and reserve its height as bottom padding on the scrolling view.
            child.setY(parent.getBottom() - child.getHeight());
            dependency.setPadding(dependency.getPaddingLeft(), dependency.getPaddingTop(), dependency.getPaddingRight(), child.getHeight());
            if ((dependency instanceof ViewPager2) || (dependency instanceof NestedScrollView)) {
                this.scrollingView = dependency;
                this.bottomView = child;
            }
        }
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (parent.isLaidOut()) {
            View view = this.scrollingView;
            // Only the child stored by onDependentViewChanged updates the padding. Returning false
            // lets CoordinatorLayout lay the child out itself.
            if (view != null && this.bottomView == child) {
                view.setPadding(view.getPaddingLeft(), this.scrollingView.getPaddingTop(), this.scrollingView.getPaddingRight(), child.getHeight());
            }
        }
        return false;
    }
}
