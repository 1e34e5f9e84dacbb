package unnamed;

/**
 * Defines start options for coroutine builders.
 */
public enum CoroutineStart {

    DEFAULT,

    LAZY,

    ATOMIC,

    /**
     * AddPickedActivityLambda passes this when launching its two child coroutines.
     */
    UNDISPATCHED;
}
