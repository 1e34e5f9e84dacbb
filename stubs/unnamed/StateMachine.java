package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Compile-only shape (nothing constructs it; bodies throw): a suspend state machine whose execute
 * ResumeState re-enters with its continuation; ThreadLocalContextElement holds one as its value and
 * ErrorThrowingHandler's never-run static block keys a descriptor property by its class.
 */
public class StateMachine {
    public Object execute(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
