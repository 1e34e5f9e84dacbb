package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends Continuation4 {
    public boolean Z$0;

    public jg2 L$0;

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
}
