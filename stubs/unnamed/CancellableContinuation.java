package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Compile-only shape of kotlinx.coroutines' CancellableContinuationImpl as these copies use it (the resume mode comes
 * first, and tryResume hands back a resume token): nothing constructs it here, and its bodies throw.
 */
public class CancellableContinuation implements Continuation<Object> {
    public CancellableContinuation(int resumeMode, Continuation delegate) {
        throw new UnsupportedOperationException();
    }

    public void initCancellability() {
        throw new UnsupportedOperationException();
    }

    public Object getResult() {
        throw new UnsupportedOperationException();
    }

    public ActionParams tryResume(Object value, Object idempotent) {
        throw new UnsupportedOperationException();
    }

    public void completeResume(Object token) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CoroutineContext getContext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
