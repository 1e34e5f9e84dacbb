package unnamed;

/** Marker for function types. */
public interface FunctionMarker {
}
