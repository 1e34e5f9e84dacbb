package unnamed;

/** java.util.function.BiConsumer under the desugaring library's name. */
public interface BiConsumerCompat extends java.util.function.BiConsumer {
}
