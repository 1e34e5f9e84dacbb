package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

/**
 * Contract for a cancellable unit of work that also sits in a context as an element.
 * awaitCompletion takes a continuation.
 */
public interface CoroutineJob extends ContextElement {

    Registration registerCompletionHandler(ActionArgs action);

    boolean isActive();

    void cancelWith(CancellationException cause);

    boolean isCancelled();

    Object awaitCompletion(Continuation continuation4);

    Registration registerHandler(boolean invokeImmediately, boolean onCancelling, CompletionCallback handler);

    boolean start();

    ChildLink attachChild(CoroutineJob2 child);

    CancellationException getCancellationError();
}
