package unnamed;

import java.util.Set;

/** Kotlin's empty set (kotlin.collections.SetsKt.emptySet) under the names the code uses. */
public final class EmptySets {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();
    public static final Set EMPTY = INSTANCE;
}
