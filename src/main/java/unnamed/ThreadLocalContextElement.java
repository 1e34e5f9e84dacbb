/*
 * A coroutine context element that pairs a value with a ThreadLocal and is found under a
 * ThreadLocalKey built from that ThreadLocal; lookup and removal match only that key, fold passes
 * this element to the operation, and plus defers to ContextOps.
 */
package unnamed;

public final class ThreadLocalContextElement implements ContextElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalContextElement(StateMachine stateMachine, ThreadLocal threadLocal) {
        // Stored as Object, though the constructor only accepts a StateMachine; used by toString.
        this.value = stateMachine;
        this.threadLocal = threadLocal;
        // Each element makes its own key object, so matching depends on ThreadLocalKey's equals.
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final Object fold(Object obj, SuspendFunction2 suspendFunction2) {
        return suspendFunction2.invoke(obj, this);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        // Any other key gives null, since the element holds nothing else.
        if (this.key.equals(contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContextSet minusKey(ContextKey contextKey) {
        // Removing its own key leaves the empty context; any other key leaves this element as is.
        return this.key.equals(contextKey) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContextSet plus(CoroutineContextSet coroutineContext) {
        return ContextOps.plus(this, coroutineContext);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }

    // Compile-only shapes of kotlinx.coroutines' internals that this copy of its thread-local context element
    // names (its key, the empty context and the context sum; internal to kotlinx); nothing constructs this
    // copy, and they throw.
    public static final class ThreadLocalKey extends ContextKey {
        public ThreadLocalKey(ThreadLocal threadLocal) {
            super(0);
        }
    }

    public static final class EmptyContext implements CoroutineContextSet {
        public static EmptyContext INSTANCE;
    }

    public abstract static class ContextOps {
        static CoroutineContextSet plus(ContextElement element, CoroutineContextSet context) {
            throw new UnsupportedOperationException();
        }
    }
}
