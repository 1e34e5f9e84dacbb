package unnamed;

/**
 * Compile-only shape of the observer base that EventForwarder extends (a library copy that nothing
 * constructs): it is told of each event emitter to forward. Nothing here calls it.
 */
public abstract class ObserverBase {
    public abstract void onEvent(EventEmitter event);
}
