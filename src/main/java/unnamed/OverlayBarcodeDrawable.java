/*
 * Draws one detected barcode on the overlay as an outline around its bounding box, with its
 * display value as text just above. Every coordinate passes through the overlay's translateX and
 * translateY before it is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

/** The chosen barcode's bounds, with its value above them. */
public final class OverlayBarcodeDrawable extends GraphicOverlay.Graphic {
    public final Barcode barcode;
    public final Paint paint = new Paint();

    public OverlayBarcodeDrawable(GraphicOverlay overlay, Barcode barcode) {
        super(overlay);
        this.barcode = barcode;
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(4f);
        paint.setTextSize(48f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = barcode.getBoundingBox();
        // Without a bounding box nothing is drawn, not even the value.
        if (bounds == null) {
            return;
        }
        // One Paint serves both shapes, so its style is switched to stroke for the outline and
        // then to fill for the text.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(translateX(bounds.left), translateY(bounds.top), translateX(bounds.right), translateY(bounds.bottom), paint);
        paint.setStyle(Paint.Style.FILL);
        String value = barcode.getDisplayValue();
        if (value != null) {
            // The text baseline sits 8 pixels above the translated top edge.
            canvas.drawText(value, translateX(bounds.left), translateY(bounds.top) - 8f, paint);
        }
    }
}
