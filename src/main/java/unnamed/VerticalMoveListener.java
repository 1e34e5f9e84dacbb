package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves AnimatedCatView up or down. Kind 0 climbs at value pixels a second and lets go (FALL) at
 * the top of the container or after the view's long idle time; kind 1 falls from height value,
 * starting at the view's fallSpeed and speeding up by its gravity, and lands on the floor.
 */
public final class VerticalMoveListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedCatView view;
    public final float value;
    public final int kind;
    public long lastFrameTime;

    public VerticalMoveListener(AnimatedCatView view, float value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            long now = android.os.SystemClock.uptimeMillis();
            if (view.animationStartTime == 0L) {
                view.animationStartTime = now;
                lastFrameTime = now;
            }
            float maxY = Math.max(0.0F, (float) view.containerHeight - view.catHeight);
            view.touchY = Math.min(view.touchY + value * (now - lastFrameTime) / 1000.0F, maxY);
            lastFrameTime = now;
            view.notifyPosition();
            if (view.touchY >= maxY || now - view.animationStartTime >= view.longIdleDuration) {
                view.setState(AnimationState.FALL);
            }
            return;
        }
        // Gravity is in metres a second squared, at maxFallDistance pixels a metre.
        float seconds = animation.getCurrentPlayTime() / 1000.0F;
        float fallen = view.fallSpeed * seconds + 0.5F * view.gravity * view.maxFallDistance * seconds * seconds;
        view.touchY = Math.max(0.0F, value - fallen);
        view.notifyPosition();
        if (view.touchY <= 0.0F) {
            animation.cancel();
        }
    }
}
