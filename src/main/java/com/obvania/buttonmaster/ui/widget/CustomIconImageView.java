/*
 * Image view that draws a placeholder icon instead when drawing its current drawable throws a
 * RuntimeException.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvania.buttonmasterpaid.R;

public class CustomIconImageView extends AppCompatImageView {
    public CustomIconImageView(Context context) {
        super(context);
    }

    public CustomIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The second super.onDraw draws the placeholder in the same frame; if that also throws, the
     * exception is not caught.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // Fall back to a placeholder icon when the current drawable cannot be drawn
            this.setImageResource(R.drawable.ic_unknown_icon_48);
            super.onDraw(canvas);
        }
    }
}
