package unnamed;

import java.util.Map;

/** Kotlin's empty map (kotlin.collections.EmptyMap) under the name the code uses. */
public final class EmptyMapValue {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
