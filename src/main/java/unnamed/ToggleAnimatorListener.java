package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public boolean canceled = false;
    public final CollapsibleView owner;

    public ToggleAnimatorListener(CollapsibleView collapsibleView) {
        this.owner = collapsibleView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.canceled) {
            // Reset so the next run's end is handled normally.
            this.canceled = false;
            return;
        }
        CollapsibleView collapsibleView = this.owner;
        // An end value of exactly 0 sets state 0; any other value sets state 2 and redraws the
        // host.
        if (((Float) collapsibleView.animator.getAnimatedValue()).floatValue() == 0.0f) {
            collapsibleView.animationState = 0;
            collapsibleView.setState(0);
        } else {
            collapsibleView.animationState = 2;
            collapsibleView.hostView.invalidate();
        }
    }

    // Compile-only shape: RecyclerView's fast scroller (its show/hide animator, animation state, state and the
    // RecyclerView it draws over; private to recyclerview) that this copy of its animator listener drives. Nothing
    // constructs this listener here.
    public abstract static class CollapsibleView {
        public android.animation.ValueAnimator animator;
        public int animationState;
        public android.view.View hostView;

        public abstract void setState(int state);
    }
}
