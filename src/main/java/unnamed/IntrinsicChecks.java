/*
 * Forwards null-safe equality and the uninitialized-property error to Kotlin's Intrinsics, so
 * callers get the runtime's own behaviour.
 */
package unnamed;

/** kotlin.jvm.internal.Intrinsics under another name the code uses. */
public final class IntrinsicChecks {
    /**
     * Two nulls count as equal; otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
