package unnamed;

/** kotlin.jvm.functions.Function1 under its short name (ActionArgs under another). */
public interface wq2 extends ActionArgs {
}
