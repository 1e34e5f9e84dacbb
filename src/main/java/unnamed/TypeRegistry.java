/*
 * Singleton BiConsumer whose accept throws an exception built from its first argument. Its static
 * block registers a proto message description nested six levels deep.
 */
package unnamed;

public final class TypeRegistry implements BiConsumerCompat {
    public static final TypeRegistry INSTANCE;

    @Override
    public final void accept(final Object o, final Object o2) {
        throw CameraStateUtils.createException(o);
    }

    static {
        INSTANCE = new TypeRegistry();
        // Evaluated innermost first: a message built around ArgumentFactory(1) is tagged 2,
        // wrapped in another message and tagged 3, and so on up to tag 6, then the outermost
        // message is registered.
        ProtoBuilder.register(ProtoBuilder.message(ProtoMessage.class,
                ProtoBuilder.tag(ProtoBuilder.message(ProtoMessage.class,
                ProtoBuilder.tag(ProtoBuilder.message(ProtoMessage.class,
                ProtoBuilder.tag(ProtoBuilder.message(ProtoMessage.class,
                ProtoBuilder.tag(ProtoBuilder.message(ProtoMessage.class,
                ProtoBuilder.tag(ProtoBuilder.message(ProtoMessage.class, new ArgumentFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
