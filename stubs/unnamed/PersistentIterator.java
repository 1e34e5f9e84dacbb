package unnamed;

/**
 * Kotlin's mapped-collection marker (kotlin.jvm.internal.markers.KMappedMarker) under the name MapKeySetView
 * and TrieIterator implement.
 */
public interface PersistentIterator extends kotlin.jvm.internal.markers.KMappedMarker {
}
