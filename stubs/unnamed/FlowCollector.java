package unnamed;

/** Coroutines' FlowCollector (kotlinx.coroutines.flow.FlowCollector) under the name the left-out flow copies use without importing it. */
public interface FlowCollector<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
}
