package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades the view out as the animation runs from 0 to 1. */
public final class ViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAlphaUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.setAlpha(1f - (Float) animator.getAnimatedValue());
    }
}
