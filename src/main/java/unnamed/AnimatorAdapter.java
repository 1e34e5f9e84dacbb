package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation end handlers, picked by kind. 6: an edge strip's preview has faded out. 7: the touch
 * lock's unlock snapshot has gone.
 */
public final class AnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 6) {
            EdgeTriggerPreviewView view = (EdgeTriggerPreviewView) target;
            view.previewMode = false;
            view.hideAnimator = null;
            view.invalidate();
        } else if (kind == 7) {
            RegionOverlayView overlay = (RegionOverlayView) target;
            overlay.animators.remove(animation);
            overlay.bitmapAnimator = null;
            overlay.bitmap = null;
            overlay.invalidate();
        }
    }
}
