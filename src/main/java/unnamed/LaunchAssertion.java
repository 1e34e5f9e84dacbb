/*
 * Singleton BiConsumerCompat whose accept always throws the error CameraStateUtils builds from the
 * first argument, ignoring the second. Loading the class first registers an ErrorComponent binding
 * with ProtoBuilder at level 2.
 */
package unnamed;

public final class LaunchAssertion implements BiConsumerCompat {
    public static final LaunchAssertion INSTANCE = new LaunchAssertion();

    static {
        ProtoBuilder.register(ProtoBuilder.bind(ErrorComponent.class, ProtoBuilder.withLevel(ProtoBuilder.bind(ErrorComponent.class,
                new ErrorFactory(1)), 2)));
    }

    @Override
    public final void accept(Object mobile, Object assets) {
        throw CameraStateUtils.createError(mobile);
    }
}
