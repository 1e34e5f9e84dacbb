package unnamed;

import android.net.Uri;

public final class MeasurementEngagementFlags {
    public static final Flag fixEngagementOnReset;

    static {
        // Flag read under the measurement package URI. It defaults to true when no value has been
        // supplied.
        Uri uri = FlagUris.forPackage("com.google.android.gms.measurement");

        boolean defaultValue = true;
        boolean preExisting = true;

        FlagFactory factory = new FlagFactory(uri, "", "", defaultValue, preExisting);
        fixEngagementOnReset = factory.createBooleanFlag("measurement.fix_engagement_on_reset_analytics_data", true);
    }

    /** Compile-only shape of Play services measurement's boolean phenotype flag (obfuscated there). */
    public static final class Flag {
    }

    /** Compile-only shape of Play services' phenotype flag factory (PhenotypeFlag.Factory, obfuscated there). */
    public static final class FlagFactory {
        public FlagFactory(Uri uri, String sharedPrefsName, String prefix, boolean skipGservices, boolean disableBypassPhenotypeForDebug) {
            throw new UnsupportedOperationException();
        }

        public Flag createBooleanFlag(String name, boolean defaultValue) {
            throw new UnsupportedOperationException();
        }
    }
}
