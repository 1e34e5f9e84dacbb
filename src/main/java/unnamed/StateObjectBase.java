package unnamed;

// Compile-only shape: the runtime's base class of snapshot state objects, which MutableValueHolder extends.
public abstract class StateObjectBase {
}
