package unnamed;

import java.util.List;

/** Kotlin's empty list (kotlin.collections.EmptyList) under the name the code uses. */
public final class EmptyCollection {
    public static final List INSTANCE = kotlin.collections.EmptyList.INSTANCE;
}
