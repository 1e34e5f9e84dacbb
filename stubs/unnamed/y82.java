package unnamed;

/** javax.inject.Provider under the short name ProviderSupplier's never-constructed merged providers implement. */
public interface y82 extends javax.inject.Provider {
}
