/*
 * Sets EMPTY_FLOATS, a shared zero-length float array, once at class load, after the initializer
 * sizes and fills a long table using androidx.collection capacity helpers.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrayHolder {
    public static final float[] EMPTY_FLOATS;

    static {
        long[] jArr = androidx.collection.ScatterMapKt.EmptyGroup;
        int l = androidx.collection.ScatterMapKt.unloadedCapacity(0);
        int i = 0;
        if (l > 0) {
            i = Math.max(7, androidx.collection.ScatterMapKt.normalizeCapacity(l));
        }
        if (i != 0) {
            // Number of longs for i plus 15 rounded down to a multiple of eight bytes; for i = 7
            // this is 16 >> 3, giving 2.
            int size = ((i + 15) & (-8)) >> 3;
            jArr = new long[size];
            Arrays.fill(jArr, 0, size, -9187201950435737472L);
        }
        // Writes the sentinel byte that ends the metadata table
        jArr[i >> 3] = (jArr[i >> 3] & (~(255L << ((i & 7) << 3)))) | (255L << ((i & 7) << 3));
        float[] values = new float[i];
        EMPTY_FLOATS = new float[0];
    }
}
