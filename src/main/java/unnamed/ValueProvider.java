package unnamed;

/**
 * Supplies an md4 value together with a readiness flag.
 */
public interface ValueProvider {
    public boolean isReady();

    public md4 getValue();
}
