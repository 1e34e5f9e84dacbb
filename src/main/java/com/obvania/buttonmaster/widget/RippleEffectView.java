package com.obvania.buttonmaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring shown around the floating button during a long press, with a dot on the side of the
 * swipe direction that is chosen so far (none for the centre).
 */
public class RippleEffectView extends View {
    /** Index of the direction shown: 0 centre, 1..8 up, down, left, right, up-left, up-right, down-left, down-right; -1 none. */
    public int direction = -1;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final float[][] OFFSETS = {
            {0f, 0f}, {0f, -1f}, {0f, 1f}, {-1f, 0f}, {1f, 0f},
            {-0.7071f, -0.7071f}, {0.7071f, -0.7071f}, {-0.7071f, 0.7071f}, {0.7071f, 0.7071f}};

    public RippleEffectView(Context context) {
        this(context, null);
    }

    public RippleEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6f);
        ringPaint.setColor(0x80FFFFFF);
        dotPaint.setColor(0xFF2196F3);
    }

    /**
     * Exactly one flag is expected to be set. True when the shown direction changed, so the caller
     * gives feedback once per change.
     */
    public boolean showDirection(boolean center, boolean up, boolean down, boolean left, boolean right,
                                 boolean upLeft, boolean upRight, boolean downLeft, boolean downRight) {
        boolean[] flags = {center, up, down, left, right, upLeft, upRight, downLeft, downRight};
        int next = -1;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                next = i;
                break;
            }
        }
        if (next == direction) {
            return false;
        }
        direction = next;
        invalidate();
        return true;
    }

    public void reset() {
        direction = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (direction < 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        float[] offset = OFFSETS[direction];
        canvas.drawCircle(cx + offset[0] * radius, cy + offset[1] * radius, radius / 5f, dotPaint);
    }
}
