package unnamed;

/**
 * Holds a SourceDelegate and exposes it as a DelegateSource.
 */
public final class SourceWrapper implements DelegateSource {
    public final SourceDelegate delegate;

    public SourceWrapper(SourceDelegate source) {
        this.delegate = source;
    }

    // Compile-only shape: the delegate this wrapper holds (a library internal that nothing here
    // constructs).
    public interface SourceDelegate {
    }
}
