package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers.Main under another name the code uses. */
public final class CoroutineScopeHolder {
    public static final CoroutineDispatcher MainDispatcher = Dispatchers.getMain();
}
