/*
 * Singleton whose static setup registers a descriptor named "clientMetrics"; accept throws
 * whatever CameraStateUtils.toException builds from its first argument.
 */
package unnamed;

public final class ClientMetricsEncoder implements PairConsumer {
    public static final ClientMetricsEncoder INSTANCE;

    static {
        INSTANCE = new ClientMetricsEncoder();
        Descriptors.named("clientMetrics");
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw CameraStateUtils.toException(o);
    }
}
