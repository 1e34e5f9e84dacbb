package unnamed;

/**
 * Stateless consumer whose accept never returns normally; the single shared INSTANCE is created
 * before the static block runs.
 */
public final class ThrowingSingleton implements PairConsumer {
    public static final ThrowingSingleton INSTANCE = new ThrowingSingleton();

    static {
        Class<ProtoMessage> clazz = ProtoMessage.class;
        Class<ProtoMessage> clazz2 = ProtoMessage.class;
        ProtoFieldSpec spec = new ProtoFieldSpec(1);
        ProtoBuilder.register(ProtoBuilder.forClass(ProtoMessage.class, ProtoBuilder.withIndex(ProtoBuilder.forClass(clazz2, ProtoBuilder.withIndex(ProtoBuilder.forClass(clazz, spec), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Always throws the exception built from the first argument; the second is ignored.
        throw CameraStateUtils.toException(obj);
    }

    // Compile-only shape of the property value this never-registered encoder's static block tags its
    // descriptor with (firebase-encoders-proto's @Protobuf built from its field number); it throws.
    public static final class ProtoFieldSpec {
        public ProtoFieldSpec(int number) {
            throw new UnsupportedOperationException();
        }
    }
}
