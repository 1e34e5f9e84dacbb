package unnamed;

public final class StateHolder {
    public final TransitionSpec delegate;

    /** Compile-only: the state's value as IndexedLookup's never-constructed copy reads it (a text layout result). */
    public Object target;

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

    /** Compile-only: ConfigDefaults' never-loaded copy holds its starting configuration in one (a state flow); throws. */
    public StateHolder(Object initialValue) {
        throw new UnsupportedOperationException();
    }

    /** Compile-only: the suspend call SuspendTaskCoroutine's never-constructed copy makes on its holder; throws. */
    public Object runTask(Object continuation) {
        throw new UnsupportedOperationException();
    }
}
