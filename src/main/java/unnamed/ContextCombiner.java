package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext.plus under the name the code uses. */
public final class ContextCombiner {
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
