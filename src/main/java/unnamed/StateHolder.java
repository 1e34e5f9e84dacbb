package unnamed;

public final class StateHolder {
    public final TransitionSpec delegate;

    public StateHolder(TransitionSpec transitionSpec) {
        this.delegate = transitionSpec;
    }

    // Compile-only: what StateUpdateLambda (a never-constructed copy of rememberSaveable's update lambda, merged
    // into this class by the build) reads and sets: the registry, key, saver, value, inputs and registered entry.
    public Object registry;
    public String key;
    public Object saver;
    public Object value;
    public Object[] inputs;
    public RegistryEntry entry;

    public void register() {
        throw new UnsupportedOperationException();
    }
}
