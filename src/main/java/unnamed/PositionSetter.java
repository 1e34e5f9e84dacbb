package unnamed;

/** Stores one position coordinate of the floating button for a screen rotation. */
public interface PositionSetter {
    void invoke(int rotation, int value);
}
