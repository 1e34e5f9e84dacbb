package unnamed;

import kotlin.Triple;
import kotlin.jvm.functions.Function4;

/** Bundles the app explorer's validation map, its advanced toggle and the enabled list into one value. */
public final class SortFunction implements Function4<Object, Object, Object, Object, Object> {
    public final int arity;
    public final Object continuation;

    public SortFunction(int arity, Object continuation) {
        this.arity = arity;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object validation, Object advanced, Object enabled, Object continuation) {
        return new Triple(validation, advanced, enabled);
    }
}
