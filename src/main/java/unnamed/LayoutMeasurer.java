/*
 * A contract that pairs a fling-friction value with a measure step that writes into outPositions.
 */
package unnamed;

public interface LayoutMeasurer {
    float getFlingFriction();

    void measure(int size, MeasureResultScope scope, int[] sizes, int[] outPositions);
}
