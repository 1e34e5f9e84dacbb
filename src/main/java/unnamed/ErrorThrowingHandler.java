package unnamed;

/**
 * A consumer that always throws the Throwable derived from its first argument and ignores the
 * second.
 */
public final class ErrorThrowingHandler implements PairConsumer {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        StateMachineFactory.register(StateMachineFactory.provide(StateMachine.class, StateMachineFactory.scope(StateMachineFactory.provide(StateMachine.class, StateMachineFactory.scope(StateMachineFactory.provide(StateMachine.class, new ErrorFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object obj, Object other) {
        // Never returns normally.
        throw ErrorHelper.toThrowable(obj);
    }

    // Compile-only shape of the helpers with which this never-registered encoder's static block builds its
    // field descriptor's property map (firebase-encoders: an annotation class with its value, tagged by
    // number, then sealed); they throw.
    public abstract static class StateMachineFactory {
        static Object provide(Class type, Object value) {
            throw new UnsupportedOperationException();
        }

        static Object scope(Object property, int number) {
            throw new UnsupportedOperationException();
        }

        static Object register(Object properties) {
            throw new UnsupportedOperationException();
        }
    }
}
