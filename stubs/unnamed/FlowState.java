package unnamed;

/**
 * Compile-only shape of a transport stream's flow state (gRPC's per-stream flow-control state) as
 * QuotaTracker, SendTextAction and ValueAction use it: its flags, its message stream and the target
 * that state actions apply to; nothing constructs it.
 */
public class FlowState {
    public boolean finished;
    public boolean overQuota;
    public MessageStream stream;
    public Target target;

    /** What a state action applies its value to. */
    public interface Target {
        void applyPrimary(int value);

        void applySecondary(int value);
    }
}
