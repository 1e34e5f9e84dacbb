package unnamed;

/** Marker for observers. */
public interface ObserverBase2 {
}
