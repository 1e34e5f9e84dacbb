package unnamed;

import java.security.Provider;

/** Makes a JCA engine (cipher, MAC, ...) of the given algorithm, from the provider or the default one when null. */
public interface ProviderEngine {
    Object getInstance(String algorithm, Provider provider);
}
