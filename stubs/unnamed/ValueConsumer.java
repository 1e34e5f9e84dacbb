package unnamed;

/** Compile-only shape of RxJava's Consumer (io.reactivex.functions.Consumer, not served) that ImpressionLogger implements. */
public interface ValueConsumer {
    void accept(Object value);
}
