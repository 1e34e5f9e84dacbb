package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * kind picks the pointer handler, and state must have the type that case casts it to, or a
 * ClassCastException follows.
 */
public final class PointerInputLambda implements PointerInputEventHandler {
    public final int kind;
    public final Object state;

    public PointerInputLambda(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(CoroutineOwner coroutineOwner, Continuation continuation) {
        int selector = this.kind;
        SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
        Object captured = this.state;
        Object unit = UnitResult.INSTANCE;
        switch (selector) {
            case 0: {
                Object called = ((PointerHandlerNode) captured).handlePointerInput(coroutineOwner, continuation);
                // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result
                // becomes the unit result, in every case.
                return called == suspended ? called : unit;
            }
            case 1: {
                Object collected = PointerGestures.runGestureLoop(coroutineOwner, new ViewTreeCollector((GestureTargetState) captured, null, 0), continuation);
                return collected == suspended ? collected : unit;
            }
            case 2: {
                // One shared reference is handed to every drag callback.
                ValueRef ref = new ValueRef();
                DragGestureState dragState = (DragGestureState) captured;
                DragStartAction startAction = new DragStartAction(dragState, 3, ref);
                DragAction dragAction = new DragAction(ref, coroutineOwner, dragState, 7);
                DragEndAction stopAction = new DragEndAction(dragState, 0);
                DragEndAction stopActionAlt = new DragEndAction(dragState, 1);
                DragUpdateAction updateAction = new DragUpdateAction(ref, 12, dragState);
                // Start, drag, both end actions and the update all act on the same drag state, and
                // the start, drag and update actions share ref.
                Object dispatched = DispatcherProvider.runScoped(new DragGestureBlock(dragState, coroutineOwner, startAction, dragAction, stopAction, stopActionAlt, updateAction, null), continuation);
                return dispatched == suspended ? dispatched : unit;
            }
            case 3: {
                Object collected = PointerGestures.runGestureLoop(coroutineOwner, new ScrollGestureBlock((ScrollTargetState) captured, null), continuation);
                return collected == suspended ? collected : unit;
            }
            // Every kind other than 0 to 3 goes here, so state must be a ButtonFactory.
            default: {
                Object dispatched = DispatcherProvider.runScoped(new CoroutineTask2(coroutineOwner, (ButtonFactory) captured, null), continuation);
                return dispatched == suspended ? dispatched : unit;
            }
        }
    }
}
