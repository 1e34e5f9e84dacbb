package unnamed;

public final class StateHolder {
    public final TransitionSpec delegate;

    public StateHolder(TransitionSpec transitionSpec) {
        this.delegate = transitionSpec;
    }
}
