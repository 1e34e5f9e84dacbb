package unnamed;

import kotlin.coroutines.Continuation;

public final class PassThroughContinuation extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; otherwise passes the value through unchanged.
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public PassThroughContinuation(Continuation completion, ExecutionContext executionContext) {
        super(completion, executionContext);
    }

    // Compile-only shape: the coroutine context this frame is created in, under the name this copy uses (Kotlin's
    // CoroutineContext). Nothing constructs this continuation here.
    public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
    }
}
