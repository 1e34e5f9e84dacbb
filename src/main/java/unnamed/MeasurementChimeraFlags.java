package unnamed;

public final class MeasurementChimeraFlags {
   /**
    * Boolean flag, false by default, read through the measurement content URI.
    */
   public static final MeasurementFlag serviceFlag = (new FlagBuilder(FlagUris.contentUri("com.google.android.gms.measurement"), "", "", true, true)).booleanFlag("measurement.chimera.parameter.service", false);

   /** Compile-only shape of Play services measurement's boolean phenotype flag (obfuscated there). */
   public static final class MeasurementFlag {
   }
}
