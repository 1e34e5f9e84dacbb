package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves AnimatedCatView sideways at speed pixels a second (sign -1 left, +1 right), kept inside
 * its container. Kind 1 (walking) picks the next state at a wall or after the view's idle time;
 * kind 0 (a moving PLAY) stops at the wall and ends with the PLAY timer.
 */
public final class HorizontalMoveListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedCatView view;
    public final int sign;
    public final float speed;
    public final int kind;
    public long lastFrameTime;

    public HorizontalMoveListener(AnimatedCatView view, int sign, float speed, int kind) {
        this.view = view;
        this.sign = sign;
        this.speed = speed;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long now = android.os.SystemClock.uptimeMillis();
        if (view.animationStartTime == 0L) {
            view.animationStartTime = now;
            lastFrameTime = now;
        }
        float seconds = (now - lastFrameTime) / 1000.0F;
        lastFrameTime = now;
        float maxX = Math.max(0.0F, (float) view.containerWidth - view.catWidth);
        view.touchX = Math.max(0.0F, Math.min(view.touchX + sign * speed * seconds, maxX));
        view.notifyPosition();
        boolean atWall = sign < 0 ? view.touchX <= 0.0F : view.touchX >= maxX;
        if (kind == 1 && (atWall || now - view.animationStartTime >= view.idleDuration)) {
            view.chooseNextState();
        }
    }
}
