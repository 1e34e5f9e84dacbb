package unnamed;

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the code uses. */
public final class IterableUtils {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
