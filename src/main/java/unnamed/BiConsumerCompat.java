package unnamed;

/**
 * java.util.function.BiConsumer under the desugaring library's name. Left-out copies of Firebase encoders
 * implement it with their one method under another name (encode, invoke); for them accept and those names are
 * compile-only and throw.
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
}
