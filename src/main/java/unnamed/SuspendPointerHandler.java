package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The mode value picks the gesture body: 0 from the selection-state constructor, 1 from the source
 * constructor.
 */
public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final Object state;
    public final ButtonFactory callback;
    public final int mode;

    public SuspendPointerHandler(ds2 source, ButtonFactory buttonFactory) {
        this.mode = 1;
        this.state = source;
        this.callback = buttonFactory;
    }

    public SuspendPointerHandler(ButtonFactory buttonFactory, yb6 selectionState) {
        this.mode = 0;
        this.callback = buttonFactory;
        this.state = selectionState;
    }

    @Override
    public final Object invoke(CoroutineOwner coroutineOwner, Continuation continuation3) {
        switch (mode) {
            case 0: {
                yb6 selectionState = (yb6) state;
                ButtonFactory buttonFactory = callback;
                // If the inner call suspends, the COROUTINE_SUSPENDED marker is passed up so the
                // caller suspends too; otherwise Unit.INSTANCE is returned.
                Object coroutineScope = DispatcherProvider.runInScope(new AddPickedActivityLambda(coroutineOwner, buttonFactory, selectionState, null, 1), continuation3);
                gd1 coroutineSingletons2 = gd1.COROUTINE_SUSPENDED;
                if (coroutineScope == coroutineSingletons2) {
                    return coroutineScope;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Mode 1 needs the owner to be a LayoutNodeWrapper; any other type fails the cast.
                LayoutNodeWrapper layoutNodeWrapper = (LayoutNodeWrapper) coroutineOwner;
                // Acts as a null check: a null owner throws NullPointerException before the
                // gesture config is read.
                layoutNodeWrapper.getClass();
                GestureConfig gestureConfig = NodeCoordinatorHolder.of(layoutNodeWrapper).gestureConfig;
                DialogTextParams _intent = new DialogTextParams(gestureConfig);
                ds2 source = (ds2) state;
                ButtonFactory buttonFactory = callback;
                Object coroutineScope = PointerInputSupport.runGesture(coroutineOwner, new PointerGestureBlock(source, _intent, buttonFactory, null), continuation3);
                gd1 coroutineSingletons3 = gd1.COROUTINE_SUSPENDED;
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
}
