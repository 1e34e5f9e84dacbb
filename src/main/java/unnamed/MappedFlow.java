package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The action picker's categories: of the given six lists (GENERAL, SYSTEM, MEDIA, APPLICATIONS,
 * APP_SHORTCUTS, APP_EXPLORER, in that order), the keys of those that hold items, in tab order.
 */
public final class MappedFlow implements Flow {
    public static final String[] CATEGORIES = {"GENERAL", "SYSTEM", "MEDIA", "APPLICATIONS", "APP_SHORTCUTS", "APP_EXPLORER"};
    public final int kind;
    public final Flow joined;

    public MappedFlow(int kind, Flow[] flows) {
        this.kind = kind;
        // Each step appends the latest list of one more flow, so joined holds the lists themselves.
        Flow flow = FlowKt.combine(flows[0], flows[1], (a, b, continuation) -> {
            ArrayList all = new ArrayList();
            all.add(a);
            all.add(b);
            return all;
        });
        for (int i = 2; i < flows.length; i++) {
            flow = FlowKt.combine(flow, flows[i], (a, b, continuation) -> {
                ArrayList all = new ArrayList((Collection) a);
                all.add(b);
                return all;
            });
        }
        this.joined = flow;
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return joined.collect((value, c) -> {
            List lists = (List) value;
            ArrayList keys = new ArrayList();
            for (int i = 0; i < lists.size(); i++) {
                if (!((Collection) lists.get(i)).isEmpty()) {
                    keys.add(CATEGORIES[i]);
                }
            }
            return collector.emit(keys, c);
        }, continuation);
    }
}
