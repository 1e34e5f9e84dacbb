package unnamed;

/**
 * Compile-only shape of Play services measurement's client of its remote service (obfuscated
 * inside play-services-measurement): checks its thread, connects, disconnects on inactivity and
 * queries the service. Only never-constructed copies of measurement internals use it
 * (DispatchingCallable, ServiceIdleTask); its bodies throw.
 */
public abstract class ServiceClient {
    public void checkThread() {
        throw new UnsupportedOperationException();
    }

    public boolean isConnected() {
        throw new UnsupportedOperationException();
    }

    public void disconnect() {
        throw new UnsupportedOperationException();
    }

    public AppMeasurementService.ServiceLogger logger() {
        throw new UnsupportedOperationException();
    }

    /** The service's answer for the given app. */
    public Object query(String appId) {
        throw new UnsupportedOperationException();
    }
}
