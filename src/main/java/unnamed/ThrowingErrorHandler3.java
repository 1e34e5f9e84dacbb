/*
 * Stateless handler whose accept always throws whatever CameraStateUtils.toUnchecked builds from
 * its first argument; loading the class also registers a ProtoBuilder binding.
 */
package unnamed;

public final class ThrowingErrorHandler3 implements BiConsumerCompat {
    public static final ThrowingErrorHandler3 INSTANCE = new ThrowingErrorHandler3();

    static {
        ProtoBuilder.register(ProtoBuilder.bind(ProtoMessage.class, ProtoBuilder.withTag(ProtoBuilder.bind(ProtoMessage.class, new ArgumentFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw CameraStateUtils.toUnchecked(obj);
    }
}
