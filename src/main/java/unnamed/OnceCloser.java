package unnamed;

public final class OnceCloser extends DelegatingSink {
    public final DiskCacheWriter lock;
    public final CloseState closeState;

    public OnceCloser(final DiskCacheWriter lock, final CloseState closeState, final DataSink delegate) {
        super(delegate);
        this.lock = lock;
        this.closeState = closeState;
    }

    @Override
    public final void close() {
        final DiskCacheWriter lock = this.lock;
        final CloseState closeState = this.closeState;
        // The closed flag is checked and set under the lock, so only the first close reaches the
        // delegate and release; later calls return at once.
        synchronized (lock) {
            if (closeState.closed) {
                return;
            }
            closeState.closed = true;
        }
        super.close();
        ((Releasable) this.closeState.target).release();
    }

    // Compile-only shapes: the sink this closer wraps (an okio sink) and the cache editor's close state (its flag and
    // the entry it releases); nothing constructs this closer.
    public interface DataSink {
    }

    public static final class CloseState {
        public boolean closed;
        public Object target;
    }
}
