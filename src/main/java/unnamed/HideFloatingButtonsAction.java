/*
 * invoke hides the buttons at once through VisibilityController, then posts a refresh of every
 * floating button to the main thread, delayed 1000 ms when isLongDelay is set and otherwise run on
 * the next pass of the loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Hides every floating button to the notification, after a second when asked to wait (as
 * FloatingButtonUtils.sendToggleEnabledButtons does).
 */
public final class HideFloatingButtonsAction implements Function2<Object, Object, Object> {
    public final boolean isLongDelay;
    public final Continuation continuation;

    public HideFloatingButtonsAction(boolean isLongDelay, Continuation continuation) {
        this.isLongDelay = isLongDelay;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        VisibilityController.instance.hideToNotification();
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> FloatingButtonUtils.updateAllFloatingButtons(ButtonMasterUtils.appContext, true),
                isLongDelay ? 1000L : 0L);
        // Returns at once; the posted refresh runs later, so the caller never waits for it.
        return Unit.INSTANCE;
    }
}
