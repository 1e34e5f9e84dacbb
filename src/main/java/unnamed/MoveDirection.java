package unnamed;

/** Which way a PLAY sequence of AnimatedCatView moves the cat; NONE keeps it in place. */
public enum MoveDirection {
    NONE,
    LEFT,
    RIGHT
}
