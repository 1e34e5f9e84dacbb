package unnamed;

import android.os.Bundle;

/**
 * Compile-only shape of Play services measurement's dynamite service interface (obfuscated inside the measurement
 * SDK), as MeasurementHost holds it and MeasurementTask calls it: set a user property, read them into a receiver,
 * log an event. Nothing implements it here.
 */
public interface MeasurementBinder {
    void setUserProperty(String name, String origin, ObjectHolder value, boolean enabled, long timestamp);

    void getUserProperties(String name, String origin, boolean enabled, Object receiver);

    void logEvent(String name, String origin, Bundle params, boolean enabled, boolean flag, long timestamp);
}
