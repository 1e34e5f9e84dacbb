/*
 * Static wrappers that forward directly to Kotlin's CollectionsKt.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list functions (kotlin.collections.CollectionsKt) under the names the code uses. */
public final class ListFactory {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List of(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Gives the iterable's size when it is a Collection and defaultSize otherwise, e.g. for use as
     * a capacity hint.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
