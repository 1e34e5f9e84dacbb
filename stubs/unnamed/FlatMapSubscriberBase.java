package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Compile-only shape of RxJava's concat-map subscriber base (FlowableConcatMap.BaseConcatMapSubscriber, not on the
 * class path) as the never-constructed FlatMapSubscriber extends it: the work-in-progress counter it is, the mapper,
 * prefetch and queue, the upstream and inner subscriptions, the collected errors and the drain state. The types it
 * names are nested here. It throws if built.
 */
public abstract class FlatMapSubscriberBase extends AtomicInteger {
    public final MapperFunction mapper;
    public final int prefetch;
    public ItemQueue queue;
    public Upstream upstream;
    public final InnerSubscriber inner;
    public final ErrorHolder errors;
    public volatile boolean active;
    public volatile boolean cancelled;
    public volatile boolean done;
    public int consumed;
    public int sourceMode;

    protected FlatMapSubscriberBase(MapperFunction mapper, int prefetch) {
        throw new UnsupportedOperationException();
    }

    public abstract void drain();

    public abstract void innerError(Throwable error);

    public abstract void innerNext(Object value);

    public abstract void cancel();

    public abstract void subscribeActual();

    public abstract void onError(Throwable error);

    public abstract void request(long count);

    /** The item-to-publisher mapper (RxJava's Function). */
    public interface MapperFunction {
        Object apply(Object value) throws Exception;
    }

    /** The prefetched items (RxJava's SimpleQueue). */
    public interface ItemQueue {
        Object poll() throws Exception;
    }

    /** The upstream subscription (Reactive Streams' Subscription). */
    public interface Upstream {
        void request(long count);

        void cancel();
    }

    /** The inner subscriber that runs one publisher at a time and carries demand across them. */
    public abstract static class InnerSubscriber {
        public boolean unbounded;

        public abstract void setSubscription(Object subscription);

        public abstract void request(long count);

        public abstract void cancel();
    }
}
