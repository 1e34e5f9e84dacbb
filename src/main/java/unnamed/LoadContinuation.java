package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadContinuation extends Continuation4 {
    public boolean Z$0;

    public FlowCollector L$0;

    public sv0 L$1;

    public LoadRequest L$2;

    public int label;

    public Object result;

    public LoadContinuation(Continuation continuation3) {
        super(continuation3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowHelper.load(null, null, false, this);
    }

    // Compile-only shapes: the loader's source and the suspend function this continuation resumes (Coil's flow
    // loading, internals under made-up names); nothing constructs this continuation here.
    public interface sv0 {
    }

    public static final class FlowHelper {
        public static Object load(FlowCollector collector, sv0 source, boolean cached, Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }
}
