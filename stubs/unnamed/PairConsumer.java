package unnamed;

/**
 * Compile-only shape: the encoder interface that ThrowingConsumer and ThrowingBiConsumer4 implement
 * (firebase-encoders' ObjectEncoder: a value and the context it is written to), under the made-up name and
 * method name the copies use.
 */
public interface PairConsumer {
    void accept(Object value, Object target);
}
