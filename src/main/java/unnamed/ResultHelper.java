package unnamed;

/** kotlin.ResultKt under the name the code uses: a suspend body's first step rethrows a failed result. */
public final class ResultHelper {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A failed result's raw value (kotlin.ResultKt.createFailure), as a suspend body receives it. */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
