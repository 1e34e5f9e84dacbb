/*
 * Protobuf-lite message holding title and summary strings, both empty by default. The static block
 * registers the shared default instance. invokeMethod answers the runtime's requests for a new
 * instance, a builder, schema info, the default instance, a parser and an initialization byte.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite {
    /**
     * Created lazily on first request. It is volatile so the double-checked lock in invokeMethod
     * publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField;
    private String title = "";
    private String summary = "";

    static {
        // Runs once at class load, so the default instance is registered before any static use of
        // the class.
        GeneratedMessageLite.register(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invokeMethod(int method) {
        // The incoming number is mapped through methodIndices, offset by one, to a case. Any other
        // result reaches the default branch, where throw null raises a NullPointerException.
        switch (MethodIndexMap.methodIndices[method - 1]) {
            case 1:
                return new SettingsMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", ""};
                SettingsMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // The unsynchronized read skips the lock once the parser exists. The second read
                // inside the lock stops two threads from each creating one.
                if (parser == null) {
                    MessageParser parser1;
                    synchronized (SettingsMessage.class) {
                        parser1 = PARSER;
                        if (parser1 == null) {
                            parser1 = new DefaultMessageParser(17);
                            PARSER = parser1;
                        }
                    }
                    return parser1;
                }
                return parser;
            case 6:
                // Answers this request with the constant byte 1, with no per-instance check.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    /** Compile-only shape of the generated switch map from protobuf-lite's method to-do ordinals. */
    public static final class MethodIndexMap {
        public static int[] methodIndices;
    }

    /** Compile-only shape of protobuf-lite's raw message info (the generated schema); it throws if built. */
    public static final class MessageInfo {
        public MessageInfo(Object defaultInstance, String info, Object[] objects) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of protobuf-lite's parser over a default instance; it throws if built. */
    public static final class DefaultMessageParser implements MessageParser {
        public DefaultMessageParser(int flags) {
            throw new UnsupportedOperationException();
        }
    }
}
