/*
 * Runs one of three cleanups on a Session, chosen by kind. Kind 0 flushes the session's worker, 1
 * stops it, and any other value detaches the session from its shared SessionState. Removing the
 * last session clears the tracker flag and drops the collection. If the state is still active, it
 * also posts SessionState.EMPTY_EVENT through the request under its lock.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class SessionCleanupTask implements Runnable {
    public final int kind;
    public final Session owner;

    public SessionCleanupTask(final Session owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                owner.worker.flush();
                return;
            }
            case 1: {
                owner.worker.stop();
                return;
            }
            default: {
                final Session session = owner;
                final Collection collection = session.holder.state.sessions;
                // A null collection means the last session was already removed, so repeated or
                // late runs do nothing.
                if (collection != null) {
                    collection.remove(session);
                    if (owner.holder.state.sessions.isEmpty()) {
                        final SessionState state = owner.holder.state;
                        state.tracker.setTracked(state.trackerKey, false);
                        // Nulling the collection marks the state as emptied, so only the first
                        // task to empty it reaches the event below.
                        owner.holder.state.sessions = null;
                        if (owner.holder.state.active.get()) {
                            final Request request = owner.holder.state.request;
                            final FrameEvent emptyEvent = SessionState.EMPTY_EVENT;
                            final Object lock = request.lock;
                            boolean queueEmpty;
                            synchronized (lock) {
                                // An event already pending is left as it is, so EMPTY_EVENT never
                                // overwrites it or gets queued twice.
                                if (request.pending != null) {
                                    return;
                                }
                                request.pending = emptyEvent;
                                queueEmpty = ((HashSet) request.queue).isEmpty();
                            }
                            // The event is delivered right away only if the request's queue was
                            // empty under the lock; otherwise it stays in pending.
                            if (queueEmpty) {
                                ((SessionState) request.target).eventSink.deliver(emptyEvent);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /** Compile-only shape of a gRPC channel's session: its worker and the holder of the channel state. */
    public static final class Session {
        public Worker worker;
        public ChannelHolder holder;
    }

    /** Compile-only shape of the session's worker. */
    public interface Worker {
        void flush();

        void stop();
    }

    /** Compile-only shape of the holder of the shared channel state. */
    public static final class ChannelHolder {
        public SessionState state;
    }
}
