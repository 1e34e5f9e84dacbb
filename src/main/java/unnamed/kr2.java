package unnamed;

/** kotlin.jvm.functions.Function2 under its short name. */
public interface kr2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
