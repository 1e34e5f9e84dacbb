package unnamed;

/**
 * A context element that is its own key, so each instance is found by identity.
 */
public final class ScopeElement implements ContextElement {
    public final ConsumeCallback scope;

    public ScopeElement(ConsumeCallback consumeCallback) {
        this.scope = consumeCallback;
    }

    @Override
    public final Object foldElements(Object r, SuspendFunction2 suspendFunction2) {
        return suspendFunction2.invoke(r, this);
    }

    @Override
    public final boolean anyElement(ActionArgs actionArgs) {
        return ((Boolean) actionArgs.invoke(this)).booleanValue();
    }

    @Override
    public final Object getKey() {
        return this;
    }

    @Override
    public final CoroutineScope2 plusContext(CoroutineScope2 coroutineScope2) {
        return StringFormatter.plus(this, coroutineScope2);
    }

    // Compile-only shape: the scope this copy of a context element carries (internal to the library it was compiled
    // from). Nothing constructs this element here.
    public abstract static class ConsumeCallback {
    }
}
