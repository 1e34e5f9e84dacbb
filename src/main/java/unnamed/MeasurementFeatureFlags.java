/*
 * Registers two measurement feature flags at class load from one content URI: feature tracking
 * with a default of true, which is not kept, and client telemetry with a default of false.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFeatureFlags {
   public static final FeatureFlag clientTelemetryFlag;

   static {
      Uri uri = FlagUris.contentUri("com.google.android.gms.measurement");
      FlagBuilder builder = new FlagBuilder(uri, "", "", true, true);
      builder.booleanFlag("measurement.gmscore_feature_tracking", true);
      clientTelemetryFlag = builder.booleanFlag("measurement.gmscore_client_telemetry", false);
   }

   /** Compile-only shape of Play services measurement's boolean phenotype flag (obfuscated there). */
   public static final class FeatureFlag {
   }
}
