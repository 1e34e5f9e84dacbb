package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** FORCE_HIDE_ICON_CURRENT: after the intent's "delayTime" ms the button is hidden in the app in front. */
public final class ForceHideIconTask implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final FloatingBallController host;

    public ForceHideIconTask(Intent intent, FloatingBallController host, Continuation<?> completion) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        host.handler.postDelayed(() -> FloatingIconAction.hideInCurrentApp(host), intent.getLongExtra("delayTime", 0L));
        return Unit.INSTANCE;
    }
}
