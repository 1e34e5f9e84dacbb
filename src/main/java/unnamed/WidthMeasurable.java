package unnamed;

/** Marker for things that measure a width. */
public interface WidthMeasurable {
}
