/*
 * Singleton three-argument function value that calls FlowCollector.emit: invoke treats its first
 * argument as the collector, passes the second as the value and the third as the Continuation, and
 * returns emit's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitAdapter extends MethodReferenceBase implements Callback {
    public static final FlowEmitAdapter INSTANCE = new FlowEmitAdapter(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public FlowEmitAdapter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ((FlowCollector) obj).emit(obj2, (Continuation) obj3);
    }
}
