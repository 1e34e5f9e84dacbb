package unnamed;

/** Argument checks of the protobuf runtime. */
public final class ProtoInternal {
    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
