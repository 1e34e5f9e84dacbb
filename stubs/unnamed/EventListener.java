package unnamed;

/**
 * Compile-only shape of a gRPC-internal listener told of each finished call's status (a FrameEvent), as the
 * never-constructed FrameCounterListener extends it. (ErrorThrowers imports its own EventListener shape.)
 */
public abstract class EventListener {
    public abstract void onEvent(FrameEvent event);
}
