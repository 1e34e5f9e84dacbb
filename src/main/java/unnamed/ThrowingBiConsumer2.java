/*
 * A stateless BiConsumer singleton whose accept throws the exception that exceptionFor builds from
 * its first argument. A nested message field descriptor is built when the class loads.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements BiConsumerCompat {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw CameraStateUtils.exceptionFor(obj);
    }

    static {
        ProtoBuilder.build(ProtoBuilder.field(ProtoMessage.class, ProtoBuilder.tag(ProtoBuilder.field(ProtoMessage.class, ProtoBuilder.tag(ProtoBuilder.field(ProtoMessage.class, new ArgumentFactory(1)), 2)), 3)));
    }
}
