package unnamed;

/**
 * Holds a config and a listener; the constructor takes config first.
 */
public final class PairHolder {

    public final Listener listener;

    public final Config config;

    public PairHolder(Config config, Listener listener) {
        this.listener = listener;
        this.config = config;
    }
}
