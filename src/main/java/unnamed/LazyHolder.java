package unnamed;

/** Holds one value made ahead, for the suppliers that hand it out. */
public final class LazyHolder {
    public final Object value;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
