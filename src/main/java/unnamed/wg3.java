package unnamed;

/** kotlin.jvm.internal.Lambda under its short name: the base of a lambda of fixed arity. */
public abstract class wg3 extends LambdaBase {
    public wg3(int arity) {
        super(arity);
    }
}
