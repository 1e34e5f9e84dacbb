package unnamed;

public final class WrappedFactory extends ForwardingTransport {
    public final TransportParams eventListener;
    public final Transport delegate;

    public WrappedFactory(Transport delegate, TransportParams eventListener) {
        this.delegate = delegate;
        this.eventListener = eventListener;
    }

    @Override
    public final TransportStream newCall(MethodSpec method, HeaderSet headers, CallSettings settings, StreamHook[] hooks) {
        TransportStream stream = this.delegate.newCall(method, headers, settings, hooks);
        return new DispatchWrapper(27, this, stream, false);
    }

    @Override
    public final Transport getDelegate() {
        return this.delegate;
    }

    /** Compile-only shape of the call tracer that the copy's metrics are read from (as a Request, their holder). */
    public static final class TransportParams extends Request {
    }

    /** Compile-only shape of the stream wrapper that reports a new stream to this transport's tracer. */
    public static final class DispatchWrapper implements TransportStream {
        public DispatchWrapper(int kind, WrappedFactory owner, TransportStream stream, boolean flag) {
            throw new UnsupportedOperationException();
        }
    }
}
