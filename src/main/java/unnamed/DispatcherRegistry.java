package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.Default under more names the code uses. */
public final class DispatcherRegistry {
    public static final CoroutineDispatcher instance = Dispatchers.getDefault();
    public static final CoroutineDispatcher defaultConfig = instance;
    public static final CoroutineDispatcher DEFAULT = instance;
}
