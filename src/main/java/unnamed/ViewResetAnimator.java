/*
 * Returns a view to its resting state after an animation. It clears the view's transition
 * callback, zeroes both translations, passes the stored offset on, and restores alpha 1, rotation
 * 0 and scale 1. onPrepare and onFinish do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewResetAnimator implements ViewResetCallback {
    public final float translationOffset;

    public ViewResetAnimator(float f) {
        this.translationOffset = f;
    }

    @Override
    public final void onPrepare() {
        return;
    }

    @Override
    public final void resetView(View view) {
        ViewTransition viewTransitionState = ViewTransition.forView(view);
        viewTransitionState.setCallback(null);

        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);

        // The stored offset is applied only after both translations are zeroed, so it starts from
        // a clean position.
        ViewCompatHelper.applyOffset(view, this.translationOffset);

        view.setAlpha(1.0f);
        view.setRotation(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);

        ViewParent parent = view.getParent();
        // A RecyclerView parent is asked to redraw on the next animation frame, so the reset shows
        // without waiting for another layout pass.
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            recyclerView.postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onFinish() {
        return;
    }
}
