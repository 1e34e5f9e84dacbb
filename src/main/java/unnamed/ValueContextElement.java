/*
 * Carries one ContextValue as a coroutine context element under a single static key. fold applies
 * the given function to this element once, and get, minusKey and plus delegate to the element
 * helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ValueContextElement implements CoroutineContextElement {
    public final ContextValue element;
    /**
     * Every instance returns this same key, so all instances of this element share one key.
     */
    public static final ContextKey KEY = new ContextKey(16);

    @Override
    public final CoroutineContextKey getKey() {
        return KEY;
    }

    public ValueContextElement(ContextValue t) {
        // Throws NullPointerException for a null value, so element is never null.
        t.getClass();
        this.element = t;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // As the only element, it invokes the function once with the initial value and itself.
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        return ContextHelper.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey key) {
        return ContextHelper.removeKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextHelper.addContext(this, context);
    }

    // Compile-only shape of Kotlin's context-element helpers (CoroutineContext.Element's default get,
    // minusKey and plus) that this copy calls; nothing constructs this copy, and they throw.
    public abstract static class ContextHelper {
        static CoroutineContextElement getElement(CoroutineContextElement element, CoroutineContextKey key) {
            throw new UnsupportedOperationException();
        }

        static CoroutineContext removeKey(CoroutineContextElement element, CoroutineContextKey key) {
            throw new UnsupportedOperationException();
        }

        static CoroutineContext addContext(CoroutineContextElement element, CoroutineContext context) {
            throw new UnsupportedOperationException();
        }
    }
}
