package unnamed;

/**
 * Holds one provider, fixed at construction.
 */
public final class ServiceHolder {
    public final ds2 provider;

    public ServiceHolder(ds2 iProvider) {
        this.provider = iProvider;
    }
}
