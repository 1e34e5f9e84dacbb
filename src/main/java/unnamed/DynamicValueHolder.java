/*
 * Wraps one state object. evaluate ignores the scope and returns the state's current value,
 * casting it to MutableValueHolder. Equality is by the identity of the wrapped state.
 */
package unnamed;

public final class DynamicValueHolder implements DynamicValueProvider {

    public final ObservableState state;

    public DynamicValueHolder(ObservableState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof DynamicValueHolder && this.state == ((DynamicValueHolder) o).state);
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ')';
    }

    @Override
    public final Object evaluate(Scope scope) {
        return ((MutableValueHolder) (Object) this.state).getValue();
    }
}
