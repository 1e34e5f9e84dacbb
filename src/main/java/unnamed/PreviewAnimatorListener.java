package unnamed;

import android.animation.ValueAnimator;

/**
 * Animates an edge strip's preview. 0: the fade-out sets alphaScale to the value. 1: the pulse
 * moves alphaScale between half and full, and the border between its width and one and a half
 * times it.
 */
public final class PreviewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final EdgeTriggerPreviewView view;
    public final int kind;

    public PreviewAnimatorListener(EdgeTriggerPreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            view.alphaScale = value;
        } else {
            view.alphaScale = 0.5f + value / 2f;
            view.currentStrokeWidth = view.strokeWidth * (1f + value / 2f);
        }
        view.invalidate();
    }
}
