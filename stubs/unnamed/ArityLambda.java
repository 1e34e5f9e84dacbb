package unnamed;

/**
 * kotlin.jvm.internal.Lambda (through LambdaBase) under the name the never-constructed copy TextFieldAction extends:
 * the base of a lambda of fixed arity.
 */
public abstract class ArityLambda extends LambdaBase {
    public ArityLambda(int arity) {
        super(arity);
    }
}
