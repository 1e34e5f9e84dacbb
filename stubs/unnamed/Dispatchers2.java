package unnamed;

import java.util.concurrent.Executor;

/**
 * Compile-only shape of library dispatch helpers under one shrunk name: a direct executor (as
 * CameraX's CameraXExecutors.directExecutor) and the coroutine context that a merged flow runs in
 * (kotlinx's EmptyCoroutineContext). Each body throws UnsupportedOperationException.
 */
public abstract class Dispatchers2 {
    public static Executor executor() {
        throw new UnsupportedOperationException();
    }

    public static kotlin.coroutines.CoroutineContext current() {
        throw new UnsupportedOperationException();
    }
}
