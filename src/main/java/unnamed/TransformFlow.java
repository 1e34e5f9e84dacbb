/*
 * Flow that forwards collection to a FlowSource, wrapping the downstream collector and a
 * SessionRepository in a TransformCollector. Mode 0 builds the wrapper with mode 0; any other mode
 * value builds it with mode 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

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
                // If the source suspends, the COROUTINE_SUSPENDED marker is returned unchanged so
                // the caller suspends too. Any other result means collection finished, and Unit is
                // returned instead.
                Object collect = flowSource.collect(new TransformCollector(flowCollector, sessionRepository, 0), continuation3);
                return collect == coroutineSingletons ? collect : obj;
            default:
                // Same path as mode 0, differing only in the mode passed to the wrapper.
                Object collect2 = flowSource.collect(new TransformCollector(flowCollector, sessionRepository, 1), continuation3);
                return collect2 == coroutineSingletons ? collect2 : obj;
        }
    }

    // Compile-only shape: coroutines' internal collector of the transform operator (the downstream collector, the
    // transform and its mode); nothing constructs this flow, and building the collector throws.
    public static final class TransformCollector implements FlowCollector {
        public TransformCollector(FlowCollector downstream, SessionRepository transform, int mode) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object emit(Object value, Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }
}
