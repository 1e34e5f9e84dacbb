package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.Main (MainDispatcherLoader.dispatcher) under the name the code uses. */
public final class MainDispatcher {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getMain();
}
