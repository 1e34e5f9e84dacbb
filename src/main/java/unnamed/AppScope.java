package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' IO dispatcher (Dispatchers.getIO) under the names the code uses. */
public final class AppScope {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
    public static final CoroutineDispatcher instance = INSTANCE;
    public static final CoroutineDispatcher context = INSTANCE;
    public static final CoroutineDispatcher DEFAULT = INSTANCE;
    public static final CoroutineDispatcher io = INSTANCE;
    public static final CoroutineDispatcher dispatcher = INSTANCE;
}
