/*
 * Registers ProtoMessage when the class loads. accept never returns normally: it throws what
 * CameraStateUtils.escalate gives for the first argument and ignores the second.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class ErrorThrowingHandler2 implements BiConsumer {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

    static {
        ProtoBuilder.install(ProtoBuilder.register(ProtoMessage.class, new ArgumentFactory(1)));
    }

    @Override
    public final void accept(Object object, Object value) {
        throw CameraStateUtils.escalate(object);
    }
}
