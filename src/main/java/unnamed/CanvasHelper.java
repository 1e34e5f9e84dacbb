package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** A shared canvas for drawing views into bitmaps (used under its lock). */
public final class CanvasHelper {
    public static final Canvas canvas = new Canvas();

    /** An ARGB bitmap of that size (config 1), or null for an empty size. */
    public static Bitmap createBitmap(int width, int height, int config) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
    }
}
