/*
 * Draws the layout's children and background everywhere except a centered rounded square, then
 * paints a nine-patch frame image over that square. Geometry is computed lazily inside draw
 * whenever onLayout has flagged it dirty: the square's side is the width minus a seventh on each
 * side, vertically centered. Each recompute also cancels any running animator and starts a new
 * infinitely reversing one whose updates go to a listener given this view. Detaching from the
 * window cancels and drops that animator.
 */
package com.obvania.qrscanner.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.obvania.buttonmasterpaid.R;

import unnamed.IndexedUpdateListener;

public class QRCodeOverlayClipFrameLayout extends FrameLayout {
    public Path clipPath;
    public Paint paint;
    public Bitmap maskBitmap;
    public ValueAnimator animator;
    public float cornerRadius = 0.0f;
    public final RectF frameRect = new RectF();
    /**
     * Starts true so the first draw builds the path, bitmap and animator; onLayout sets it again
     * after every layout pass.
     */
    public boolean pathDirty = true;
    public final Rect bitmapSrcRect = new Rect();
    public final Rect bitmapDstRect = new Rect();

    public QRCodeOverlayClipFrameLayout(Context context) {
        super(context);
        initialize();
    }

    public QRCodeOverlayClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public QRCodeOverlayClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public QRCodeOverlayClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    public final void initialize() {
        // Read once in initialize and used as both the x and y radius of the rounded hole.
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.barcode_scan_region_corner_radius);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        int checkpoint = canvas.save();

        if (this.pathDirty) {
            this.pathDirty = false;
            this.clipPath = new Path();
            int w = getWidth();
            int h = getHeight();
            RectF initFrameRect = new RectF();
            // Example: w=700, h=1000 gives hMargin=100, squareSide=500, squareTop=250, so the
            // frame is (100,250)-(600,750).
            int hMargin = (int) (w / 7.0f);
            int squareSide = w - (2 * hMargin);
            int squareTop = (h - squareSide) / 2;
            // The bottom expression reduces to squareTop + squareSide, keeping the frame square.
            initFrameRect.set(hMargin, squareTop, w - hMargin, h - (h - squareSide - squareTop));
            this.frameRect.set(initFrameRect);
            // drawBitmap needs an integer destination, so the float frame is rounded into
            // bitmapDstRect on every recompute.
            this.frameRect.round(this.bitmapDstRect);
            this.clipPath.addRoundRect(this.frameRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);

            Bitmap maskDrawable;
            // The bitmap is rendered only once, at the first frame's size; later layouts reuse it
            // and drawBitmap scales it into the new bitmapDstRect.
            if (this.maskBitmap == null) {
                int desiredW = (int) this.frameRect.width();
                int desiredH = (int) this.frameRect.height();
                NinePatchDrawable npd = (NinePatchDrawable) getContext().getDrawable(R.drawable.ic_bs_scan_area_48);
                if (npd == null) {
                    maskDrawable = null;
                } else {
                    // Rendering the nine-patch at the frame's exact size lets it stretch its
                    // middle while keeping its edge pixels unscaled.
                    Bitmap bitmap = Bitmap.createBitmap(desiredW, desiredH, Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(bitmap);
                    npd.setBounds(0, 0, canvas2.getWidth(), canvas2.getHeight());
                    npd.draw(canvas2);
                    maskDrawable = bitmap;
                }
                this.maskBitmap = maskDrawable;
                if (maskDrawable != null) {
                    // The source rect spans the whole bitmap, so the full image maps onto the
                    // destination.
                    this.bitmapSrcRect.set(0, 0, maskDrawable.getWidth(), this.maskBitmap.getHeight());
                }
            }

            // Start the mask animation
            if (this.animator != null) {
                // Cancelling before replacing keeps a single animator running when layout happens
                // again.
                this.animator.cancel();
            }
            // Values go 1.0 to 0.1 and back, each leg taking 1000 ms with ease-in-out, and repeat
            // until cancelled.
            this.animator = ValueAnimator.ofFloat(1.0f, 0.1f);
            this.animator.addUpdateListener(new IndexedUpdateListener(3, this));
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.setRepeatMode(ValueAnimator.REVERSE);
            this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animator.setDuration(1000L);
            this.animator.start();
        }

        // Clip out the rounded scan area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // clipOutPath exists only from API 26; older levels get the same hole with
            // Region.Op.DIFFERENCE.
            canvas.clipOutPath(this.clipPath);
        } else {
            canvas.clipPath(this.clipPath, Region.Op.DIFFERENCE);
        }

        // With the hole clipped out, background and children are painted only around the scan
        // square.
        super.draw(canvas);
        // Restoring to the saved count removes the clip, so the frame image below can cover the
        // hole.
        canvas.restoreToCount(checkpoint);

        // Draw the scanner overlay
        if (this.maskBitmap != null) {
            canvas.save();
            canvas.drawBitmap(this.maskBitmap, this.bitmapSrcRect, this.bitmapDstRect, this.paint);
            canvas.restore();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Once cancelled and nulled here, a new animator starts only after a later layout sets
        // pathDirty and the view draws again.
        super.onDetachedFromWindow();
        ValueAnimator anim = this.animator;
        if (anim != null) {
            anim.cancel();
            this.animator = null;
        }
    }

    @Override
    public final void onLayout(boolean z, int l, int t, int r, int b) {
        super.onLayout(z, l, t, r, b);
        this.pathDirty = true;
    }
}
