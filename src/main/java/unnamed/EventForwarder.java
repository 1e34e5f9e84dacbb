package unnamed;

public final class EventForwarder extends ObserverBase {
    public final EventChannel2 eventChannel;

    public EventForwarder(EventChannel2 eventChannel) {
        this.eventChannel = eventChannel;
    }

    @Override
    public final void onEvent(EventEmitter event) {
        EventMessage message = new EventMessage(2, event);
        this.eventChannel.send(message);
    }

    // Compile-only shapes: the channel that takes the forwarded events and its message (kind and
    // payload), a library copy that nothing constructs; they throw.
    public abstract static class EventChannel2 {
        public abstract void send(EventMessage message);
    }

    public static final class EventMessage {
        public EventMessage(int kind, Object payload) {
            throw new UnsupportedOperationException();
        }
    }
}
