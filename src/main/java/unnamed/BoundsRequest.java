package unnamed;

/** A pending request for bounds, resumed or cancelled through its continuation. */
public final class BoundsRequest {
    public final Object bounds;
    public final PendingContinuation continuation;

    public BoundsRequest(Object bounds, PendingContinuation continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }
}
