package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's map functions (kotlin.collections.MapsKt) under the names the code uses. */
public final class MapUtils {
    public static Map of(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map e(Pair... pairs) {
        return of(pairs);
    }

    public static Map mapOf(Pair... pairs) {
        return of(pairs);
    }

    public static Map toMap(Map map) {
        return MapsKt.toMap(map);
    }

    /** Kotlin's list position check: an index from 0 to size, else IndexOutOfBoundsException. */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** The initial capacity of a hash map that holds this many entries without rehashing. */
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map mapOf(StringPair... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return of(converted);
    }
}
