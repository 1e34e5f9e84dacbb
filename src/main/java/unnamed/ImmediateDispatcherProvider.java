package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** kotlinx.coroutines' SupervisorJob() under the names the code uses: the job of a scope whose children fail alone. */
public final class ImmediateDispatcherProvider {
    public static Job create() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static Job getMainDispatcher() {
        return create();
    }
}
