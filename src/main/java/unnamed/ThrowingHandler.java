/*
 * Singleton consumer whose accept always throws the exception built from its first argument.
 * Loading the class registers a ProtoMessage mapping to an ArgumentFactory.
 */
package unnamed;

public final class ThrowingHandler implements BiConsumerCompat {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        ProtoBuilder.register(ProtoBuilder.singletonMap(ProtoMessage.class, new ArgumentFactory(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw CameraStateUtils.exceptionFor(first);
    }

}
