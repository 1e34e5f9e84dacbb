package unnamed;

/** Compile-only shape: the content a WrappedValue holds; no member of it is called. */
public interface ValueContent {
}
