/*
 * Draws a bitmap onto the overlay canvas, placed from the translated image origin.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

/** The analysed frame itself, drawn under the barcode graphics. */
public final class OverlayBitmapDrawable extends GraphicOverlay.Graphic {
    public final Bitmap bitmap;

    public OverlayBitmapDrawable(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rect takes the whole bitmap, which is scaled into the rectangle between
        // the translated corners (0, 0) and (width, height). A null paint draws with default
        // settings.
        canvas.drawBitmap(bitmap, null, new RectF(translateX(0), translateY(0), translateX(bitmap.getWidth()), translateY(bitmap.getHeight())), null);
    }
}
