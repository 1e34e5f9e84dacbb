package unnamed;

/** Compile-only shape of a library's state holder base that the never-constructed ImageRectState extends. */
public abstract class BaseDataHolder {
    protected BaseDataHolder() {
        throw new UnsupportedOperationException();
    }
}
