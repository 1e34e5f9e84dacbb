package unnamed;

/** Compile-only shape of a transport stream's send action (gRPC's per-stream callback) that SendTextAction implements. */
public interface StreamAction {
    void send(FlowState state);
}
