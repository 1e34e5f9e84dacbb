package unnamed;

import android.net.Uri;

public final class MeasurementFlags
{
    public static final BooleanFlag lastDeepLinkCampaignFlag;
    /** Compile-only: the flags TypeSwitchHandler's never-called supply reads (Play services' phenotype flags). */
    public static com.google.common.base.Supplier maxEventCount, refreshIntervalMillis, startupDelayMillis;
    public static com.google.common.base.Supplier maxQueuedItems, maxRetries, configPath, maxParameters;

    static
    {
        Uri uri = ProviderUris.fromAuthority("com.google.android.gms.measurement");
        FlagBuilder flagBuilder = new FlagBuilder(uri, "", "", true, true);
        flagBuilder.defineBoolean("measurement.sdk.collection.enable_extend_user_property_size", true);
        flagBuilder.defineBoolean("measurement.sdk.collection.last_deep_link_referrer2", true);
        // Only the campaign flag is kept in a field. The other definitions are built on the same
        // builder, but their returned flags are not stored.
        lastDeepLinkCampaignFlag = flagBuilder.defineBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        flagBuilder.defineLong("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }

    /** Compile-only shape of Play services measurement's boolean phenotype flag (obfuscated there). */
    public static final class BooleanFlag {
    }

    /** Compile-only shape of Play services' phenotype content URI helper: the flags URI of a provider authority. */
    public static final class ProviderUris {
        public static Uri fromAuthority(String authority) {
            throw new UnsupportedOperationException();
        }
    }
}
