package unnamed;

/** kotlin.coroutines.jvm.internal.SuspendLambda under its short name. */
public abstract class t66 extends SuspendLambda2 {
    public t66(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
