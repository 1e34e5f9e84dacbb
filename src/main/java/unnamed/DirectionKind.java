package unnamed;

/** The two layout directions LayoutConstants names. */
public enum DirectionKind {
    PRIMARY,
    SECONDARY
}
