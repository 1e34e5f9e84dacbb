package unnamed;

/** The features whose foreground service can be left waiting for a restart. */
public enum FeatureType {
    SHAKE_PHONE,
    PROXIMITY_SENSOR,
    BACKGROUND
}
