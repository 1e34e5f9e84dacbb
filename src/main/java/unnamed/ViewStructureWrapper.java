package unnamed;

/** Holds one object of a kind, such as a view structure or a font callback, for a callback to use. */
public final class ViewStructureWrapper {
    public final int kind;
    public final Object callback;

    public ViewStructureWrapper(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
