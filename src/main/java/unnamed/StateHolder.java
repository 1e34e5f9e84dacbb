package unnamed;

public final class StateHolder {
    public final TransitionSpec delegate;

    public StateHolder(TransitionSpec transitionSpec) {
        this.delegate = transitionSpec;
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
