/*
 * Encoder that never writes anything: every encode call throws the exception that
 * CameraStateUtils.errorFor builds for the given value.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements ErrorDecoder {
    public static final ThrowingErrorHandler2 INSTANCE = new ThrowingErrorHandler2();

    static {
        ProtoBuilder.unmodifiable(ProtoBuilder.annotationMap(ErrorComponent.class, new ErrorFactory(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw CameraStateUtils.errorFor(value);
    }
}
