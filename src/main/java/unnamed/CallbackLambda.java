package unnamed;

import kotlin.Unit;

public final class CallbackLambda extends LambdaBase implements CompletionAction {
    public final int kind;
    public final OwnerHost obj;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        OwnerHost obj = this.obj;
        // Kind 0 refreshes the owner. Every other kind dispatches it, which requires a
        // DispatcherImpl.
        switch (kind) {
            case 0:
                obj.refresh();
                return unit;
            default:
                Dispatcher dispatcher = obj.dispatcher;
                ((DispatcherImpl) dispatcher).dispatch(obj);
                return unit;
        }
    }

    public CallbackLambda(OwnerHost obj, int kind) {
        super(0);
        this.kind = kind;
        this.obj = obj;
    }

    // Compile-only shapes: the owner this merged lambda refreshes or dispatches (a library internal that holds a
    // coroutine dispatcher) and that dispatcher's own dispatch; nothing constructs this lambda.
    public static final class OwnerHost {
        public Dispatcher dispatcher;

        public void refresh() {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class DispatcherImpl extends Dispatcher {
        public void dispatch(OwnerHost owner) {
            throw new UnsupportedOperationException();
        }
    }
}
