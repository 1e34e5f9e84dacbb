package unnamed;

import java.util.concurrent.ThreadFactory;

/** A ThreadFactory that hands each thread request to the wrapped one. */
public class DelegatingThreadFactory implements ThreadFactory {
    public final ThreadFactory wrapped;

    public DelegatingThreadFactory(ThreadFactory wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return wrapped.newThread(runnable);
    }
}
