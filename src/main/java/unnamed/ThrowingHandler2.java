/*
 * A shared BiConsumerCompat that ignores its second argument and throws the error that
 * CameraStateUtils.toError builds from the first.
 */
package unnamed;

public final class ThrowingHandler2 implements BiConsumerCompat {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();


    @Override
    public final void accept(Object obj, Object obj2) {
        throw CameraStateUtils.toError(obj);
    }

    // static init
    static {
        // Runs once when the class loads, before INSTANCE is used.
        ProtoBuilder.seal(ProtoBuilder.register(ErrorComponent.class, ProtoBuilder.withIndex(ProtoBuilder.register(ErrorComponent.class,
                ProtoBuilder.withIndex(ProtoBuilder.register(ErrorComponent.class, new ErrorFactory(1)), 2)), 3)));
    }
}
