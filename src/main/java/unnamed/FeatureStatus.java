package unnamed;

/** Whether something a feature needs (e.g. posting notifications) is there. */
public enum FeatureStatus {
    AVAILABLE,
    ERROR
}
