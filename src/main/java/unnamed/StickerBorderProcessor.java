package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The sticker look of a floating button's own picture: its opaque shape grown by a border of
 * ratio times the picture's size, in opaque white under the picture.
 */
public final class StickerBorderProcessor {
    private StickerBorderProcessor() {
    }

    /**
     * Returns a picture the size of source plus the border on each side. Each sampleSize-th opaque
     * pixel of source stamps a disc of the border's radius, so a larger sample size traces the
     * shape more coarsely and faster.
     */
    public static Bitmap process(Bitmap source, float ratio, int sampleSize) {
        int border = Math.max(1, Math.round(Math.max(source.getWidth(), source.getHeight()) * ratio));
        int step = Math.max(1, sampleSize);
        Bitmap result = Bitmap.createBitmap(source.getWidth() + 2 * border, source.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(Color.WHITE);
        for (int y = 0; y < source.getHeight(); y += step) {
            for (int x = 0; x < source.getWidth(); x += step) {
                if (Color.alpha(source.getPixel(x, y)) > 0) {
                    canvas.drawCircle(x + border, y + border, border + step / 2f, fill);
                }
            }
        }
        canvas.drawBitmap(source, border, border, null);
        return result;
    }
}
