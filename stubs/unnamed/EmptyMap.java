package unnamed;

import java.util.Map;

/** Kotlin's empty map (kotlin.collections.EmptyMap, not public) under the name the left-out copies use. */
public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
