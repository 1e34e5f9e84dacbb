/*
 * Keeps a list of graphics and the size of the analysed image, both guarded by lock. Each graphic
 * maps its image coordinates to view pixels through scale, translateX and translateY. onDraw draws
 * the list under the same lock that addGraphic and setImageSize take, so another thread can add
 * graphics or change the size while the UI thread draws.
 */
package com.obvania.qrscanner.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the scanner's graphics over the camera preview, scaled from the analysed image's size to the view's.
 */
public class GraphicOverlay extends View {
    public final Object lock = new Object();
    public final List<Graphic> graphics = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;

    /** One thing drawn on the overlay, in image coordinates. */
    public abstract static class Graphic {
        public final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** Image to view scale: the image covers the view, centred. */
        public float scale() {
            // Until setImageSize gives a positive size, the ratios below would divide by zero, so
            // graphics are drawn unscaled.
            if (overlay.imageWidth <= 0 || overlay.imageHeight <= 0) {
                return 1f;
            }
            // Taking the larger ratio makes the image cover the whole view and crops whatever
            // overflows: for a 1080x1920 view and a 480x640 image the ratios are 2.25 and 3.0, so
            // the scale is 3.0 and the image becomes 1440x1920.
            return Math.max((float) overlay.getWidth() / overlay.imageWidth, (float) overlay.getHeight() / overlay.imageHeight);
        }

        public float translateX(float x) {
            // Scales x, then shifts left by half the overflow so the crop is centred: with the
            // numbers above the shift is (1440-1080)/2 = 180, so image x 240 maps to 720-180 =
            // 540, the view's centre.
            return x * scale() - (overlay.imageWidth * scale() - overlay.getWidth()) / 2;
        }

        public float translateY(float y) {
            return y * scale() - (overlay.imageHeight * scale() - overlay.getHeight()) / 2;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addGraphic(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
    }

    public void setImageSize(int width, int height) {
        synchronized (lock) {
            imageWidth = width;
            imageHeight = height;
        }
        postInvalidate();
    }

    public int getmImageWidth() {
        return imageWidth;
    }

    public int getmImageHeight() {
        return imageHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
