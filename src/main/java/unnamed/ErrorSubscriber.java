package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Observer that passes every error to ErrorLogger with its inherited context.
 */
public class ErrorSubscriber extends ErrorAwareObserver {

    /**
     * Hands the error to the exception handler of the context.
     *
     * @return always true
     */
    @Override
    public final boolean onError(Throwable errorObject) {
        ErrorLogger.handleException(context, errorObject);
        return true;
    }


    public ErrorSubscriber(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }


}
