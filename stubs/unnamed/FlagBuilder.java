package unnamed;

import android.net.Uri;

/**
 * Compile-only shape of Play services' phenotype flag factory (PhenotypeFlag.Factory inside
 * play-services-measurement, obfuscated there): defines typed flags read under a content URI. Each
 * caller stores the flag under its own flag type, so a definition returns the type it is assigned
 * to. Only never-loaded measurement flag holders use it (MeasurementFeatureFlags,
 * MeasurementFlags, MeasurementChimeraFlags); it throws if built.
 */
public final class FlagBuilder {
    public FlagBuilder(Uri uri, String sharedPrefsName, String prefix, boolean skipGservices, boolean disableBypassPhenotypeForDebug) {
        throw new UnsupportedOperationException();
    }

    public <F> F booleanFlag(String name, boolean defaultValue) {
        throw new UnsupportedOperationException();
    }

    public <F> F defineBoolean(String name, boolean defaultValue) {
        throw new UnsupportedOperationException();
    }

    public <F> F defineLong(String name, long defaultValue) {
        throw new UnsupportedOperationException();
    }
}
