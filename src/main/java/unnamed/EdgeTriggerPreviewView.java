/*
 * A narrow view draws a pill-shaped trigger on the left or right screen edge, with only half of
 * the pill on screen, and turns horizontal swipes away from that edge into drag callbacks. Size
 * changes from onSizeChanged or setVisualWidthPx go through updateBounds, which sets the pill
 * rectangle and then the paint colours; onDraw draws nothing until a size is known. onTouchEvent
 * measures a drag against swipeThresholdPx and passes events on to a GestureDetector. Preview mode
 * adds a border whose alpha is scaled by alphaScale. The pulse and fade animators that drive
 * preview mode are both cancelled on detach.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.obvania.buttonmaster.service.ServiceFloatingBall;
import com.obvania.buttonmasterpaid.R;
import kotlin.jvm.functions.Function0;

public final class EdgeTriggerPreviewView extends View {

    /**
     * Edge the view sits on. It sets where the pill is placed and which sign of horizontal
     * movement counts as outward.
     */
    public final Side edgeSide;

    /**
     * Outward distance in pixels before a drag starts; it also limits the vertical-cancel test in
     * onTouchEvent.
     */
    public int swipeThresholdPx;

    public final int minFlingVelocity;

    public final int borderColor;

    public final float strokeWidth;

    public final Paint borderPaint;

    public final Paint fillPaint;

    public final Paint hintPaint;

    /**
     * Callback slots set by the owner. Each one is checked for null wherever this class calls it,
     * and onTouchEvent calls only the three drag callbacks.
     */
    public Function0 onSwipeTriggered;

    public Function0 onDragStart;

    public kotlin.jvm.functions.Function2 onDragMove;

    public kotlin.jvm.functions.Function2 onDragEnd;

    public Function0 onSwipeUp;

    public Function0 onSwipeDown;

    public Function0 onTap;

    public Function0 onLongPress;

    /**
     * Width of the on-screen part in pixels; zero or less means the full view width is used.
     */
    public int visualWidthPx;

    public boolean previewMode;

    public final GestureDetector gestureDetector;

    public ValueAnimator showAnimator;

    public ValueAnimator hideAnimator;

    /**
     * Pill bounds in view coordinates, set by updateBounds; left may be negative and right may be
     * past the view width.
     */
    public float left;

    public float top;

    public float right;

    public float bottom;

    public float cornerRadius;

    /**
     * Last size given to updateBounds. While it is zero, drawing and colour updates are skipped.
     */
    public float width;

    public float height;

    /**
     * Multiplier on the border colour's alpha in onDraw, starting at 1; the result is rounded and
     * clamped to 0..255.
     */
    public float alphaScale;

    public int fillColor;

    /**
     * Fill opacity in percent; updatePaintColors maps 100 to 255 and clamps the result.
     */
    public int fillAlphaPercent;

    public boolean hintVisible;

    public float currentStrokeWidth;

    public float touchDownX;

    public float touchDownY;

    /**
     * Obtained on each ACTION_DOWN and recycled on up or cancel, so it is null between gestures.
     */
    public VelocityTracker velocityTracker;

    /**
     * True from ACTION_DOWN until the gesture ends or turns out to be mostly vertical; while
     * false, moves neither start nor feed a drag.
     */
    public boolean tracking;

    public boolean swipeCandidate;

    /**
     * Set when the threshold is first crossed. This makes onDragStart fire once per gesture and
     * tells the up handler to report onDragEnd.
     */
    public boolean dragging;

    /**
     * Horizontal release velocity of the last drag in pixels per second; reset to 0 on each down.
     */
    public float releaseVelocityX;

    public EdgeTriggerPreviewView(ServiceFloatingBall ball, Side side, int thresholdPx){
        super(ball);
        // Throws NullPointerException when side is null.
        side.getClass();
        this.edgeSide = side;
        this.swipeThresholdPx = thresholdPx;
        ViewConfiguration config = ViewConfiguration.get(ball);
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
        config.getScaledTouchSlop();
        this.borderColor = ball.getColor(R.color.edge_trigger_preview_border);
        this.strokeWidth = ball.getResources().getDimension(R.dimen.edge_trigger_preview_stroke_width);
        Paint borderPaint = new Paint();
        borderPaint.setColor(this.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.strokeWidth);
        borderPaint.setAntiAlias(true);
        this.borderPaint = borderPaint;
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint = fillPaint;
        Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setStyle(Paint.Style.STROKE);
        hintPaint.setStrokeWidth(ball.getResources().getDimension(R.dimen.edge_trigger_hint_stroke_width));
        this.hintPaint = hintPaint;
        this.fillColor = 0xFFFFFF;
        this.fillAlphaPercent = 70;
        this.hintVisible = true;
        this.alphaScale = 1.0F;
        this.currentStrokeWidth = this.strokeWidth;
        this.gestureDetector = new GestureDetector(ball, new EdgeGestureListener(0, this));
    }
    
    public final void startPulseAnimation(){
        // Returns early while a pulse animator exists, so calls from attach and setPreviewMode
        // never stack animators.
        if(this.showAnimator != null){
            return;
        }
        // Runs from 0 to 1 and back every 1.4 s with no end, until onDetachedFromWindow or
        // setPreviewMode(false) cancels it.
        ValueAnimator a = ValueAnimator.ofFloat(0.0F,1.0F);
        a.setDuration(1400L);
        a.setRepeatMode(ValueAnimator.REVERSE);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.addUpdateListener(new PreviewAnimatorListener(this, 1));
        a.start();
        this.showAnimator = a;
    }

    public final void updateBounds(float width,float height){
        this.width = width;
        this.height = height;
        // The shape is twice the visual width and centred on the view's edge, so exactly the
        // visual width is on screen. For example, width 40 with no visual width gives w 80 and
        // halfWidth 40, so a left pill spans -40..40.
        float w = (this.visualWidthPx > 0 ? (this.visualWidthPx) : width);
        w *= 2;
        float h = height;
        // With gesture navigation the trigger is limited to 200dp in height
        if(ButtonMasterUtils.isGestureNavigation(getContext())){
            float maxHeight = 200.0F * getResources().getDisplayMetrics().density;
            if(height > maxHeight){
                h = maxHeight;
            }
        }
        float halfWidth = w / 2.0F;
        // The pill is centred vertically. For example, at density 3 the cap is 600 px, so a 1000
        // px view gets top 200 and bottom 800.
        this.top = (height - h) / 2.0F;
        this.bottom = (this.top + h);
        if(this.edgeSide == Side.LEFT){
            this.left = -halfWidth;
            this.right = halfWidth;
        }else{
            this.left = (width - halfWidth);
            this.right = (width + halfWidth);
        }
        // A radius of half the height makes the visible part fully rounded at its ends.
        this.cornerRadius = h / 2.0F;
        updatePaintColors();
    }

    public final void updatePaintColors(){
        // Skipped until a size is known; updateBounds calls this again once there is one.
        if(this.width <= 0.0F || this.height <= 0.0F){
            return;
        }
        // 0x64 is 100, so the default 70 percent gives 255 * 70 / 100 = 178 by integer division.
        int alpha = (255 * this.fillAlphaPercent) / 0x64;
        alpha = MathUtils.clamp(alpha,0,0xFF);
        // fillColor holds only RGB bits, so the alpha goes in the top byte; 178 with 0xFFFFFF
        // gives 0xB2FFFFFF.
        int color = alpha << 24 | this.fillColor;
        fillPaint.setColor(color);
        // The hint stroke is black, with 30 percent of the fill alpha: 178 gives 53.
        int hintAlpha = MathUtils.clamp((int)(alpha * 0.3F),0,0xFF);
        int color1 = hintAlpha << 24;
        hintPaint.setColor(color1);
    }

    public final kotlin.jvm.functions.Function2 getOnDragEnd(){
        return onDragEnd;
    }

    public final kotlin.jvm.functions.Function2 getOnDragMove() {
        return onDragMove;
    }

    public final Function0 getOnDragStart() {
        return onDragStart;
    }

    public final Function0 getOnLongPress() {
        return onLongPress;
    }

    public final Function0 getOnSwipeDown() {
        return onSwipeDown;
    }

    public final Function0 getOnSwipeTriggered() {
        return onSwipeTriggered;
    }

    public final Function0 getOnSwipeUp() {
        return onSwipeUp;
    }

    public final Function0 getOnTap() {
        return onTap;
    }

    @Override
    public final void onAttachedToWindow(){
        super.onAttachedToWindow();
        if(previewMode){
            startPulseAnimation();
        }
        // From API 29 the whole view is excluded from system gestures so that edge swipes reach
        // it. The size may still be 0 here, and onSizeChanged sets the rectangle again.
        if(Build.VERSION.SDK_INT >= 29){
            setSystemGestureExclusionRects(ListFactory.listOf(new Rect(0,0,getWidth(),getHeight())));
        }
    }
    
    @Override
    public final void onDetachedFromWindow(){
        // Both animators are cancelled and cleared so nothing runs after detach, and
        // startPulseAnimation can create a fresh pulse on reattach.
        ValueAnimator a = this.showAnimator;
        if(a != null){
            a.cancel();
        }
        this.showAnimator = null;
        a = this.hideAnimator;
        if(a != null){
            a.cancel();
        }
        this.hideAnimator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas c){
        c.getClass();
        super.onDraw(c);
        if(width <= 0.0F || this.height <= 0.0F){
            return;
        }
        if(hintVisible){
            c.drawRoundRect(this.left, this.top, this.right, this.bottom, this.cornerRadius, this.cornerRadius, fillPaint);
            // The outline is inset by half its stroke so the stroke stays inside the fill; the
            // radius shrinks by the same amount, but not below 0.
            float half = hintPaint.getStrokeWidth() / 2.0F;
            float f2 = left + half;
            float f3 = top + half;
            float f4 = right - half;
            float f5 = bottom - half;
            float f = cornerRadius - half;
            if(f < 0.0F){
                f = 0.0F;
            }
            
            c.drawRoundRect(f2,f3,f4,f5, f, f, hintPaint);
        }
        if(previewMode){
            float alpha = (float)Color.alpha(borderColor);
            // For example, a colour alpha of 255 at scale 0.5 gives 128.
            int borderAlpha = MathUtils.clamp(kotlin.math.MathKt.roundToInt(alpha * this.alphaScale),0,0xFF);
            this.borderPaint.setAlpha(borderAlpha);
            this.borderPaint.setStrokeWidth(this.currentStrokeWidth);
            float half = borderPaint.getStrokeWidth() / 2.0F;
            float f2 = left + half;
            float f3 = top + half;
            float f4 = right - half;
            float f5 = bottom - half;
            // Stops when the inset leaves no area, as when the stroke is wider than the shape.
            if(f4 <= f2 || f5 <= f3){
                return;
            }
            float f = cornerRadius - half;
            if(f < 0.0F){
                f = 0.0F;
            }
            c.drawRoundRect(f2,f3,f4,f5, f, f, borderPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w,int h,int oldw,int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so the bounds keep their last valid values.
        if(w > 0 && h > 0){
            updateBounds(w,h);
            if(Build.VERSION.SDK_INT >= 29){
                setSystemGestureExclusionRects(ListFactory.listOf(new Rect(0,0,getWidth(),getHeight())));
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e){
        float velocityX;
        e.getClass();
        // getAction is compared with plain action codes, so values that carry a pointer index
        // reach only the final line and the gesture detector.
        int action = e.getAction();
        switch(action){
            case MotionEvent.ACTION_DOWN:{
                // Raw screen coordinates keep the measured distance independent of where the view
                // sits.
                touchDownX = e.getRawX();
                touchDownY = e.getRawY();
                tracking = true;
                swipeCandidate = false;
                dragging = false;
                releaseVelocityX = 0f;
                // A tracker left over from a gesture that never ended is recycled before a new one
                // is obtained.
                if(velocityTracker != null){
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                if(velocityTracker != null){
                    velocityTracker.addMovement(e);
                }
                return gestureDetector.onTouchEvent(e);
            }
            case MotionEvent.ACTION_MOVE:{
                if(velocityTracker != null){
                    velocityTracker.addMovement(e);
                }
                float dx = e.getRawX() - touchDownX;
                float dy = e.getRawY() - touchDownY;
                float absX = Math.abs(dx);
                float absY = Math.abs(dy);
                // true when the finger moves away from the edge the view sits on
                boolean direction;
                switch(edgeSide.ordinal()){
                    case 0:{
                        direction = dx > 0.0F;
                        break;
                    }
                    case 1:{
                        direction = dx < 0.0F;
                        break;
                    }
                    default:{
                        AssertionHelper.unreachable();
                        return false;
                    }
                }
                    if(tracking){
                        // A mostly vertical move inside the threshold ends tracking for this
                        // gesture. For example, threshold 30, dx 10 and dy 20 give 20 > 15 and 10
                        // < 30.
                        if(absY > (absX * 1.5F) && absX < swipeThresholdPx){
                            tracking = false;
                        }else{
                            // Past the threshold and moving outward, the drag starts once, then
                            // each move reports the distance past the threshold and the raw x. For
                            // example, threshold 30 and dx 50 report 20.
                            if(direction && absX > swipeThresholdPx){
                                if(!dragging){
                                    dragging = true;
                                    if(onDragStart != null){
                                        onDragStart.invoke();
                                    }
                                }
                                float f2 = absX - (float)swipeThresholdPx;
                                if(f2 < 0.0F){
                                    f2 = 0.0F;
                                }
                                if(onDragMove != null){
                                    onDragMove.invoke(Float.valueOf(f2),Float.valueOf(e.getRawX()));
                                }
                            }
                        }
                    }
                    return gestureDetector.onTouchEvent(e);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:{
                // Without a drag, the tracker is dropped and the event goes only to the gesture
                // detector.
                if(!dragging){
                    if(velocityTracker != null){
                        velocityTracker.recycle();
                    }
                    velocityTracker = null;
                    tracking = false;
                    dragging = false;
                    return gestureDetector.onTouchEvent(e);
                }
                if(velocityTracker != null){
                    velocityTracker.addMovement(e);
                }
                if(velocityTracker != null){
                    // 0x3e8 is 1000, so velocity is in pixels per second.
                    velocityTracker.computeCurrentVelocity(0x3e8);
                }
                if(velocityTracker != null){
                    velocityX = velocityTracker.getXVelocity();
                }else{
                    velocityX = 0.0F;
                }
                releaseVelocityX = velocityX;
                // onDragEnd receives the full absolute horizontal distance from the down point,
                // not the distance past the threshold.
                float f = Math.abs(e.getRawX() - touchDownX);
                if(onDragEnd != null){
                    onDragEnd.invoke(Float.valueOf(releaseVelocityX),Float.valueOf(f));
                }
                if(velocityTracker != null){
                    velocityTracker.recycle();
                }
                velocityTracker = null;
                tracking = false;
                dragging = false;
                return gestureDetector.onTouchEvent(e);
            }
        }
        return gestureDetector.onTouchEvent(e);
    }

    public final void setOnDragEnd(kotlin.jvm.functions.Function2 c){
        onDragEnd = c;
    }
    public final void setOnDragMove(kotlin.jvm.functions.Function2 c) {
        onDragMove = c;
    }
    public final void setOnDragStart(Function0 y){
        onDragStart = y;
    }
    public final void setOnLongPress(Function0 y){
        onLongPress = y;
    }
    public final void setOnSwipeDown(Function0 y){
        onSwipeDown = y;
    }
    public final void setOnSwipeTriggered(Function0 y){
        onSwipeTriggered = y;
    }
    public final void setOnSwipeUp(Function0 y){
        onSwipeUp = y;
    }
    public final void setOnTap(Function0 y){
        onTap = y;
    }

    public final void setPreviewMode(boolean z){
        float value;

        if(z){
            // Entering preview cancels a pending fade; the pulse starts and a redraw is requested
            // only if preview was off.
            ValueAnimator a = this.hideAnimator;
            if(a != null){
                a.cancel();
            }
            hideAnimator = null;
            if(!previewMode){
                previewMode = true;
                startPulseAnimation();
                invalidate();
            }
            return;
        }
        if(!previewMode){
            return;
        }
        ValueAnimator a = this.showAnimator;
        if(a != null){
            a.cancel();
        }
        this.showAnimator = null;
        a = this.hideAnimator;
        if(a != null){
            a.cancel();
        }
        // The pulse is already stopped here. The fade runs from the current alphaScale to 0 after
        // 1 s, over 300 ms, and PreviewAnimatorListener and AnimatorAdapter receive its frames and
        // lifecycle events.
        value = this.alphaScale;
        a = ValueAnimator.ofFloat(new float[]{value,0.0F});
        a.setStartDelay(1000L);
        a.setDuration(300L);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.addUpdateListener(new PreviewAnimatorListener(this, 0));
        a.addListener(new AnimatorAdapter(6, this));
        a.start();
        this.hideAnimator = a;
    }

    public final void setSwipeThresholdPx(int i){
        this.swipeThresholdPx = i;
    }

    public final void setVisualWidthPx(int widthPx){
        // Unchanged widths are ignored. Bounds are rebuilt only once a size is known; otherwise
        // onSizeChanged applies the width later.
        if(visualWidthPx == widthPx){
            return;
        }
        visualWidthPx = widthPx;
        float width = this.width;
        if(width > 0.0F){
            float height = this.height;
            if(height > 0.0F){
                updateBounds(width,height);
                invalidate();
            }
        }
    }
}
