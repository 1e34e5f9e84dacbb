/*
 * Builds event transports from one runtime factory and schedules each DialogTextParams on one of
 * them as an encoded event. The constructor initializes the runtime with the context and asks it
 * for a factory bound to the destination instance. It then wraps TransportSupplier instances in
 * LazyValue holders: kind 2 only when the destination's supported encodings contain "json", and
 * kind 3 always. send chooses the holder from options.format and the priority from the params'
 * level, then schedules the event with an IndexedCallback.
 */
package unnamed;

import android.content.Context;

public final class LazyEventSender implements EventSender {
    public final SenderOptions options;
    /**
     * Not final, and left null when the destination does not list the json encoding; send then
     * returns without scheduling format-0 events.
     */
    public LazyValue jsonTransport;
    public final LazyValue defaultTransport;

    public LazyEventSender(Context context, SenderOptions senderOptions) {
        this.options = senderOptions;
        TransportDestination destination = TransportDestination.instance;
        // The runtime is initialized with the context before getInstance() is asked for the
        // factory that both transports share.
        RuntimeRegistry.initialize(context);
        SenderFactory senderFactory = RuntimeRegistry.getInstance().newFactory(destination);
        if (TransportDestination.supportedEncodings.contains(new EncodingName("json"))) {
            this.jsonTransport = new LazyValue(new TransportSupplier(senderFactory, 2));
        }
        this.defaultTransport = new LazyValue(new TransportSupplier(senderFactory, 3));
    }

    @Override
    public final void send(DialogTextParams context) {
        // Format is read on each call rather than fixed at construction, so it decides both the
        // holder and the encoding for this event only.
        int format = options.format;
        EventPriority lowPriority = EventPriority.VERY_LOW;
        EventPriority defaultPriority = EventPriority.DEFAULT;
        // Format 0 goes to the json holder and any other value, say 1, goes to the default holder,
        // with that same value passed to encode().
        if (format == 0) {
            LazyValue transport = this.jsonTransport;
            if (transport != null) {
                EventTransport eventTransport = (EventTransport) transport.get();
                EncodedEvent event;
                // Level 0 yields VERY_LOW priority; any other level, negative ones included,
                // yields DEFAULT.
                if (context.level != 0) {
                    event = new EncodedEvent(context.encode(format), defaultPriority, null);
                } else {
                    event = new EncodedEvent(context.encode(format), lowPriority, null);
                }
                ((EventTransportImpl) eventTransport).schedule(event, new IndexedCallback(19));
            }
            return;
        }
        // The constructor always sets the default holder, so this path never meets null.
        EventTransport eventTransport = (EventTransport) this.defaultTransport.get();
        EncodedEvent event;
        if (context.level != 0) {
            event = new EncodedEvent(context.encode(format), defaultPriority, null);
        } else {
            event = new EncodedEvent(context.encode(format), lowPriority, null);
        }
        ((EventTransportImpl) eventTransport).schedule(event, new IndexedCallback(19));
    }

    // Compile-only shapes: Firebase data transport's runtime, destination, encoding, transport factory and transports,
    // the event it schedules and its priority, and the sender's options (internal to the libraries under these
    // names). Nothing constructs this sender here; their bodies throw.
    public abstract static class SenderOptions {
        public int format;
    }

    public abstract static class TransportDestination {
        static TransportDestination instance;
        static java.util.Set supportedEncodings;
    }

    public abstract static class RuntimeRegistry {
        static void initialize(Context context) {
            throw new UnsupportedOperationException();
        }

        static RuntimeRegistry getInstance() {
            throw new UnsupportedOperationException();
        }

        public abstract SenderFactory newFactory(TransportDestination destination);
    }

    public interface SenderFactory {
    }

    public static final class EncodingName {
        public EncodingName(String name) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TransportSupplier implements kotlin.jvm.functions.Function0<Object> {
        public TransportSupplier(SenderFactory factory, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke() {
            throw new UnsupportedOperationException();
        }
    }

    public enum EventPriority {
        VERY_LOW,
        DEFAULT
    }

    public interface EventTransport {
    }

    public interface EventTransportImpl extends EventTransport {
        void schedule(EncodedEvent event, Object callback);
    }

    public static final class EncodedEvent {
        public EncodedEvent(Object payload, EventPriority priority, Object productData) {
            throw new UnsupportedOperationException();
        }
    }
}
