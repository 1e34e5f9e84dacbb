package unnamed;

/** Gives the Play services features a call needs. */
public interface FeaturesProvider {
    com.google.android.gms.common.Feature[] getRequiredFeatures();
}
