package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** More of Kotlin's collection functions (kotlin.collections.CollectionsKt) under the names the code uses. */
public final class CollectionUtils2 {
    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** The size to give a new list made from the iterable: its size, or the default when it has none. */
    public static int toCollection(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
