package unnamed;

import java.util.concurrent.Executor;

/**
 * Points at java.util.concurrent.Executor: the executor on which camera availability events and a
 * combined flow's work run. Compile-only.
 */
public interface FlowScope extends Executor {
}
