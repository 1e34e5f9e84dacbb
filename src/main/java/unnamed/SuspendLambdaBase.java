package unnamed;

/** kotlin.coroutines.jvm.internal.SuspendLambda under another name the code uses. */
public abstract class SuspendLambdaBase extends SuspendLambda2 {
    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
