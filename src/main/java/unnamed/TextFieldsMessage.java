/*
 * Protobuf-lite message with four string fields and an int count, whose dynamicMethod answers the
 * runtime's requests for a new instance, a builder, schema info, the default instance, a parser
 * and the initialization state. The static block builds and registers the single default instance
 * before any of these can be asked for, and the parser is created lazily once and then shared.
 */
package unnamed;

public final class TextFieldsMessage extends GeneratedMessageLite {
    public TextFieldsMessage() {
    }

    private int bitField0;

    /**
     * Fields start as empty strings rather than null, so the getters return non-null values on the
     * default instance.
     */
    private java.lang.String firstText_ = "";
    private java.lang.String secondText_ = "";
    private java.lang.String thirdText_ = "";
    private java.lang.String fourthText_ = "";
    private int count_;

    /**
     * Built and registered in the static block, so it exists before any dynamicMethod call needs
     * it.
     */
    private static final TextFieldsMessage DEFAULT_INSTANCE;
    static {
        TextFieldsMessage defaultInstance = new TextFieldsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TextFieldsMessage.class, defaultInstance);
    }

    public static TextFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile MessageParser PARSER;

    public final java.lang.String getFirstText() {
        return firstText_;
    }

    public final java.lang.String getSecondText() {
        return secondText_;
    }

    public final java.lang.String getFourthText() {
        return fourthText_;
    }

    public final int getCount() {
        return count_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is one-based: method 1 reads ORDINALS[0]. An ordinal outside 1 to 6 reaches throw
        // null, which raises NullPointerException.
        switch (MethodSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new TextFieldsMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3: {
                int mask = 7 & 5;
                return new SchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[] { "", "", "", "", "", "" });
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once into a local on the
                // fast path, and the test is repeated under the class lock, so only one parser is
                // ever stored.
                MessageParser localParser = PARSER;
                if (localParser == null) {
                    synchronized (TextFieldsMessage.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new IndexedParser(17);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                // Reports the message as initialized (1) without inspecting any field.
                return (byte) 1;
            default:
                throw null;
        }
    }

    /** Compile-only shape of the generated switch map from protobuf-lite's method to-do ordinals. */
    public static final class MethodSwitchMap {
        /**
         * Must be filled before dynamicMethod runs; while it is null, indexing it throws
         * NullPointerException.
         */
        public static int[] ORDINALS;
    }

    /** Compile-only shape of protobuf-lite's parser over a default instance; it throws if built. */
    public static final class IndexedParser implements MessageParser {
        public IndexedParser(int flags) {
            throw new UnsupportedOperationException();
        }
    }
}
