/*
 * Supplies a fixed array of Play services features passed in at construction. kind is stored and
 * switched on, but every branch ends by returning that same array.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class RequiredFeaturesProvider implements FeaturesProvider {
    public final int kind;
    public final Feature[] features;

    public RequiredFeaturesProvider(Feature[] discriminator, int data) {
        this.kind = data;
        this.features = discriminator;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        Feature[] featureArr;
        switch (this.kind) {
            case 0:
                featureArr = FeatureConstants.FEATURES;
                break;
            default:
                featureArr = FeatureConstants.FEATURES;
                break;
        }
        // Returns the constructor's array as it is, not the constant chosen in the switch above.
        return this.features;
    }

    /** Compile-only shape of a Play services client's constant feature list (obfuscated there). */
    public static final class FeatureConstants {
        public static Feature[] FEATURES;
    }
}
