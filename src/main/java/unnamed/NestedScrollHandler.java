package unnamed;

public interface NestedScrollHandler {
    void dispatchScroll(Density2 density, int size, int[] values, DirectionMode direction, int[] out);

    float getFlingFriction();
}
