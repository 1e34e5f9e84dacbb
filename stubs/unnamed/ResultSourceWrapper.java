package unnamed;

/**
 * Compile-only shape of the wrapper around a data store's state source that the never-constructed copy
 * WrapperDelegate extends (a DataStore internal under a made-up name; a superclass can't be nested in its
 * subclass): built on the source, giving its result. Its constructor throws.
 */
public abstract class ResultSourceWrapper {
    public ResultSourceWrapper(ResultSource source) {
        throw new UnsupportedOperationException();
    }

    public abstract ResultValue getDelegateResult(boolean flag);
}
