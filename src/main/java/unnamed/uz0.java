package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its short name: i = listOf, e = collectionSizeOrDefault. */
public final class uz0 {
    public static List i(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int e(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
