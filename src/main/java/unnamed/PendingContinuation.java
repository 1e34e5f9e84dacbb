package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** A coroutine continuation that a pending request resumes or cancels. */
public interface PendingContinuation extends CancellableContinuation {
}
