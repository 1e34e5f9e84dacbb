/*
 * Provides a stateless singleton whose invoke throws whatever CameraStateUtils.asException builds
 * from the first argument, ignoring the second. Class initialization nests four
 * ProtoBuilder.forClass calls on ErrorComponent and finishes the chain.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements BiConsumerCompat {

    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

    static {
        ProtoBuilder.finish(ProtoBuilder.forClass(ErrorComponent.class, ProtoBuilder.withIndex(ProtoBuilder.forClass(ErrorComponent.class, ProtoBuilder.withIndex(ProtoBuilder.forClass(ErrorComponent.class, ProtoBuilder.withIndex(ProtoBuilder.forClass(ErrorComponent.class, new ErrorFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void invoke(Object first, Object second) {
        throw CameraStateUtils.asException(first);
    }
}
