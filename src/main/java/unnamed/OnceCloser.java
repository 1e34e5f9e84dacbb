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
}
