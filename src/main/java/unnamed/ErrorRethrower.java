/*
 * A BiConsumerCompat whose accept turns its first argument into a Throwable and throws it,
 * ignoring the second argument. Loading the class also registers a ProtoMessage builder nested six
 * levels deep.
 */
package unnamed;

public final class ErrorRethrower implements BiConsumerCompat {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    @Override
    public final void accept(Object value, Object other) {
        // accept never returns normally; whatever toThrowable produces is thrown to the caller.
        throw CameraStateUtils.toThrowable(value);
    }

    static {
        Class<ProtoMessage> level1 = ProtoMessage.class;
        Class<ProtoMessage> level2 = ProtoMessage.class;
        Class<ProtoMessage> level3 = ProtoMessage.class;
        Class<ProtoMessage> level4 = ProtoMessage.class;
        Class<ProtoMessage> level5 = ProtoMessage.class;
        // The innermost entry is built with ArgumentFactory(1) and then wrapped outward with nest
        // depths 2 through 6.
        ProtoBuilder.register(ProtoBuilder.of(ProtoMessage.class, ProtoBuilder.nest(ProtoBuilder.of(level5, ProtoBuilder.nest(ProtoBuilder.of(level4, ProtoBuilder.nest(ProtoBuilder.of(level3, ProtoBuilder.nest(ProtoBuilder.of(level2, ProtoBuilder.nest(ProtoBuilder.of(level1, new ArgumentFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
