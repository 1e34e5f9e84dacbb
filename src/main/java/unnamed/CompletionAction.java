package unnamed;

/** kotlin.jvm.functions.Function0 under the name the code uses. */
public interface CompletionAction<R> extends kotlin.jvm.functions.Function0<R> {
}
