package unnamed;

/**
 * Compile-only shape of gRPC's forwarding client transport (io.grpc.internal.ForwardingConnectionClientTransport,
 * not on the class path) as the never-constructed WrappedFactory extends it: new streams are made by the delegate.
 * The transport types it names are nested here.
 */
public abstract class ForwardingTransport {
    public abstract TransportStream newCall(MethodSpec method, HeaderSet headers, CallSettings settings, StreamHook[] hooks);

    public abstract Transport getDelegate();

    /** A client transport (gRPC's ClientTransport). */
    public interface Transport {
        TransportStream newCall(MethodSpec method, HeaderSet headers, CallSettings settings, StreamHook[] hooks);
    }

    /** A client stream (gRPC's ClientStream). */
    public interface TransportStream {
    }

    /** A method descriptor (gRPC's MethodDescriptor). */
    public static final class MethodSpec {
    }

    /** Call options (gRPC's CallOptions). */
    public static final class CallSettings {
    }

    /** A stream tracer (gRPC's ClientStreamTracer). */
    public static final class StreamHook {
    }
}
