/*
 * Draws an analog clock from up to four drawables, each centred, scaled to the view's shorter
 * side, tinted and rotated to the current time. A ticker posted while the view is attached redraws
 * it once a second. Set the resource ids first, then call loadDrawables to load them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * An analog clock drawn from drawable resources: the face, then the hour, minute and second hands
 * rotated about the centre. Subclasses set the resource ids and call loadDrawables.
 */
public class AnalogClockView extends View {
    public boolean tickEnabled;
    public int tintColor;
    public float faceScale;
    public float handScale;
    public float angleOffset;
    public float alphaLevel;
    public Context clockContext;
    public int faceRes;
    public int hourHandRes;
    public int minuteHandRes;
    public int secondHandRes;
    public Drawable face;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable secondHand;
    /**
     * Reposts itself each second, so one post starts a redraw loop that runs until
     * removeCallbacks.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, 1000L);
        }
    };

    public AnalogClockView(Context context) {
        super(context);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void loadDrawables(Context context) {
        // A resource id of 0 leaves that part null, and draw skips null parts.
        face = faceRes == 0 ? null : context.getDrawable(faceRes);
        hourHand = hourHandRes == 0 ? null : context.getDrawable(hourHandRes);
        minuteHand = minuteHandRes == 0 ? null : context.getDrawable(minuteHandRes);
        secondHand = secondHandRes == 0 ? null : context.getDrawable(secondHandRes);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so the loop stops invalidating a view that is no longer in a
        // window.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar now = Calendar.getInstance();
        // Seconds are folded in so the minute and hour hands move between whole minutes. HOUR runs
        // 0 to 11 at 30 degrees each. At 3:15:30, minutes is 15.5, the minute hand turns 93
        // degrees, and the hour hand turns (3 + 15.5/60) * 30 = 97.75 degrees.
        float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
        draw(canvas, face, faceScale, 0f);
        draw(canvas, hourHand, handScale, (now.get(Calendar.HOUR) + minutes / 60f) * 30f);
        draw(canvas, minuteHand, handScale, minutes * 6f);
        if (tickEnabled) {
            draw(canvas, secondHand, handScale, now.get(Calendar.SECOND) * 6f);
        }
    }

    private void draw(Canvas canvas, Drawable drawable, float scale, float degrees) {
        if (drawable == null) {
            return;
        }
        // For a 200 x 300 view at scale 0.8, size is 160 and the box sits at left 20, top 70.
        int size = (int) (Math.min(getWidth(), getHeight()) * scale);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        drawable.setBounds(left, top, left + size, top + size);
        drawable.setTint(tintColor);
        // alphaLevel is a 0 to 1 fraction; 0.5 gives alpha 127.
        drawable.setAlpha((int) (alphaLevel * 255));
        // save and restore keep each part's rotation from carrying over to the next part drawn.
        canvas.save();
        canvas.rotate(degrees + angleOffset, getWidth() / 2f, getHeight() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
