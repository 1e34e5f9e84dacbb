package unnamed;

/**
 * Holds one provider, fixed at construction.
 */
public final class ServiceHolder {
    public final ds2 provider;

    public ServiceHolder(ds2 iProvider) {
        this.provider = iProvider;
    }

    /** Compile-only shape of the ping callback that gRPC's keep-alive copy (PingTracker) registers; no member is used. */
    public interface ds2 {
    }
}
