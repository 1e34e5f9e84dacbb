/*
 * Runs as the body of a suspend block. invoke ignores its scope and continuation arguments, calls
 * ensureFloatingButtons with the app-wide context, and returns Unit at once without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Shows the floating buttons again after they were hidden to the notification. */
public final class ShowFloatingButtonsAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final Continuation continuation;
    public final int label;

    public ShowFloatingButtonsAction(int kind, Continuation continuation, int label) {
        this.kind = kind;
        this.continuation = continuation;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        FloatingButtonUtils.ensureFloatingButtons(ButtonMasterUtils.appContext);
        return Unit.INSTANCE;
    }
}
