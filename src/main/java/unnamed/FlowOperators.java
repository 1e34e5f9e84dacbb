package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx.coroutines' flow operators (FlowKt) under another name the code uses. */
public final class FlowOperators {
    public static Flow map(Flow flow, Function2 transform) {
        return FlowKt.map(flow, transform);
    }
}
