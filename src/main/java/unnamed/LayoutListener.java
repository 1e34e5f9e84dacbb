package unnamed;

import android.view.ViewTreeObserver;

/**
 * Measures AnimatedCatView once it is laid out. Kind 0 (after init) then starts its current
 * state; kind 1 (after updateBounds) keeps the cat inside the new bounds.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnimatedCatView view;
    public final int kind;

    public LayoutListener(AnimatedCatView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.catWidth = view.getWidth() > 0 ? view.getWidth() : view.imageSize;
        view.catHeight = view.getHeight() > 0 ? view.getHeight() : view.imageSize;
        if (kind == 0) {
            view.setState(view.animationState);
            return;
        }
        view.touchX = Math.max(0.0F, Math.min(view.touchX, (float) view.containerWidth - view.catWidth));
        view.touchY = Math.max(0.0F, Math.min(view.touchY, (float) view.containerHeight - view.catHeight));
        view.notifyPosition();
    }
}
