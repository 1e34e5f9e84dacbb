package unnamed;

/**
 * Points at Kotlin's four-argument function type (kotlin.jvm.functions.Function4), which the
 * compiled suspend lambda PageResolveLambda implements under this name. Compile-only: it adds nothing.
 */
public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
