package unnamed;

/**
 * Compile-only shape of RxJava's global error hook (RxJavaPlugins.onError), which takes errors
 * that can't be delivered downstream; its users call it under two names. Each body throws
 * UnsupportedOperationException.
 */
public abstract class ErrorPlugins {
    public static void onError(Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static void report(Throwable error) {
        throw new UnsupportedOperationException();
    }
}
