package unnamed;

/**
 * Coil's network observer (coil.network.NetworkObserver: isOnline, shutdown) under the name
 * ConnectivityCallbacks uses; StateStore is one, so the name stands beside it.
 */
public interface NetworkObserver extends coil.network.NetworkObserver {
}
