package unnamed;

import java.util.HashMap;

/**
 * Writes the holder's storageMetrics as a single field described by a descriptor tagged 1.
 */
public final class StorageMetricsEncoder implements BiConsumerCompat {
    public static final FieldSpec STORAGE_METRICS_DESCRIPTOR;
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    static {
        HashMap map = CameraStateUtils.mapOf(FieldTag.class, new FieldTagValue(1));
        STORAGE_METRICS_DESCRIPTOR = new FieldSpec("storageMetrics", CameraStateUtils.copyOf(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ((ValueWriter) obj2).add(STORAGE_METRICS_DESCRIPTOR, ((StorageMetricsHolder) obj).storageMetrics);
    }

    // Compile-only shape: datatransport's client metrics holder (its storage metrics) under a made-up name;
    // nothing encodes one here.
    public static final class StorageMetricsHolder {
        public Object storageMetrics;
    }
}
