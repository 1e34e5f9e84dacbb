package unnamed;

/** kotlin.jvm.functions.Function1 under the name ViewFilterPredicate's never-constructed merged lambdas implement. */
public interface SingleArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
