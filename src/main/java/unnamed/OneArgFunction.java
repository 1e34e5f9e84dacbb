package unnamed;

/** kotlin.jvm.functions.Function1 under the name the code uses. */
public interface OneArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
