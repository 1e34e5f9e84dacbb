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
}
