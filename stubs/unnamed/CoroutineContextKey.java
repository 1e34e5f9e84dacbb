package unnamed;

/**
 * A coroutine context key (kotlin.coroutines.CoroutineContext.Key) under the name ValueContextElement
 * returns from getKey; ContextKey is one, so the name stands beside it.
 */
public interface CoroutineContextKey extends kotlin.coroutines.CoroutineContext.Key {
}
