package unnamed;

public final class StateHolder {
    public final TransitionSpec delegate;

    public StateHolder(TransitionSpec transitionSpec) {
        this.delegate = transitionSpec;
    }

    // Compile-only: what the never-constructed copies merged into this class by the build use of it: the no-argument
    // form PlatformHelper builds, and the registry, key, saver, value, inputs and registered entry that StateUpdateLambda
    // (rememberSaveable's update lambda) reads and sets, with register. The constructor and register throw.
    public Object registry;
    public String key;
    public Object saver;
    public Object value;
    public Object[] inputs;
    public RegistryEntry entry;

    public StateHolder() {
        throw new UnsupportedOperationException();
    }

    public void register() {
        throw new UnsupportedOperationException();
    }
}
