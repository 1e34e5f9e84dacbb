/*
 * Scoped measurer that adds no behaviour of its own and hands its config straight to the base
 * class.
 */
package unnamed;

public final class PassThroughWrapper extends ScopedMeasurer {
    public PassThroughWrapper(WrapperConfig config) {
        super(config);
    }
}
