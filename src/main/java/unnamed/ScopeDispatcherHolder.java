package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.Main (MainDispatcherLoader.dispatcher) under another name the code uses. */
public final class ScopeDispatcherHolder {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getMain();
}
