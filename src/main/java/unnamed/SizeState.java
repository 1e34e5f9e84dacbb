package unnamed;

/** A merged state interface (ObservableState, ConfigPair's preferences); compile-only: no member of it is called. */
public interface SizeState {
}
