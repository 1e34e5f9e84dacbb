package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class FrameCounterListener extends EventListener {
    public final WrapperOwner owner;

    public FrameCounterListener(WrapperOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(FrameEvent event) {
        ScopeState state = owner.state;
        boolean flag = event.isSuccess();
        CounterFlags flags = state.flags;
        // Nothing is counted unless at least one target is set
        if (flags.primary == null && flags.secondary == null) {
            return;
        }
        LockLayoutBinding binding = state.binding;
        if (flag) {
            ((AtomicLong)binding.successCount).getAndIncrement();
        } else {
            ((AtomicLong)binding.failureCount).getAndIncrement();
        }
    }

    /** Compile-only shape of the gRPC object whose call counters this listener updates. */
    public static final class WrapperOwner {
        public ScopeState state;
    }

    /** Compile-only shape: the counters and the targets that must be set for counting. */
    public static final class ScopeState {
        public CounterFlags flags;
        public LockLayoutBinding binding;
    }

    /** Compile-only shape: the two targets, either of which turns counting on. */
    public static final class CounterFlags {
        public Object primary;
        public Object secondary;
    }
}
