/*
 * Queued measurement call that, when executed, forwards to the service's client by type: 0 sets a
 * user property, 1 fetches user properties into a BundleReceiver, and any other value logs the
 * payload as an event Bundle. The base class is built with the service and true, and supplies the
 * timestamp used by the type 0 call and the event call.
 */
package unnamed;

import android.os.Bundle;

public final class MeasurementTask extends QueuedTask {
    public final String name;
    public final String origin;
    /**
     * Its type depends on the call: a property value for type 0, a BundleReceiver for type 1, a
     * Bundle otherwise; a mismatch fails with ClassCastException.
     */
    public final Object payload;
    public final boolean enabled;
    public final MeasurementHost service;
    public final int type;

    public MeasurementTask(MeasurementHost service, String name, String origin, Object payload, boolean enabled, int type) {
        super(service, true);
        this.type = type;
        this.name = name;
        this.origin = origin;
        this.payload = payload;
        this.enabled = enabled;
        this.service = service;
    }

    /**
     * Always builds a type 1 fetch, with the receiver stored as payload.
     */
    public MeasurementTask(MeasurementHost service, String name, String origin, boolean enabled, BundleReceiver receiver) {
        super(service, true);
        this.type = 1;
        this.name = name;
        this.origin = origin;
        this.enabled = enabled;
        this.payload = receiver;
        this.service = service;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0:
                MeasurementBinder binder = this.service.client;
                // Each branch checks that the client is non-null before calling it.
                Checks.checkNotNull(binder);
                binder.setUserProperty(this.name, this.origin, new ObjectHolder(this.payload), this.enabled, this.timestamp);
                break;
            case 1:
                MeasurementBinder propertiesBinder = this.service.client;
                Checks.checkNotNull(propertiesBinder);
                propertiesBinder.getUserProperties(this.name, this.origin, this.enabled, (BundleReceiver) this.payload);
                break;
            default:
                long eventTime = this.timestamp;
                MeasurementBinder eventBinder = this.service.client;
                Checks.checkNotNull(eventBinder);
                eventBinder.logEvent(this.name, this.origin, (Bundle) this.payload, this.enabled, true, eventTime);
        }
    }

    @Override
    public void cancel() {
        switch (this.type) {
            case 1: {
                ((BundleReceiver) this.payload).deliver(null);
                return;
            }
            default: {
                return;
            }
        }
    }

    // Compile-only shape: the measurement SDK's receiver of a bundle result (obfuscated inside it), which type 1 hands
    // the user properties to. Nothing constructs this task here.
    public interface BundleReceiver {
        void deliver(Bundle result);
    }
}
