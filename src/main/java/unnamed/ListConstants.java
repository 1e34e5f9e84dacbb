package unnamed;

import java.util.List;

/** Kotlin's empty list (kotlin.collections.EmptyList) under the name the code uses. */
public final class ListConstants {
    public static final List EMPTY = kotlin.collections.EmptyList.INSTANCE;
}
