/*
 * Glide transformation that draws a button icon as a square adaptive icon over a solid background.
 * The four constructor values fully decide the output. The disk cache key, equals and hashCode all
 * use the same text built from those values, so Glide reuses a cached result only when all four
 * match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Draws a button icon as an adaptive launcher icon: the whole bitmap in the background colour,
 * the icon centred in an iconSize square, tinted with iconColor when tinting is on.
 */
public final class AdaptiveIconTransformation extends BitmapTransformation {
    public final int backgroundColor;
    public final int iconColor;
    public final int iconSize;
    public final boolean tint;

    public AdaptiveIconTransformation(int backgroundColor, int iconColor, int iconSize, boolean tint) {
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.iconSize = iconSize;
        this.tint = tint;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The source bitmap is never modified. A pooled bitmap of the requested size is filled
        // with the background colour and the icon is drawn onto it.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (tint) {
            // SRC_IN keeps the icon's alpha and replaces its colours with iconColor, so every
            // opaque pixel becomes iconColor.
            paint.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
        }
        // Integer division centres the square. For example, outWidth 108 and iconSize 72 give left
        // 18, so the icon spans 18 to 90. An iconSize larger than the output gives a negative
        // offset, and the icon is clipped at the edges.
        int left = (outWidth - iconSize) / 2;
        int top = (outHeight - iconSize) / 2;
        // A null source rect draws the whole bitmap scaled into the square, whatever its own size.
        canvas.drawBitmap(toTransform, null, new Rect(left, top, left + iconSize, top + iconSize), paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Uses the same text as toString, so a change to any of the four values produces a
        // different cache key.
        messageDigest.update(("AdaptiveIcon" + backgroundColor + "," + iconColor + "," + iconSize + "," + tint).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        // Two instances with the same four values are equal, because their description strings
        // match.
        return other instanceof AdaptiveIconTransformation && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "AdaptiveIcon" + backgroundColor + "," + iconColor + "," + iconSize + "," + tint;
    }
}
