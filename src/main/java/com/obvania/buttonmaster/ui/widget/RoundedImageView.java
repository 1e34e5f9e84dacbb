/*
 * Shows an image clipped to a rectangle with rounded corners, using a radius from a dimension
 * resource. The clip path is cached in clipPath. onDraw rebuilds it only when pathDirty is set,
 * and onLayout sets that flag after every layout pass, so a size change gets a new path on the
 * next draw.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvania.buttonmasterpaid.R;

public class RoundedImageView extends AppCompatImageView {
    public Path clipPath;
    public float cornerRadius;
    /**
     * Reused on every draw, so onDraw allocates only when the path is rebuilt.
     */
    public final RectF bounds = new RectF();
    /**
     * Starts true so the first onDraw builds a path before clipPath is used.
     */
    public boolean pathDirty = true;

    public RoundedImageView(Context context) {
        super(context);
        this.cornerRadius = 0.0f;
        // The dimension is converted to whole pixels, and both corner radii of the round rect use
        // this value.
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.card_round_background_corner_radius);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cornerRadius = 0.0f;
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.card_round_background_corner_radius);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cornerRadius = 0.0f;
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.card_round_background_corner_radius);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        this.bounds.set(0.0f, 0.0f, w, h);
        // The clip path is rebuilt only after a layout pass.
        if (this.pathDirty) {
            this.pathDirty = false;
            Path path = new Path();
            this.clipPath = path;
            float f = this.cornerRadius;
            path.addRoundRect(this.bounds, f, f, Path.Direction.CW);
        }
        // Clipping before super.onDraw makes the image drawing respect the rounded corners.
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.pathDirty = true;
    }
}
