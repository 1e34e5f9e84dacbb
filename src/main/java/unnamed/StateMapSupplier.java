package unnamed;

public final class StateMapSupplier implements ValueSupplier {
    /**
     * Single shared instance. get() returns the StateMap held by its LazyHolder.
     */
    public static final StateMapSupplier INSTANCE = new StateMapSupplier();
    public final LazyHolder lazy;

    public StateMapSupplier() {
        StateMap stateMap = new StateMap();
        this.lazy = new LazyHolder(stateMap);
    }

    @Override
    public final Object get() {
        return (StateMap) this.lazy.value;
    }

    // Compile-only shape: the map this singleton supplies (a library's state map that nothing here
    // loads).
    public static final class StateMap {
        public StateMap() {
            throw new UnsupportedOperationException();
        }
    }
}
