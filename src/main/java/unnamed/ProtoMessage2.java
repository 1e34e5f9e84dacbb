package unnamed;

public final class ProtoMessage2 extends WrapperConfig {
    private int flags;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private MutableProtoList items = ArrayProtoList.EMPTY_LIST;
    private String label = "";
    private int count;

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public ProtoMessage2() {
    }

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        WrapperConfig.registerDefaultInstance(ProtoMessage2.class, instance);
    }

    /** Compile-only shape of protobuf-lite's mutable repeated-field list (Internal.ProtobufList). */
    public interface MutableProtoList {
    }

    /** Compile-only shape of protobuf-lite's array-backed repeated-field list and its empty instance. */
    public static final class ArrayProtoList implements MutableProtoList {
        public static final ArrayProtoList EMPTY_LIST = null;
    }

    /** Compile-only shape of protobuf-lite's raw message info (the generated schema); it throws if built. */
    public static final class MessageSchemaInfo {
        public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
            throw new UnsupportedOperationException();
        }
    }
}
