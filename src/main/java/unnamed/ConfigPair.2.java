package unnamed;

public final class ConfigPair {
    public final LifecycleSource owner;
    public final StateRef stateRef;

    public ConfigPair(LifecycleSource owner, StateRef stateRef) {
        this.owner = owner;
        this.stateRef = stateRef;
    }
}
