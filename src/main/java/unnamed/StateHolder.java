package unnamed;

public final class StateHolder {
    public final TransitionSpec delegate;

    /** Compile-only: the state's value as IndexedLookup's never-constructed copy reads it (a text layout result). */
    public Object target;

    public StateHolder(TransitionSpec transitionSpec) {
        this.delegate = transitionSpec;
    }
}
