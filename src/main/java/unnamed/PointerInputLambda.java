/*
 * One pointer-input handler whose behaviour kind selects, with state holding the object that
 * behaviour works on. invoke starts the selected suspending operation in the given pointer scope
 * and continuation. If the operation returns the coroutine-suspended marker, invoke returns it
 * unchanged so the caller suspends; any other result becomes Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputLambda implements PointerInputEventHandler {
    /**
     * Values 0 to 3 select their own case; every other value falls to the default branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type the chosen case expects; a mismatched kind and state fail there
     * with ClassCastException.
     */
    public final Object state;

    public PointerInputLambda(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope coroutineOwner, Continuation continuation) {
        int selector = this.kind;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object captured = this.state;
        Object unit = UnitResult.INSTANCE;
        switch (selector) {
            case 0: {
                // Hands the whole pointer handling to the node held in state.
                Object called = ((PointerHandlerNode) captured).handlePointerInput(coroutineOwner, continuation);
                // Returning the marker itself rather than Unit tells the caller the work is still
                // pending.
                return called == suspended ? called : unit;
            }
            case 1: {
                // Runs the gesture loop with a fresh ViewTreeCollector wrapping the state, created
                // on each invoke.
                Object collected = PointerGestures.runGestureLoop(coroutineOwner, new ViewTreeCollector((GestureTargetState) captured, null, 0), continuation);
                return collected == suspended ? collected : unit;
            }
            case 2: {
                // One shared reference is handed to every drag callback.
                ValueRef ref = new ValueRef();
                DragGestureState dragState = (DragGestureState) captured;
                // Five callbacks are built on each invoke. All of them capture the drag state,
                // start, drag and update also share ref, and drag also takes the pointer scope.
                // All five go to the block that runScoped launches.
                DragStartAction startAction = new DragStartAction(dragState, 3, ref);
                DragAction dragAction = new DragAction(ref, coroutineOwner, dragState, 7);
                DragEndAction stopAction = new DragEndAction(dragState, 0);
                DragEndAction stopActionAlt = new DragEndAction(dragState, 1);
                DragUpdateAction updateAction = new DragUpdateAction(ref, 12, dragState);
                Object dispatched = DispatcherProvider.runScoped(new DragGestureBlock(dragState, coroutineOwner, startAction, dragAction, stopAction, stopActionAlt, updateAction, null), continuation);
                return dispatched == suspended ? dispatched : unit;
            }
            case 3: {
                // Same pattern as kind 1, with a scroll block over the scroll state.
                Object collected = PointerGestures.runGestureLoop(coroutineOwner, new ScrollGestureBlock((ScrollTargetState) captured, null), continuation);
                return collected == suspended ? collected : unit;
            }
            default: {
                // Any negative kind or kind above 3 lands here and runs a task holding the scope
                // and the ButtonFactory from state through runScoped.
                Object dispatched = DispatcherProvider.runScoped(new CoroutineTask2(coroutineOwner, (ButtonFactory) captured, null), continuation);
                return dispatched == suspended ? dispatched : unit;
            }
        }
    }

    // Compile-only shapes: the foundation internals these copies of Compose pointer inputs call (the pointer
    // node, gesture loops and their blocks, the drag state and its callbacks, the drag observer launch); the
    // unit result is Kotlin's own.
    static final class UnitResult {
        static final Object INSTANCE = kotlin.Unit.INSTANCE;
    }

    interface PointerHandlerNode {
        Object handlePointerInput(PointerInputScope scope, Continuation completion);
    }

    static final class PointerGestures {
        static Object runGestureLoop(PointerInputScope scope, Object block, Continuation completion) {
            throw new UnsupportedOperationException();
        }
    }

    static final class GestureTargetState {
    }

    static final class ViewTreeCollector {
        ViewTreeCollector(GestureTargetState state, Continuation completion, int which) {
        }
    }

    static final class ScrollTargetState {
    }

    static final class ScrollGestureBlock {
        ScrollGestureBlock(ScrollTargetState state, Continuation completion) {
        }
    }

    static final class ValueRef {
    }

    static final class DragGestureState {
    }

    static final class DragStartAction {
        DragStartAction(DragGestureState state, int which, ValueRef ref) {
        }
    }

    static final class DragAction {
        DragAction(ValueRef ref, PointerInputScope scope, DragGestureState state, int which) {
        }
    }

    static final class DragEndAction {
        DragEndAction(DragGestureState state, int which) {
        }
    }

    static final class DragUpdateAction {
        DragUpdateAction(ValueRef ref, int which, DragGestureState state) {
        }
    }

    static final class DragGestureBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        DragGestureBlock(DragGestureState state, PointerInputScope scope, DragStartAction start, DragAction drag,
                DragEndAction stop, DragEndAction cancel, DragUpdateAction update, Continuation completion) {
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            throw new UnsupportedOperationException();
        }
    }

    static final class CoroutineTask2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        CoroutineTask2(PointerInputScope scope, ButtonFactory observer, Continuation completion) {
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            throw new UnsupportedOperationException();
        }
    }
}
