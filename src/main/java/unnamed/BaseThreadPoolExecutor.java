package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A single-thread pool whose threads come from the given factory. */
public class BaseThreadPoolExecutor extends ThreadPoolExecutor {
    public BaseThreadPoolExecutor(ThreadFactory factory) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), factory);
    }
}
