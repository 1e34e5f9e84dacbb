/*
 * Protobuf-lite message with an int code, two ValueProto sub-messages and a boolean flag, each
 * tracked by one presence bit. Static setters write a field and set its bit; getters read fields,
 * the two message getters falling back to ValueProto's default instance when unset. The runtime
 * drives dynamicMethod to create instances, builders, the layout and the shared parser. The
 * default instance is registered in the static block.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    /**
     * Presence bits: 1 code, 2 primary, 4 secondary, 8 enabled; hasCode, hasSecondary and
     * hasEnabled test bits 1, 4 and 8.
     */
    private int bitField;
    private int code;
    private ValueProto primary;
    private ValueProto secondary;
    private boolean enabled;

    private static volatile MessageParser parser;

    public static void setCode(ConfigProto conf, int val) {
        conf.bitField |= 1;
        conf.code = val;
    }

    public static void setPrimary(ConfigProto conf, ValueProto val) {
        conf.primary = val;
        conf.bitField |= 2;
    }

    public static void setEnabled(ConfigProto conf, boolean val) {
        conf.bitField |= 8;
        conf.enabled = val;
    }

    public static ConfigProtoBuilder newBuilder() {
        return (ConfigProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSecondary(ConfigProto conf, ValueProto val) {
        // Throws NullPointerException on a null value before anything is written; setPrimary has
        // no such check.
        val.getClass();
        conf.secondary = val;
        conf.bitField |= 4;
    }

    @Override
    public final Object dynamicMethod(int val) {
        // The operation is 1-based and mapped through the switch map, so operation 1 reads entry
        // 0.
        switch (ConfigSwitchMap.VALUES[val - 1]) {
            case 1:
                // Case 1 is a fresh mutable instance, 2 a builder seeded with the default, 3 the
                // layout the runtime reads fields from, 4 the shared default.
                return new ConfigProto();
            case 2:
                return new ConfigProtoBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] vals = new Object[]{"", "", "", "", ""};
                int presenceBit = 2 & 2;

                return new MessageLayout(DEFAULT_INSTANCE, "", vals);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy creation: the volatile field plus the second read under the
                // class lock ensure only one parser is created and published.
                MessageParser par = parser;
                if (par == null) {
                    synchronized (ConfigProto.class) {
                        par = parser;
                        if (par == null) {
                            par = new DefaultParser(17);
                            parser = par;
                        }
                    }
                }
                return par;
            case 6:
                // Case 6 reports the message as already initialized (1); an operation mapped to no
                // case throws NullPointerException.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getCode() {
        return this.code;
    }

    public final ValueProto getPrimary() {
        ValueProto value = this.primary;
        // An unset field is null here, so callers never get null, only the default instance.
        return value == null ? ValueProto.getDefaultInstance() : value;
    }

    public final ValueProto getSecondary() {
        ValueProto value = this.secondary;
        return value == null ? ValueProto.getDefaultInstance() : value;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasCode() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasSecondary() {
        return (this.bitField & 4) != 0;
    }

    static {
        GeneratedMessageLite.registerDefault(ConfigProto.class, DEFAULT_INSTANCE);
    }

    /** Compile-only shape of the generated switch map from protobuf-lite's method to-do ordinals. */
    public static final class ConfigSwitchMap {
        public static int[] VALUES;
    }

    /** Compile-only shape of this message's generated builder. */
    public static final class ConfigProtoBuilder extends ProtoBuilder {
        public ConfigProtoBuilder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Compile-only shape of the generated message of the two value fields. */
    public static final class ValueProto {
        public static ValueProto getDefaultInstance() {
            throw new UnsupportedOperationException();
        }
    }
}
