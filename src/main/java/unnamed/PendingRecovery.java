package unnamed;

/**
 * A feature whose foreground service could not be restarted, with the string naming the feature.
 */
public final class PendingRecovery {
    public final FeatureType featureType;
    public final int stringResId;

    public PendingRecovery(FeatureType featureType, int stringResId) {
        this.featureType = featureType;
        this.stringResId = stringResId;
    }
}
