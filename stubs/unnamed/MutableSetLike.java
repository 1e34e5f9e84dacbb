package unnamed;

/** Kotlin's mutable-set marker (kotlin.jvm.internal.markers.KMutableSet) under the name MapKeySetView implements. */
public interface MutableSetLike extends kotlin.jvm.internal.markers.KMutableSet {
}
