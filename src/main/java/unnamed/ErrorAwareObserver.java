package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine that reports its own failure through onError, as kotlinx's standalone coroutine
 * does; context is its whole coroutine context (the parent's plus this job).
 */
public abstract class ErrorAwareObserver extends AbstractCoroutine {
    public final CoroutineContext context;

    public ErrorAwareObserver(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.context = getContext();
    }

    public abstract boolean onError(Throwable error);

    @Override
    protected boolean handleJobException(Throwable exception) {
        return onError(exception);
    }
}
