/*
 * Holds a bitmap, an extras map and an integer sample size, each assigned once in the constructor
 * and exposed as final fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapWithMetadata {
    public final Bitmap bitmap;
    public final Map extras;
    public final int sampleSize;

    public BitmapWithMetadata(Bitmap bitmap, Map extras, int sampleSize) {
        this.bitmap = bitmap;
        this.extras = extras;
        this.sampleSize = sampleSize;
    }
}
