package unnamed;

/**
 * Compile-only shape of a static helper class that the shrinker merged from library internals:
 * Compose UI's matrix product on float arrays (Matrix.timesAssign, used by the view-to-window
 * mapping) and RxJava's Exceptions.throwIfFatal. Each body throws UnsupportedOperationException.
 */
public abstract class Matrix3x3 {
    /** Multiplies the matrix in values by other, in place. */
    public static void multiply(float[] values, float[] other) {
        throw new UnsupportedOperationException();
    }

    /** Rethrows an error that must not be caught (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void rethrowIfFatal(Throwable error) {
        throw new UnsupportedOperationException();
    }
}
