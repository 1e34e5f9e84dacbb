/*
 * Three-argument suspend lambda in the shape of a flow completion handler, taking the collector,
 * the throwable and a continuation. invoke ignores the collector and throwable, builds a fresh
 * instance bound to the given continuation and runs invokeSuspend at once with Unit. The arity
 * field picks what happens to the receiver: 0 only null-checks it as a TaskHolder, and any other
 * value sets the i75 flag U to true.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class CompletionLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Object $receiver;
    public final int arity;

    public CompletionLambda(Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.arity = i;
        this.$receiver = obj;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        int i = this.arity;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.$receiver;
        switch (i) {
            case 0:
                // Rethrows only when obj is a failed Result; invoke always passes Unit, so this
                // goes on.
                ResultKt.throwOnFailure(obj);
                ((TaskHolder) obj2).getClass();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ((i75) obj2).U = true;
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector collector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        int i = this.arity;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.$receiver;
        switch (i) {
            case 0:
                // A new instance is made per call so that the continuation passed to invoke is the
                // one the body runs under.
                new CompletionLambda((TaskHolder) obj4, continuation, 0).invokeSuspend(unit);
                return unit;
            default:
                new CompletionLambda((i75) obj4, continuation, 1).invokeSuspend(unit);
                return unit;
        }
    }

    // Compile-only shapes: the two receivers of this onCompletion lambda (coroutines internals under made-up
    // names); nothing constructs this lambda.
    public static final class TaskHolder {
    }

    public static final class i75 {
        public boolean U;
    }
}
