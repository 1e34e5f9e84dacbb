package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 1: when AnimatedCatView's fall animator ends, the cat is put on the floor and lands. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AnimatedCatView view;

    public AnimatorEndListener(int kind, AnimatedCatView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1 && view.animationState == AnimationState.FALL) {
            view.fallValueAnimator = null;
            view.touchY = 0.0F;
            view.setState(AnimationState.LAND);
        }
    }
}
