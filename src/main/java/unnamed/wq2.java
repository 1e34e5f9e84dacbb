package unnamed;

/** kotlin.jvm.functions.Function1 under its short name. */
public interface wq2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
