/*
 * Static wrappers over Kotlin collection functions. The copying and plus/sortWith helpers return
 * new lists and leave their input unchanged, while removeAll changes the list it is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions (kotlin.collections.CollectionsKt) under the names the code uses. */
public final class CollectionUtils {
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Always a new ArrayList, so changes to the result never reach the source collection.
     */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    public static ArrayList copy(Collection collection) {
        return toMutableList(collection);
    }

    public static List copyOf(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /**
     * Returns null for an empty list instead of throwing.
     */
    public static <T> T firstOrNull(List list) {
        return (T) CollectionsKt.firstOrNull(list);
    }

    /**
     * The index comes first here, unlike Kotlin's getOrNull. An index that is negative or not
     * below the size gives null.
     */
    public static <T> T getOrNull(int index, List list) {
        return (T) CollectionsKt.getOrNull(list, index);
    }

    public static List plus(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    /**
     * Removes the matching elements in place and returns true if any were removed.
     */
    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /**
     * Returns a new sorted list; the given list keeps its order.
     */
    public static List sortWith(List list, Comparator comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /**
     * Throws NoSuchElementException on an empty list, unlike firstOrNull.
     */
    public static <T> T first(List list) {
        return (T) CollectionsKt.first(list);
    }

    public static <T> T firstElement(Iterable iterable) {
        return (T) CollectionsKt.first(iterable);
    }

    /** joinToString with the given separator, prefix and postfix; the defaults mask leaves limit and transform out. */
    public static String joinToString(Collection collection, String separator, String prefix, String postfix, Function1 transform, int defaults) {
        // A limit of -1 means no limit, so "..." never appears. The defaults mask is ignored. For
        // example, [1, 2] with ", ", "[", "]" and a null transform gives "[1, 2]".
        return CollectionsKt.joinToString(collection, separator, prefix, postfix, -1, "...", transform);
    }
}
