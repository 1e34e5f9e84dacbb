package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Compile-only shape of kotlin.coroutines' CoroutineContext.Element as ValueContextElement implements it, under
 * made-up names (its key a CoroutineContextKey); nothing builds a context from one here.
 */
public interface CoroutineContextElement {
    CoroutineContextKey getKey();

    Object fold(Object initial, Function2 operation);

    CoroutineContextElement get(CoroutineContextKey key);

    CoroutineContext minusKey(CoroutineContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
