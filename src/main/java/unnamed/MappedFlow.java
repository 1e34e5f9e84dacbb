package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** One list joining the latest lists of all the given flows, in their order. */
public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow joined;

    public MappedFlow(int kind, Flow[] flows) {
        this.kind = kind;
        Flow flow = flows[0];
        for (int i = 1; i < flows.length; i++) {
            flow = FlowKt.combine(flow, flows[i], (a, b, continuation) -> {
                ArrayList all = new ArrayList((Collection) a);
                all.addAll((Collection) b);
                return all;
            });
        }
        this.joined = flow;
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return joined.collect(collector, continuation);
    }
}
