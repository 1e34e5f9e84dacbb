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
}
