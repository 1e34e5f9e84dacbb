/*
 * Wraps an ArrayMap of tags. EMPTY holds an empty map, and toString returns one fixed label
 * whatever the map holds.
 */
package unnamed;

import android.util.ArrayMap;

public class CaptureTagMap {
    public static final CaptureTagMap EMPTY = new CaptureTagMap(new ArrayMap<>());
    public final ArrayMap tags;

    public CaptureTagMap(ArrayMap tags) {
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
