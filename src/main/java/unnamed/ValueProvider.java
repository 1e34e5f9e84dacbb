package unnamed;

/**
 * Supplies a value together with a readiness flag.
 */
public interface ValueProvider {
    public boolean isReady();

    public Object getValue();
}
