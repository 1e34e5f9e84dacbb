package unnamed;

/** Marker interface. */
public interface BaseContract {
}
