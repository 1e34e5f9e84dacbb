package unnamed;

/** Marker for callback sets; ExtendedCallbacks adds to it. */
public interface BaseCallbacks {
}
