/*
 * A coroutine lambda in the SuspendLambda shape. invoke makes a fresh copy through create,
 * carrying the same handler and kind, and runs invokeSuspend at once. That run completes in one
 * step and never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** A volume key's double press: kind 6 volume up, kind 5 volume down. */
public final class ButtonCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final KeyEventHandler handler;
    public final int kind;

    public ButtonCoroutine(KeyEventHandler handler, Continuation completion, int kind) {
        super(2, completion);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ButtonCoroutine(handler, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ButtonCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // 24 and 25 are KeyEvent.KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN; kind 6 maps to 24 and
        // every other kind to 25.
        int keyCode = kind == 6 ? 24 : 25;
        // The stored double-press item for the key's track id is read fresh on each run, then
        // performed with the last argument true.
        handler.perform(keyCode, new ButtonActionStore(handler.context).getDoubleItem(KeyEventHandler.trackId(keyCode), 0), true);
        return Unit.INSTANCE;
    }
}
