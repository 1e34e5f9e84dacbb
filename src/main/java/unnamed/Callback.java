package unnamed;

/** kotlin.jvm.functions.Function3 under the name the code uses (also the type of a two-argument suspend lambda). */
public interface Callback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /** Compile-only: SelectCollector's copy calls its two-argument suspend lambda without the continuation. */
    default Object invoke(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
