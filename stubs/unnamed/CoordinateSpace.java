package unnamed;

/**
 * Compile-only shape of Compose UI's LayoutCoordinates (androidx.compose.ui.layout.LayoutCoordinates,
 * whose offset and rect members are mangled for Java) under the name FloatRangeMapper and NodeController
 * use: attach state, a position and the bounds of another coordinates in this one. Nothing implements it.
 */
public interface CoordinateSpace {
    boolean isAttached();

    long mapPosition(CoordinateSpace source, long position);

    FloatRect boundsOf(CoordinateSpace source, boolean clipBounds);
}
