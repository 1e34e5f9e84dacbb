package unnamed;

import android.net.Uri;

public final class MeasurementFlags2 {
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
}
