package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl under the short name that SuspendStateMachine's never-constructed
 * suspension frame extends. Compile-only.
 */
public abstract class rb1 extends ContinuationImpl {
    public rb1(Continuation completion) {
        super(completion);
    }
}
