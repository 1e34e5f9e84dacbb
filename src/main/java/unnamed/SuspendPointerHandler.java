/*
 * A pointer input handler whose behaviour depends on which constructor ran. Mode 0 runs an
 * AddPickedActivityLambda, built from the pointer scope, callback and selection state, through
 * DispatcherProvider.runInScope. Mode 1 reads the gesture config from the node's coordinator
 * holder, wraps it in DialogTextParams, and runs a PointerGestureBlock through
 * PointerInputSupport.runGesture. Both modes follow the Kotlin coroutine convention: they pass on
 * the suspension marker when the inner call suspends and return Unit otherwise. The state lives in
 * one Object field and is cast back according to mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final Object state;
    public final ButtonFactory callback;
    public final int mode;

    /**
     * Mode 1 takes the ds2 state first and the callback second.
     */
    public SuspendPointerHandler(ds2 source, ButtonFactory buttonFactory) {
        this.mode = 1;
        this.state = source;
        this.callback = buttonFactory;
    }

    /**
     * Mode 0 takes the callback first and the yb6 selection state second. The argument order is
     * how the two constructors tell apart.
     */
    public SuspendPointerHandler(ButtonFactory buttonFactory, yb6 selectionState) {
        this.mode = 0;
        this.callback = buttonFactory;
        this.state = selectionState;
    }

    @Override
    public final Object invoke(PointerInputScope coroutineOwner, Continuation continuation3) {
        // Only the constructors set mode, and only to 0 or 1. Any value other than 0 takes the
        // gesture path.
        switch (mode) {
            case 0: {
                yb6 selectionState = (yb6) state;
                ButtonFactory buttonFactory = callback;
                // If the inner call suspends, the COROUTINE_SUSPENDED marker is passed up so the
                // caller suspends too; otherwise Unit.INSTANCE is returned.
                Object coroutineScope = DispatcherProvider.runInScope(new AddPickedActivityLambda(coroutineOwner, buttonFactory, selectionState, null, 1), continuation3);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (coroutineScope == coroutineSingletons2) {
                    return coroutineScope;
                }
                return Unit.INSTANCE;
            }
            default: {
                LayoutNodeWrapper layoutNodeWrapper = (LayoutNodeWrapper) coroutineOwner;
                // getClass() acts as a null check, so a null scope throws NullPointerException
                // here before the holder lookup.
                layoutNodeWrapper.getClass();
                // The gesture config comes from the holder of this node's coordinator and is read
                // again on every invocation.
                GestureConfig gestureConfig = NodeCoordinatorHolder.of(layoutNodeWrapper).gestureConfig;
                DialogTextParams _intent = new DialogTextParams(gestureConfig);
                ds2 source = (ds2) state;
                ButtonFactory buttonFactory = callback;
                // The gesture block receives the ds2 state, the wrapped config and the callback. A
                // null completion is passed because runGesture supplies the continuation.
                Object coroutineScope = PointerInputSupport.runGesture(coroutineOwner, new PointerGestureBlock(source, _intent, buttonFactory, null), continuation3);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Same suspension rule as mode 0: the marker passes through, a completed run
                // returns Unit.INSTANCE.
                if (coroutineScope != coroutineSingletons3) {
                    return Unit.INSTANCE;
                } else {
                    return coroutineScope;
                }
            }
        }
    }

    // Compile-only shapes: the foundation internals this copy of Compose's text field pointer input calls
    // (selection and drag states, the gesture block and its scope, the node's view configuration).
    public static final class ds2 {
    }

    public static final class yb6 {
    }

    interface LayoutNodeWrapper {
    }

    static final class GestureConfig {
    }

    static final class NodeCoordinatorHolder {
        GestureConfig gestureConfig;

        static NodeCoordinatorHolder of(LayoutNodeWrapper node) {
            throw new UnsupportedOperationException();
        }
    }

    static final class DialogTextParams {
        DialogTextParams(GestureConfig config) {
        }
    }

    static final class PointerGestureBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        PointerGestureBlock(ds2 source, DialogTextParams params, ButtonFactory callback, Continuation completion) {
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            throw new UnsupportedOperationException();
        }
    }

    static final class PointerInputSupport {
        static Object runGesture(PointerInputScope scope, PointerGestureBlock block, Continuation completion) {
            throw new UnsupportedOperationException();
        }
    }
}
