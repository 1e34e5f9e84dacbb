/*
 * Protobuf-lite message with two enum-backed int codes and a presence bit field, created through
 * dynamicMethod and a default instance registered at class load. The layout for operation 3 pairs
 * each code with a value verifier, so parsing checks enum values. Both getters normalize the
 * stored number and map 0 to 1.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageLite {
    private static final SettingsProto DEFAULT_INSTANCE;
   
    private int bitField;
    private int primaryCode;
    private int secondaryCode;

   private static volatile MessageParser parser;

   static {
      // The default instance is assigned and registered in one static block so it exists before
      // any other method runs.
      SettingsProto settings = new SettingsProto();
      DEFAULT_INSTANCE = settings;
      GeneratedMessageLite.registerDefault(SettingsProto.class, settings);
   }

   @Override
   public final Object dynamicMethod(int operation) {
        // The 1-based operation is mapped through the switch map: 1 new instance, 2 builder, 3
        // layout, 4 default, 5 parser, 6 initialized flag; anything else throws
        // NullPointerException.
        switch (SettingsSwitchMap.VALUES[operation - 1]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new SettingsProtoBuilder(SettingsProto.DEFAULT_INSTANCE);
            case 3: {
                // The two verifier entries check the two enum fields' values.
                Object[] objects = new Object[]{"", "", ValueVerifier.INSTANCE, "", ValueVerifier.INSTANCE};
                SettingsProto instance = SettingsProto.DEFAULT_INSTANCE;

                return new MessageLayout(instance, "", objects);
            }
            case 4:
                return SettingsProto.DEFAULT_INSTANCE;
            case 5:
                MessageParser parsers = SettingsProto.parser;
                // Double-checked locking on the volatile field, so only one parser is created and
                // published.
                if (parsers == null) {
                    synchronized(SettingsProto.class) {
                        parsers = SettingsProto.parser;
                        if (parsers == null) {
                            parsers = new DefaultParser(17);
                            SettingsProto.parser = parsers;
                        }
                    }
                }
                return parsers;

            case 6:
                return (byte) 1;

            default:
                throw null;
        }
    }

    // A normalized value of 0 is reported as 1
    public final int getSecondaryCode() {
        // The raw stored number goes through normalize before the 0 check, so the getter never
        // returns 0.
        int code = ProtoBuilder.normalize(this.secondaryCode);
        if (code == 0) {
            code = 1;
        }

        return code;
    }

    public final int getPrimaryCode() {
        int code = ProtoBuilder.normalize(this.primaryCode);
        if (code == 0) {
            code = 1;
        }

        return code;
    }

    /** Compile-only shape of the generated switch map from protobuf-lite's method to-do ordinals. */
    public static final class SettingsSwitchMap {
        public static int[] VALUES;
    }

    /** Compile-only shape of this message's generated builder. */
    public static final class SettingsProtoBuilder extends ProtoBuilder {
        public SettingsProtoBuilder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Compile-only shape of a generated enum's value verifier (Internal.EnumVerifier). */
    public static final class ValueVerifier {
        public static ValueVerifier INSTANCE;
    }
}
