package unnamed;

import android.content.Context;

public final class LazyEventSender implements EventSender {
    public final SenderOptions options;
    public LazyValue jsonTransport;
    public final LazyValue defaultTransport;

    public LazyEventSender(Context context, SenderOptions senderOptions) {
        this.options = senderOptions;
        TransportDestination destination = TransportDestination.instance;
        // Must run before getInstance, which supplies the factory for both transports.
        RuntimeRegistry.initialize(context);
        SenderFactory senderFactory = RuntimeRegistry.getInstance().newFactory(destination);
        // The json transport exists only when the destination lists the json encoding; otherwise
        // it stays null.
        if (TransportDestination.supportedEncodings.contains(new EncodingName("json"))) {
            this.jsonTransport = new LazyValue(new TransportSupplier(senderFactory, 2));
        }
        this.defaultTransport = new LazyValue(new TransportSupplier(senderFactory, 3));
    }

    @Override
    public final void send(DialogTextParams context) {
        int format = options.format;
        EventPriority lowPriority = EventPriority.VERY_LOW;
        EventPriority defaultPriority = EventPriority.DEFAULT;
        // Format 0 uses only the json transport; when that is null, the event is dropped without
        // error.
        if (format == 0) {
            LazyValue transport = this.jsonTransport;
            if (transport != null) {
                EventTransport eventTransport = (EventTransport) transport.get();
                EncodedEvent event;
                // Level 0 sends at VERY_LOW priority; any other level sends at DEFAULT.
                if (context.level != 0) {
                    event = new EncodedEvent(context.encode(format), defaultPriority, null);
                } else {
                    event = new EncodedEvent(context.encode(format), lowPriority, null);
                }
                ((EventTransportImpl) eventTransport).schedule(event, new IndexedCallback(19));
            }
            return;
        }
        // Every format other than 0 goes through the default transport.
        EventTransport eventTransport = (EventTransport) this.defaultTransport.get();
        EncodedEvent event;
        if (context.level != 0) {
            event = new EncodedEvent(context.encode(format), defaultPriority, null);
        } else {
            event = new EncodedEvent(context.encode(format), lowPriority, null);
        }
        ((EventTransportImpl) eventTransport).schedule(event, new IndexedCallback(19));
    }
}
