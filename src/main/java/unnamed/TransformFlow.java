package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransformFlow implements Flow {
    public final int mode;
    public final FlowSource source;
    public final SessionRepository transform;

    public TransformFlow(FlowSource flowSource, SessionRepository sessionRepository, int i) {
        this.mode = i;
        this.source = flowSource;
        this.transform = sessionRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation3) {
        int i = this.mode;
        Object obj = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SessionRepository sessionRepository = this.transform;
        FlowSource flowSource = this.source;
        switch (i) {
            case 0:
                Object collect = flowSource.collect(new TransformCollector(flowCollector, sessionRepository, 0), continuation3);
                return collect == coroutineSingletons ? collect : obj;
            default:
                Object collect2 = flowSource.collect(new TransformCollector(flowCollector, sessionRepository, 1), continuation3);
                return collect2 == coroutineSingletons ? collect2 : obj;
        }
    }
}
