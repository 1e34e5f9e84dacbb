/*
 * Animates a TextView's horizontal scale between two scene states. Both capture methods store
 * getScaleX under one key, and only for TextViews. createAnimator then animates from the start
 * value to the end value, treating a missing value as 1. When either state is missing or not a
 * TextView, or the two scales match, it returns null and that view gets no animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class TextScaleTransition extends androidx.transition.Transition {
    @Override
    public final void captureStartValues(androidx.transition.TransitionValues transitionValues) {
        View target = transitionValues.view;
        if (target instanceof TextView) {
            View view = (TextView) target;
            // The same key is used in both captures so createAnimator can compare the two values.
            transitionValues.values.put("android:textscale:scale", view.getScaleX());
        }
    }

    @Override
    public final void captureEndValues(androidx.transition.TransitionValues transitionValues) {
        View target = transitionValues.view;
        if (target instanceof TextView) {
            View view = (TextView) target;
            transitionValues.values.put("android:textscale:scale", view.getScaleX());
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup group, androidx.transition.TransitionValues startValues, androidx.transition.TransitionValues endValues) {
        // The view handed to the listener is the end-state view.
        if (startValues != null && endValues != null && (startValues.view instanceof TextView) && (endValues.view instanceof TextView)) {
            TextView view = (TextView) endValues.view;
            Map startMap = startValues.values;
            Map endMap = endValues.values;
            Object startScale = startMap.get("android:textscale:scale");
            float endScale = 1.0F;
            float startScaleValue;
            if (startScale != null) {
                startScaleValue = (Float) startMap.get("android:textscale:scale");
            } else {
                startScaleValue = 1.0F;
            }
            if (endMap.get("android:textscale:scale") != null) {
                endScale = (Float) endMap.get("android:textscale:scale");
            }
            // Example: 0.8 at start and 1.0 at end gives an animator running from 0.8 to 1.0.
            // Equal values skip animation entirely.
            if (startScaleValue != endScale) {
                ValueAnimator animator = ValueAnimator.ofFloat(startScaleValue, endScale);
                animator.addUpdateListener(new ViewAnimatorListener(5, view));
                return animator;
            }
        }
        return null;
    }

    /** Compile-only shape of the merged animator update listener that applies a text scale to the view. */
    public static final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        public ViewAnimatorListener(int kind, View view) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            throw new UnsupportedOperationException();
        }
    }
}
