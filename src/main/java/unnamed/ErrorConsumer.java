/*
 * Singleton two-argument callback that ignores its second argument and throws what
 * CameraStateUtils.toThrowable makes from its first; class loading also registers a nested
 * ProtoBuilder chain.
 */
package unnamed;

public final class ErrorConsumer implements BiConsumerCompat {
	public static final ErrorConsumer INSTANCE = new ErrorConsumer();

	static {
		ProtoBuilder.register(ProtoBuilder.withType(ProtoMessage.class, ProtoBuilder.withIndex(ProtoBuilder.withType(ProtoMessage.class, ProtoBuilder.withIndex(ProtoBuilder.withType(ProtoMessage.class, new ArgumentFactory(1)), 2)), 3)));
	}

	@Override
	public final void accept(Object first, Object second) {
		throw CameraStateUtils.toThrowable(first);
	}
}
