package unnamed;

/**
 * A consumer that always throws the Throwable derived from its first argument and ignores the
 * second.
 */
public final class ErrorThrowingHandler implements ThrowingConsumer {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        StateMachineFactory.register(StateMachineFactory.provide(StateMachine.class, StateMachineFactory.scope(StateMachineFactory.provide(StateMachine.class, StateMachineFactory.scope(StateMachineFactory.provide(StateMachine.class, new ErrorFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object obj, Object other) {
        // Never returns normally.
        throw ErrorHelper.toThrowable(obj);
    }
}
