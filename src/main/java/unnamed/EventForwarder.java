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
}
