/*
 * Thread pool built on a given thread factory, with a public task counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class CountingThreadPoolExecutor extends BaseThreadPoolExecutor {
    public long taskCount = 0L;

    public CountingThreadPoolExecutor(ThreadFactory factory) {
        super(factory);
    }
}
