package unnamed;

import android.net.Uri;

/**
 * Compile-only shape of Play services' flag content URIs (the phenotype flag helper inside
 * play-services-measurement, whose members are obfuscated): the content URI of a package's flags.
 * Only never-loaded measurement flag holders call it (MeasurementFeatureFlags, MeasurementEngagementFlags,
 * MeasurementChimeraFlags); its bodies throw.
 */
public final class FlagUris {
    private FlagUris() {
    }

    public static Uri contentUri(String packageName) {
        throw new UnsupportedOperationException();
    }

    public static Uri forPackage(String packageName) {
        throw new UnsupportedOperationException();
    }
}
