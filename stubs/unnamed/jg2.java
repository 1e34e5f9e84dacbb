package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' FlowCollector under the short name CompletionLambda (an onCompletion action) and
 * LoadContinuation use. Compile-only: nothing implements it.
 */
public interface jg2 extends FlowCollector<Object> {
}
