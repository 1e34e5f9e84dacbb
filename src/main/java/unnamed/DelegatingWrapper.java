/*
 * Hands its WrapperConfig to ScopedMeasurer and adds no behavior.
 */
package unnamed;

public final class DelegatingWrapper extends ScopedMeasurer {

    public DelegatingWrapper(WrapperConfig variable) {
        super(variable);
    }
}
