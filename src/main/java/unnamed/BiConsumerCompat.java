package unnamed;

/**
 * java.util.function.BiConsumer under the desugaring library's name. The library copies that implement it
 * (encoders whose accept is named encode, invoke, fail or reject, a Firebase encoder's ObjectEncoder.encode) name
 * their one method their own way; for them accept and the other names are compile-only and throw.
 */
public interface BiConsumerCompat extends java.util.function.BiConsumer {
    @Override
    default void accept(Object value, Object context) {
        throw new UnsupportedOperationException();
    }

    default void encode(Object value, Object context) {
        throw new UnsupportedOperationException();
    }

    default void invoke(Object value, Object context) {
        throw new UnsupportedOperationException();
    }

    default void fail(Object value, Object context) {
        throw new UnsupportedOperationException();
    }

    default void reject(Object value, Object context) {
        throw new UnsupportedOperationException();
    }
}
