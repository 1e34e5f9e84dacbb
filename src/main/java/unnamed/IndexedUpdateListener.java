/*
 * Sets the paint alpha of the QR overlay from an animator on each frame, then redraws. Every
 * instance casts target the same way, whatever its kind.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.obvania.qrscanner.widget.QRCodeOverlayClipFrameLayout;

/** Kind 3: the QR scan area's frame pulses, its alpha following the animated value. */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public IndexedUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        QRCodeOverlayClipFrameLayout layout = (QRCodeOverlayClipFrameLayout) target;
        // The animated value is a Float from 0 to 1, scaled to 0–255. For example, 0.5 gives 127.
        layout.paint.setAlpha((int) ((Float) animation.getAnimatedValue() * 255));
        layout.invalidate();
    }
}
