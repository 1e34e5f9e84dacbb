package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Small background reads run through withContext; the kind picks which. Kind 9: whether the app
 * is premium (for the Other tab's rows).
 */
public final class StatelessTaskLambda implements Function2<Object, Object, Object> {
    public final int arity;
    public final Continuation continuation;
    public final int kind;

    public StatelessTaskLambda(int arity, Continuation continuation, int kind) {
        this.arity = arity;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 9:
                return AppGlobals.isPremium();
            default:
                throw new IllegalArgumentException("StatelessTaskLambda kind " + kind);
        }
    }
}
