package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under its short name: a = Dispatchers.Default. */
public final class gt1 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
}
