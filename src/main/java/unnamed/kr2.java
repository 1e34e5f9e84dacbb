package unnamed;

/** kotlin.jvm.functions.Function2 under its short name. */
public interface kr2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
