package unnamed;

/** kotlin.jvm.internal.Lambda under the name the code uses: the base of a lambda of fixed arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
