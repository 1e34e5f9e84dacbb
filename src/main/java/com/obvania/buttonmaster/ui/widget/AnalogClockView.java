/*
 * Draws an analog clock from up to five bitmap resources: a face, a centre point and hour, minute
 * and second hands, each drawn relative to the padded view centre. Setters store resource ids and
 * time values. loadBitmaps decodes the bitmaps and works out where each one is drawn once the view
 * has a size, and draw rotates the hands from the stored time. Resizing, padding changes and
 * resource changes clear bitmapsLoaded and reload, while detaching recycles all bitmaps so that a
 * later attach decodes them again. Scale factors taken from the face decide whether the other
 * bitmaps are shrunk at decode time or the canvas is scaled while drawing.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Calendar;

import unnamed.ClockPreDrawListener;
import unnamed.TickingView;

public final class AnalogClockView extends TickingView {
    public final ClockPreDrawListener preDrawListener;
    public Paint paint;
    /**
     * Time values are kept as floats so the fractional hand offsets in draw use float division;
     * hour holds 0 to 23 from HOUR_OF_DAY.
     */
    public float hour;
    public float minute;
    public float second;
    // -1 marks a resource id or position that has not been set yet
    public float viewCenterX = -1, viewCenterY = -1;
    /**
     * True once loadBitmaps has run for the current size and resources; clearing it makes the next
     * loadBitmaps call decode everything again.
     */
    public boolean bitmapsLoaded;
    public int secondHandResId = -1, minuteHandResId = -1, hourHandResId = -1;
    public int centerPointResId = -1, backgroundFaceResId = -1;
    /**
     * Half the centre point bitmap's width, and also the default horizontal pivot offset for every
     * hand; it keeps its last value (0 at first) when no centre point is set.
     */
    public float centerPointHalfWidth;
    public Bitmap secondHandBitmap, minuteHandBitmap;
    public Bitmap hourHandBitmap, centerPointBitmap;
    public Bitmap backgroundFaceBitmap;
    public Resources resources;
    /**
     * Face-area size divided by face bitmap size on each axis, or 1 when no face is set; e.g. a
     * 300x300 area with a 600x600 face gives 0.5.
     */
    public float scaleX;
    public float scaleY;
    /**
     * True when the bitmaps were shrunk at decode time, in which case drawRotated must not scale
     * the canvas again.
     */
    public boolean backgroundScaled;
    /**
     * A pivot ratio is a fraction of a hand bitmap's width or height measured from its left or top
     * edge; -1 selects the default pivot in loadBitmaps (centre point half width across, half the
     * hand's height down).
     */
    public float minuteHandPivotRatioX = -1f;
    public float minuteHandPivotRatioY = -1f;
    /**
     * Top-left positions at which each bitmap is drawn before rotation, filled in by loadBitmaps.
     */
    public float minuteHandX = -1f;
    public float minuteHandY = -1f;
    public float hourHandPivotRatioX = -1f;
    public float hourHandPivotRatioY = -1f;
    public float hourHandX = -1f;
    public float hourHandY = -1f;
    /**
     * Fixed at -1, so the second hand always uses the default pivot.
     */
    public final float secondHandPivotRatioX = -1f;
    public final float secondHandPivotRatioY = -1f;
    public float secondHandX = -1f;
    public float secondHandY = -1f;
    public float backgroundFaceX = -1f;
    public float backgroundFaceY = -1f;
    public float centerPointX = -1f;
    public float centerPointY = -1f;

    public AnalogClockView(Context context) {
        this(context, null);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is built before initialize, which registers it with the view tree observer.
        preDrawListener = new ClockPreDrawListener(this, 0);
        initialize(context);
    }

    @Override
    public final void updateTime() {
        Calendar calendar = Calendar.getInstance();
        this.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        this.setMinute(calendar.get(Calendar.MINUTE));
        this.setSecond(calendar.get(Calendar.SECOND));
    }

    /**
     * Recycles each non-null bitmap that is not already recycled and nulls all five references, so
     * drawRotated skips them and the null checks in loadBitmaps pass; positions and scale factors
     * are left unchanged.
     */
    public final void recycleBitmaps() {
        if (null != this.secondHandBitmap) {
            if (!this.secondHandBitmap.isRecycled()) {
                this.secondHandBitmap.recycle();
            }
        }
        this.secondHandBitmap = null;
        if (null != this.minuteHandBitmap) {
            if (!this.minuteHandBitmap.isRecycled()) {
                this.minuteHandBitmap.recycle();
            }
        }
        this.minuteHandBitmap = null;
        if (null != this.hourHandBitmap) {
            if (!this.hourHandBitmap.isRecycled()) {
                this.hourHandBitmap.recycle();
            }
        }
        this.hourHandBitmap = null;
        if (null != this.centerPointBitmap) {
            if (!this.centerPointBitmap.isRecycled()) {
                this.centerPointBitmap.recycle();
            }
        }
        this.centerPointBitmap = null;
        if (null != this.backgroundFaceBitmap) {
            if (!this.backgroundFaceBitmap.isRecycled()) {
                this.backgroundFaceBitmap.recycle();
            }
        }
        this.backgroundFaceBitmap = null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A centre still at -1 means onSizeChanged has not run, so there is nothing to place
        // bitmaps against; otherwise bitmaps recycled by an earlier detach are decoded again.
        if (-1f == this.viewCenterX) return;
        if (this.getWidth() > 0) this.loadBitmaps();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bitmaps are freed while detached; clearing the flag lets the next attach or resize
        // decode them again.
        this.recycleBitmaps();
        this.bitmapsLoaded = false;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre of the padded content area; e.g. w=400 with left and right padding 20 and 60
        // gives width 320 and centre x 20+160=180.
        float width = w - this.getPaddingLeft() - this.getPaddingRight();
        this.viewCenterX = this.getPaddingLeft() + (width / 2f);
        float height = h - this.getPaddingTop() - this.getPaddingBottom();
        this.viewCenterY = this.getPaddingTop() + (height / 2f);
        // Clearing the flag forces loadBitmaps to recompute the scale factors and positions for
        // the new size.
        this.bitmapsLoaded = false;
        if (-1f == this.viewCenterX) return;
        if (this.getWidth() > 0) this.loadBitmaps();
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Layers are drawn as face, second, minute, hour and centre point, so later bitmaps cover
        // earlier ones; any exception quietly ends this frame's clock drawing and skips the
        // remaining layers.
        try {
            this.drawRotated(
                canvas, this.backgroundFaceBitmap,
                this.backgroundFaceX, this.backgroundFaceY, 0f
            );
            // At 15 seconds the angle is 0, so an unrotated hand bitmap points right; the -90
            // offset puts 0 seconds at twelve o'clock, with 6 degrees per second.
            float degree = this.second * 6f;
            degree += -90f;
            this.drawRotated(
                canvas, this.secondHandBitmap,
                this.secondHandX, this.secondHandY, degree
            );
            degree = this.minute * 6f;
            degree += -90f;
            // The minute hand also moves within the minute: 30 min 30 s gives 180-90+3 = 93
            // degrees.
            degree += (this.second / 60f) * 6f;
            this.drawRotated(
                canvas, this.minuteHandBitmap,
                this.minuteHandX, this.minuteHandY, degree
            );
            // Each hour is 30 degrees and 24-hour values wrap after a full turn; 14:30 gives
            // 420-90+15 = 345, midway between two and three o'clock.
            degree = this.hour * 30f;
            degree += -90f;
            degree += (this.minute / 60f) * 30f;
            this.drawRotated(
                canvas, this.hourHandBitmap,
                this.hourHandX, this.hourHandY, degree
            );
            this.drawRotated(
                canvas, this.centerPointBitmap,
                this.centerPointX, this.centerPointY, 0f
            );
        } catch (Exception ignored) {
        }
    }

    public final void drawRotated(
        Canvas canvas, Bitmap bitmap,
        float left, float top, float degrees
    ) {
        // A missing bitmap is skipped, so any of the five parts may be absent.
        if (null == bitmap) return;
        // save and restoreToCount keep one bitmap's scale and rotation from carrying over to the
        // next, even if drawBitmap throws.
        int saveCount = canvas.save();
        try {
            // When the face was not shrunk, factors of 1 or more are applied here about the
            // centre; e.g. a 300x300 face in a 600x600 area is drawn doubled, and with no face
            // both factors are 1.
            if (!this.backgroundScaled) canvas.scale(
                this.scaleX, this.scaleY, this.viewCenterX, this.viewCenterY
            );
            // Rotation is about the view centre, where loadBitmaps placed each hand's pivot, so
            // the hand turns around its pivot.
            if (0 != degrees) canvas.rotate(
                degrees, this.viewCenterX, this.viewCenterY
            );
            canvas.drawBitmap(bitmap, left, top, this.paint);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    public final void loadBitmaps() {
        // Past this check every bitmap is recycled and every set resource decoded again, not just
        // the one that changed.
        if (this.bitmapsLoaded) return;
        this.recycleBitmaps();
        this.bitmapsLoaded = true;
        // Defaults for when no face is set: no scaling at decode time or at draw time.
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.backgroundScaled = false;
        // The face comes first because its size sets the scale factors passed to the other
        // bitmaps.
        if (-1 != this.backgroundFaceResId && null == this.backgroundFaceBitmap) {
            Bitmap tmp = BitmapFactory.decodeResource(
                this.resources, this.backgroundFaceResId
            );
            int width = this.getWidth() - this.getPaddingLeft()
                - this.getPaddingRight();
            int height = this.getHeight() - this.getPaddingTop()
                - this.getPaddingBottom();
            this.scaleX = width / (float) tmp.getWidth();
            this.scaleY = height / (float) tmp.getHeight();
            // A face larger than the area on either axis is resized to exactly the area, which may
            // stretch the other axis, and the original is freed; a smaller face keeps its size and
            // is enlarged by the canvas scaling in drawRotated.
            if (this.scaleX < 1f || this.scaleY < 1f) {
                this.backgroundScaled = true;
                this.backgroundFaceBitmap = Bitmap.createScaledBitmap(
                    tmp, width, height, true
                );
                tmp.recycle();
            } else this.backgroundFaceBitmap = tmp;
            this.backgroundFaceX = this.viewCenterX - (this.backgroundFaceBitmap.getWidth() / 2f);
            this.backgroundFaceY = this.viewCenterY - (this.backgroundFaceBitmap.getHeight() / 2f);
        }
        // The centre point must be loaded before the hands because its half width is their default
        // horizontal pivot.
        if (-1 != this.centerPointResId && null == this.centerPointBitmap) {
            this.centerPointBitmap = this.loadScaledBitmap(
                this.scaleX, this.scaleY, this.centerPointResId
            );
            this.centerPointHalfWidth = this.centerPointBitmap.getWidth()
                / 2f;
            float centerPointHalfHeight = this.centerPointBitmap.getHeight()
                / 2f;
            this.centerPointX = this.viewCenterX - this.centerPointHalfWidth;
            this.centerPointY = this.viewCenterY - centerPointHalfHeight;
        }
        // Hands are placed so that their pivot lies on the view centre
        if (-1 != this.secondHandResId && null == this.secondHandBitmap) {
            this.secondHandBitmap = this.loadScaledBitmap(
                this.scaleX, this.scaleY, this.secondHandResId
            );
            float secondHandHalfHeight = this.secondHandBitmap.getHeight()
                / 2f;
            // With the default X pivot, a 40 px wide centre point at centre x 180 puts the hand's
            // left edge at 180-20=160.
            this.secondHandX = this.viewCenterX - (
                -1 == this.secondHandPivotRatioX ?
                    this.centerPointHalfWidth :
                    this.secondHandBitmap.getWidth() * this.secondHandPivotRatioX
            );
            // With the default Y pivot the hand is vertically centred: a 12 px tall hand at centre
            // y 200 gets top 194.
            this.secondHandY = this.viewCenterY - (
                -1 == this.secondHandPivotRatioY ?
                    secondHandHalfHeight :
                    this.secondHandBitmap.getHeight() * this.secondHandPivotRatioY
            );
        }
        // Placed the same way as the second hand, except that these pivot ratios are mutable
        // fields.
        if (-1 != this.minuteHandResId && null == this.minuteHandBitmap) {
            this.minuteHandBitmap = this.loadScaledBitmap(
                this.scaleX, this.scaleY, this.minuteHandResId
            );
            float minuteHandHalfHeight = this.minuteHandBitmap.getHeight()
                / 2f;
            this.minuteHandX = this.viewCenterX - (
                -1 == this.minuteHandPivotRatioX ?
                    this.centerPointHalfWidth :
                    this.minuteHandBitmap.getWidth() * this.minuteHandPivotRatioX
            );
            this.minuteHandY = this.viewCenterY - (
                -1 == this.minuteHandPivotRatioY ?
                    minuteHandHalfHeight :
                    this.minuteHandBitmap.getHeight() * this.minuteHandPivotRatioY
            );
        }
        // Hour hand placement follows the same pivot rules as the minute hand.
        if (-1 != this.hourHandResId && null == this.hourHandBitmap) {
            this.hourHandBitmap = this.loadScaledBitmap(
                this.scaleX, this.scaleY, this.hourHandResId
            );
            float hourHandHalfHeight = this.hourHandBitmap.getHeight()
                / 2f;
            this.hourHandX = this.viewCenterX - (
                -1 == this.hourHandPivotRatioX ?
                    this.centerPointHalfWidth :
                    this.hourHandBitmap.getWidth() * this.hourHandPivotRatioX
            );
            this.hourHandY = this.viewCenterY - (
                -1 == this.hourHandPivotRatioY ?
                    hourHandHalfHeight :
                    this.hourHandBitmap.getHeight() * this.hourHandPivotRatioY
            );
        }
    }

    public final void initialize(Context context) {
        this.resources = context.getResources();
        // Anti-aliasing and bitmap filtering smooth the edges of rotated and scaled bitmaps.
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        this.paint = p;
        // Setting the current time here means the first frame shows the real time rather than
        // 00:00:00.
        Calendar calendar = Calendar.getInstance();
        this.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        this.setMinute(calendar.get(Calendar.MINUTE));
        this.setSecond(calendar.get(Calendar.SECOND));
        // If registration throws, the error is ignored and the view runs without the pre-draw
        // listener.
        try {
            this.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Decodes as ARGB_8888 and shrinks only when a factor is below 1, the same test that sets
     * backgroundScaled, so decode-time and draw-time scaling never both apply; a null decode
     * result is returned as is.
     */
    public final Bitmap loadScaledBitmap(float scaleX, float scaleY, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeResource(
            this.resources, resId, opt
        );
        if (null == bitmap || !(scaleX < 1f || scaleY < 1f)) return bitmap;
        // Each side is kept at least 1 px: a 3 px side at factor 0.2 truncates to 0 and becomes 1.
        int width = Math.max(
            1, (int) (bitmap.getWidth() * scaleX)
        );
        int height = Math.max(
            1, (int) (bitmap.getHeight() * scaleY)
        );
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A changed resource is decoded again right away once the view has a size. */
    private void reloadBitmaps() {
        this.bitmapsLoaded = false;
        if (this.getWidth() > 0) this.loadBitmaps();
    }

    /**
     * postInvalidate lets these resource setters be called from a non-UI thread as well.
     */
    public final void setBackgroundFace(int resourceId) {
        this.backgroundFaceResId = resourceId;
        this.reloadBitmaps();
        this.postInvalidate();
    }

    public final void setCenterPoint(int resourceId) {
        this.centerPointResId = resourceId;
        this.reloadBitmaps();
        this.postInvalidate();
    }

    /**
     * draw treats both halves of the day alike, since 12 hours at 30 degrees make a full turn.
     */
    public final void setHour(int hour) {
        this.hour = hour;
        this.postInvalidate();
    }

    public final void setHourHand(int resourceId) {
        this.hourHandResId = resourceId;
        this.reloadBitmaps();
        this.postInvalidate();
    }

    public final void setMinute(int minute) {
        this.minute = minute;
        this.postInvalidate();
    }

    public final void setMinuteHand(int resourceId) {
        this.minuteHandResId = resourceId;
        this.reloadBitmaps();
        this.postInvalidate();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Compared before super.setPadding, because afterwards the getters already return the new
        // values.
        boolean paddingChanged = (left != this.getPaddingLeft())
            || (top != this.getPaddingTop())
            || (right != this.getPaddingRight())
            || (bottom != this.getPaddingBottom());
        super.setPadding(left, top, right, bottom);
        if (paddingChanged) {
            // Without a width there is no layout yet; onSizeChanged computes the centre once the
            // view is sized.
            if (getWidth() > 0) {
                float w = getWidth() - getPaddingLeft()
                    - getPaddingRight();
                this.viewCenterX = getPaddingLeft() + (w / 2f);
                float h = getHeight() - getPaddingTop()
                    - getPaddingBottom();
                this.viewCenterY = getPaddingTop() + (h / 2f);
                // Cleared so that loadBitmaps does not return early and recomputes positions
                // around the new centre.
                this.bitmapsLoaded = false;
                this.loadBitmaps();
            }
            this.invalidate();
        }
    }

    public final void setSecond(int second) {
        this.second = second;
        this.postInvalidate();
    }

    public final void setSecondHand(int resourceId) {
        this.secondHandResId = resourceId;
        this.reloadBitmaps();
        this.postInvalidate();
    }
}
