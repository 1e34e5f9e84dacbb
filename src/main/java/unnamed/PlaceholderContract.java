package unnamed;

/** Marker for placeholder values. */
public interface PlaceholderContract {
}
