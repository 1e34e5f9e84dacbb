package unnamed;

/** Compile-only shape of a transport stream's state action (gRPC's flow-state callback) that ValueAction implements. */
public interface StateAction {
    void apply(FlowState state);
}
