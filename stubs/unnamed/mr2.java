package unnamed;

/**
 * kotlin.jvm.functions.Function3 under the short name CompletionLambda implements (a supertype can't be nested in
 * its implementer). Compile-only: it adds nothing to Function3.
 */
public interface mr2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
