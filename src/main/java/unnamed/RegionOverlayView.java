package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Drawn over the unlock region when the touch lock ends: the region's snapshot (bitmap) moves and
 * fades (BitmapMoveAnimator) while the region itself shrinks away; the region's own state is kept
 * to be put back.
 */
public final class RegionOverlayView extends View {
    public ViewPropertyAnimator scaleAnimator;
    public ValueAnimator progressAnimator;
    public Animator bitmapAnimator;
    public final ArrayList<Animator> animators = new ArrayList<>();
    public View targetView;
    public float savedTranslationX;
    public float savedTranslationY;
    public float savedScaleX = 1f;
    public float savedScaleY = 1f;
    public float savedAlpha = 1f;
    public final int[] insetPadding = {0, 0};
    public Bitmap bitmap;
    public final RectF bitmapRect = new RectF();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public RegionOverlayView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, bitmapRect, paint);
        }
    }
}
