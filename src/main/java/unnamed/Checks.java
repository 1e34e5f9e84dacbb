package unnamed;

import com.bumptech.glide.util.Preconditions;

/** Failed checks: the raising helpers always throw (the code after them is never reached); require and checkNotNull throw only when their check fails. */
public final class Checks {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A `when` over an enum with no branch for the value (Kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Glide's argument check: the value itself, or a NullPointerException with the message. */
    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** Glide's check without a message: the value itself, or a NullPointerException. */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    /** Glide's argument check: an IllegalArgumentException unless the condition holds. */
    public static void checkArgument(boolean condition) {
        Preconditions.checkArgument(condition);
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Kotlin's error(): an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** RxJava's check of a positive count (prefetch, buffer size, concurrency): returns the value, or throws. */
    public static int checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
