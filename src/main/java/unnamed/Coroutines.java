/*
 * Static calls into FlowKt, so Java code can turn a flow into a StateFlow or move its upstream
 * onto another context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' flow operators (FlowKt) under the name the code uses. */
public final class Coroutines {
    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        // The flow is collected in scope as started allows. Readers get initialValue until the
        // first emission.
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static Flow flowOn(Flow flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
