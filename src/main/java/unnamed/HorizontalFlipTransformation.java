/*
 * Glide calls transform with each decoded bitmap and caches the result under the key written by
 * updateDiskCacheKey. Because equals and hashCode treat every instance as the same, flipped frames
 * are shared between instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation that mirrors a bitmap left to right (AnimatedCatView's flipped frames). */
public final class HorizontalFlipTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.HorizontalFlipTransformation";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors around the left edge; createBitmap fits its output to the
        // transformed bounds, so the mirrored pixels end up back at the origin.
        matrix.preScale(-1.0F, 1.0F);
        // outWidth and outHeight are ignored: the result keeps the source size, and filtering is
        // on.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HorizontalFlipTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
