/*
 * Drives the overlay's snapshot with t running from 0 to 1; each frame rewrites the overlay's
 * bitmapRect and paint alpha, then invalidates it so its drawing picks them up.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;

/** Moves the snapshot up from its place, shrinking it to half and fading it out. */
public final class BitmapMoveAnimator extends ValueAnimator {
    public BitmapMoveAnimator(RegionOverlayView overlay, Bitmap bitmap, Rect from) {
        setFloatValues(0f, 1f);
        overlay.bitmap = bitmap;
        addUpdateListener(animator -> {
            float t = (Float) animator.getAnimatedValue();
            float scale = 1f - t / 2f;
            float halfWidth = from.width() * scale / 2f;
            float halfHeight = from.height() * scale / 2f;
            float centerX = from.exactCenterX();
            // At t = 0.5 the scale is 0.75 and the centre has risen half the rect's height. At t =
            // 1 the snapshot is half size, one full height up, with alpha 0.
            float centerY = from.exactCenterY() - from.height() * t;
            overlay.bitmapRect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            overlay.paint.setAlpha((int) (255 * (1f - t)));
            overlay.invalidate();
        });
    }
}
