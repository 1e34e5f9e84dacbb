/*
 * Counts one flow's bytes against its connection's limits while holding the connection lock.
 * Growth beyond the connection's last reported figure is added to the shared total. Passing the
 * hard limit, or pushing the total past the soft limit, marks the flow over quota. The callback
 * the connection builds for an over-quota flow runs only after the lock is released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class QuotaTracker extends ByteSink {
    public final Connection owner;
    public final FlowState state;
    public long byteCount;

    public QuotaTracker(Connection cn, FlowState fs) {
        this.owner = cn;
        this.state = fs;
    }

    @Override
    public final void addBytes(long intVal) {
        if (owner.shutdown.error != null) {
            return;
        }
        QuotaCallback schedule;
        synchronized (owner.lock) {
            if (owner.shutdown.error != null || state.finished) {
                return;
            }
            byteCount += intVal;
            if (byteCount <= owner.lastReported) {
                return;
            }
            if (byteCount > owner.hardLimit) {
                state.overQuota = true;
            } else {
                // For example, lastReported 100 and byteCount 150 add 50 to the total and set
                // lastReported to 150.
                long inc = byteCount - owner.lastReported;
                long total = ((AtomicLong) owner.totalBytes.value).addAndGet(inc);
                owner.lastReported = byteCount;
                if (total > owner.softLimit) {
                    state.overQuota = true;
                }
            }
            schedule = state.overQuota ? owner.createCallback(state) : null;
        }
        if (schedule != null) {
            schedule.run();
        }
    }

    // Compile-only shape: gRPC's flow-control callback that the connection builds for a stream over its quota; nothing
    // constructs this tracker.
    public interface QuotaCallback {
        void run();
    }
}
