package unnamed;

/** kotlin.jvm.functions.Function1 under the name the code uses. */
public interface ActionArgs<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
