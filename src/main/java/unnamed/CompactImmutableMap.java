package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** An immutable map of the first size pairs of an array of alternating keys and values. */
public final class CompactImmutableMap {
    public static Map create(int size, Object[] keysAndValues, Object unused) {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            builder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return builder.buildOrThrow();
    }
}
