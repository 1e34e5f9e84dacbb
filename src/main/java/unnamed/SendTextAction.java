package unnamed;

public final class SendTextAction implements StreamAction {
    public final LogRecord item;
    public final Connection owner;

    public SendTextAction(final Connection owner, final LogRecord item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void send(final FlowState flowState) {
        final MessageStream messageStream = flowState.stream;
        // The handler state must be a SessionState; getClass throws on null before anything is
        // written.
        final SessionState state = (SessionState) this.owner.handler.state;
        state.getClass();
        messageStream.write(new SessionMessage(this.item, state.key));
        flowState.stream.flush();
    }

    // Compile-only shape: gRPC's message that this action writes to a stream (an item and the session's key); nothing
    // constructs this action, and building it throws.
    public static final class SessionMessage {
        public SessionMessage(LogRecord item, Object key) {
            throw new UnsupportedOperationException();
        }
    }
}
