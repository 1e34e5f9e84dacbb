package unnamed;

/**
 * Compile-only shape of gRPC's client stream listener (io.grpc.internal.ClientStreamListener, not on the class path)
 * as the never-constructed MeteredCallListener implements and decorates it; the types it names are nested here.
 */
public interface CallListener {
    void sendRequest(MetadataBundle metadata);

    void disconnect();

    void sendMessage(TaskAdapter message);

    void sendWithCallback(FrameEvent status, CallOutcome outcome, MetadataBundle trailers);

    /** Headers or trailers (gRPC's Metadata). */
    final class MetadataBundle {
    }

    /** How far a call got (gRPC's RpcProgress). */
    final class CallOutcome {
    }
}
