/*
 * A suspend block that looks up the key's stored double-press item for its trigger type and hands
 * it to KeyEventHandler.perform as a secondary press. Each launch goes through create, which
 * builds a fresh copy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** The double press of a custom hardware key: runs the key's double-press action. */
public final class KeyCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final KeyEventHandler handler;
    public final int keyCode;
    public final int trackId;

    public KeyCoroutine(KeyEventHandler handler, int keyCode, int trackId, Continuation completion) {
        super(2, completion);
        this.handler = handler;
        this.keyCode = keyCode;
        this.trackId = trackId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy carries the same handler, key and trigger type, bound to the new continuation.
        return new KeyCoroutine(handler, keyCode, trackId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any action runs.
        ResultHelper.throwOnFailure(result);
        // true marks the secondary press, so perform picks the double-press ids, e.g. 2029 for any
        // key other than volume down.
        handler.perform(keyCode, new ButtonActionStore(handler.context).getDoubleItem(trackId, 0), true);
        return Unit.INSTANCE;
    }
}
