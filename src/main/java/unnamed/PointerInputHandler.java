/*
 * Implements a Compose pointer-input handler. invoke builds a scroll handler over the held
 * coroutine scope, a state and the fling state, a transformer over a second state, and a state
 * holder for the pointer scope. It then runs a ScrollCollector combining them through
 * DispatcherProvider.withContext, and turns the outcome into a coroutine result. The four fields
 * are fixed at construction and are shared by every invoke call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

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
    public final Object invoke(PointerInputScope coroutineOwner, Continuation continuation) {
        ScrollAnimationState scrollAnimationState = this.flingScope;
        ScopeHandle coroutineScope = this.coroutineScope;
        MutableStateHolder mutableState = this.dragEventsFlow;
        // The trailing null is passed as the completion continuation.
        ScrollHandler scrollHandler = new ScrollHandler(coroutineScope, mutableState, scrollAnimationState, null);
        MutableStateHolder mutableState2 = this.velocityTracker;
        Transformer transformer = new Transformer(mutableState2, 5);
        DimensionKey dimensionKey = DimensionKeys.INSTANCE;
        StateHolder stateHolder = new StateHolder(coroutineOwner);
        // Runs the collector under the caller's continuation; the result is either the
        // COROUTINE_SUSPENDED marker or a finished value.
        Object objWithContext = DispatcherProvider.withContext(new ScrollCollector(coroutineOwner, scrollHandler, transformer, stateHolder, null), continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any finished result is replaced with Unit, so invoke returns exactly one of two values:
        // the suspension marker if the work suspended, or Unit.
        if (objWithContext != suspendMarker) {
            objWithContext = unit;
        }
        if (objWithContext == suspendMarker) {
            return objWithContext;
        }
        return unit;
    }

    // Compile-only shapes: the foundation internals this copy of a Compose drag-and-fling pointer input calls
    // (its scroll and fling handlers, velocity transform, axis key and collector); the scope and states are
    // Compose's and kotlinx's own types.
    public interface ScopeHandle extends kotlinx.coroutines.CoroutineScope {
    }

    public interface MutableStateHolder extends androidx.compose.runtime.MutableState<Object> {
    }

    public static final class ScrollAnimationState {
    }

    static final class ScrollHandler {
        ScrollHandler(ScopeHandle scope, MutableStateHolder state, ScrollAnimationState fling, Continuation completion) {
        }
    }

    static final class Transformer {
        Transformer(MutableStateHolder state, int which) {
        }
    }

    static final class DimensionKey {
    }

    static final class DimensionKeys {
        static final DimensionKey INSTANCE = null;
    }

    static final class StateHolder {
        StateHolder(PointerInputScope scope) {
        }
    }

    static final class ScrollCollector implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        ScrollCollector(PointerInputScope scope, ScrollHandler handler, Transformer transformer, StateHolder holder,
                Continuation completion) {
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            throw new UnsupportedOperationException();
        }
    }
}
