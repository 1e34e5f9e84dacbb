package unnamed;

/**
 * Compile-only shape: the encoder interface that ThrowingConsumer, ThrowingBiConsumer4 and the other
 * throwing encoders whose one method is accept implement (firebase-encoders' ObjectEncoder: a value and the
 * context it is written to), under the made-up name and method name the copies use.
 */
public interface PairConsumer {
    void accept(Object value, Object target);
}
