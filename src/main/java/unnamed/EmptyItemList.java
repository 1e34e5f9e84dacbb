package unnamed;

import java.util.List;

/** Kotlin's empty list (kotlin.collections.EmptyList) under another name the code uses. */
public final class EmptyItemList {
    public static final List INSTANCE = kotlin.collections.EmptyList.INSTANCE;
}
