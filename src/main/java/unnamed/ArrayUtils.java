package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's array functions (kotlin.collections.ArraysKt) under the names the code uses. */
public final class ArrayUtils {
    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Kotlin's fill(element, fromIndex, toIndex) on an array. */
    public static void fill(int fromIndex, int toIndex, Object element, Object[] array) {
        java.util.Arrays.fill(array, fromIndex, toIndex, element);
    }

    /**
     * Kotlin's copyInto with its defaults (defaults is the default-argument mask): the source from startIndex to
     * its end, into destination at destinationOffset.
     */
    public static Object[] copyInto(int destinationOffset, int startIndex, int defaults, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, source.length - startIndex);
        return destination;
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    public static boolean deepEquals(Object[] first, Object[] second) {
        return java.util.Arrays.deepEquals(first, second);
    }

    public static Iterator iterate(Object[] elements) {
        return Arrays.asList(elements).iterator();
    }
}
