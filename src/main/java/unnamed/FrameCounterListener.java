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
}
