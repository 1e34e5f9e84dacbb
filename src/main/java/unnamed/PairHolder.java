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

    /** Compile-only shape of the config this holder keeps (no member of it is used). */
    public static final class Config {
    }

    /** Compile-only shape of the listener this holder keeps (no member of it is used). */
    public interface Listener {
    }
}
