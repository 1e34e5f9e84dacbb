package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implementations supply a single CoroutineContext through getCoroutineContext: kotlinx.coroutines'
 * CoroutineScope.
 */
public interface ConfigProvider2 extends CoroutineScope {
    CoroutineContext getCoroutineContext();
}
