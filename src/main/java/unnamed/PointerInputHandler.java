package unnamed;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final ScopeHandle coroutineScope;
    public final MutableStateHolder dragEventsFlow;
    public final ScrollAnimationState flingScope;
    public final MutableStateHolder velocityTracker;

    public PointerInputHandler(ScopeHandle coroutineScope, MutableStateHolder mutableState, ScrollAnimationState scrollAnimationState, MutableStateHolder mutableState2) {
        this.coroutineScope = coroutineScope;
        this.dragEventsFlow = mutableState;
        this.flingScope = scrollAnimationState;
        this.velocityTracker = mutableState2;
    }

    @Override
    public final Object invoke(CoroutineOwner coroutineOwner, Continuation2 continuation) {
        ScrollAnimationState scrollAnimationState = this.flingScope;
        ScopeHandle coroutineScope = this.coroutineScope;
        MutableStateHolder mutableState = this.dragEventsFlow;
        // Handlers are built fresh on each invocation from the fields captured in the constructor.
        ScrollHandler scrollHandler = new ScrollHandler(coroutineScope, mutableState, scrollAnimationState, null);
        MutableStateHolder mutableState2 = this.velocityTracker;
        Transformer transformer = new Transformer(mutableState2, 5);
        DimensionKey dimensionKey = DimensionKeys.INSTANCE;
        StateHolder stateHolder = new StateHolder(coroutineOwner);
        // Runs the collector in a new context. The result is either the suspension marker or a
        // finished value.
        Object objWithContext = DispatcherProvider.withContext(new ScrollCollector(coroutineOwner, scrollHandler, transformer, stateHolder, null), continuation);
        Unit unit = Unit.INSTANCE;
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Any finished result is replaced by unit, so callers only ever see unit or
        // COROUTINE_SUSPENDED. The suspension marker is passed through untouched so the caller can
        // resume later.
        if (objWithContext != suspendMarker) {
            objWithContext = unit;
        }
        if (objWithContext == suspendMarker) {
            return objWithContext;
        }
        return unit;
    }
}
