package unnamed;

/**
 * Compile-only shape (nothing constructs it; bodies throw): the value of an ErrorComponent (or StateMachine) property in the
 * never-run static blocks of the left-out encoders (firebase-encoders-proto's @Protobuf instance built
 * from its field number, under a made-up name). Under the same name, ThrowingErrorHandler4 asks it for the
 * exception an encoder throws for a value it can't take.
 */
public final class ErrorFactory {
    public ErrorFactory(int number) {
        throw new UnsupportedOperationException();
    }

    public static RuntimeException forValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
