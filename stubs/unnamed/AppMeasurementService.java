package unnamed;

/**
 * Compile-only shape of Play services measurement's in-app service (obfuscated inside
 * play-services-measurement): its service client, consent state, stored app records and logger.
 * Only never-constructed copies of measurement internals use it (DispatchingCallable,
 * FeatureFlagHelper); nothing constructs it and its bodies throw. getConsentState returns the
 * consent type its caller assigns it to.
 */
public final class AppMeasurementService {
    public ServiceClient client;

    private AppMeasurementService() {
        throw new UnsupportedOperationException();
    }

    /** Throws unless the component has been initialized. */
    public static void requireInitialized(Object component) {
        throw new UnsupportedOperationException();
    }

    public void verifyReady() {
        throw new UnsupportedOperationException();
    }

    /** The stored parameters of the given app. */
    public Object loadParams(String appId) {
        throw new UnsupportedOperationException();
    }

    public <C> C getConsentState(String appId) {
        throw new UnsupportedOperationException();
    }

    /** The stored record of the app that a parcel of app metadata names. */
    public AppRecord getAppInfo(Object appMetadata) {
        throw new UnsupportedOperationException();
    }

    public ServiceLogger getLogger() {
        throw new UnsupportedOperationException();
    }

    /** A stored app record. */
    public static final class AppRecord {
        public String getAppInstanceId() {
            throw new UnsupportedOperationException();
        }
    }

    /** The measurement logger, one channel a level. */
    public static final class ServiceLogger {
        public LogChannel warn;
        public LogChannel warnLog;
        public LogChannel debugLog;
    }

    /** A log level's channel. */
    public static final class LogChannel {
        public void log(String message) {
            throw new UnsupportedOperationException();
        }
    }
}
