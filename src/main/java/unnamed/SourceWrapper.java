package unnamed;

/**
 * Holds a SourceDelegate and exposes it as a DelegateSource.
 */
public final class SourceWrapper implements DelegateSource {
    public final SourceDelegate delegate;

    public SourceWrapper(SourceDelegate source) {
        this.delegate = source;
    }
}
