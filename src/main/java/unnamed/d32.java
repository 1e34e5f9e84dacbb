package unnamed;

import java.util.List;

/** Kotlin's empty list (kotlin.collections.EmptyList) under its short name. */
public final class d32 {
    public static final List U = kotlin.collections.EmptyList.INSTANCE;
}
