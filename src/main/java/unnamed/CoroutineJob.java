/*
 * Declares a job contract as a coroutine context element: lifecycle checks, cancellation, waiting
 * for completion, handler registration and child attachment. cancel only forwards to cancelWith.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineContext.Element {

    Registration registerCompletionHandler(ActionArgs action);

    boolean isActive();

    void cancelWith(CancellationException cause);

    boolean isCancelled();

    /**
     * Uses Kotlin's suspending convention: it returns the result or a suspension marker, and
     * resumes through the continuation.
     */
    Object awaitCompletion(Continuation continuation4);

    Registration registerHandler(boolean invokeImmediately, boolean onCancelling, Function1 handler);

    boolean start();

    ChildHandle attachChild(ChildJob child);

    CancellationException getCancellationError();

    /** kotlinx's Job.cancel(cause): cancels with the given cause (null for the default one). */
    default void cancel(CancellationException cause) {
        cancelWith(cause);
    }
}
