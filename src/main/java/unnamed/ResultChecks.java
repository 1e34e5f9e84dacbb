package unnamed;

/** kotlin.ResultKt under another name the code uses: a suspend body's first step rethrows a failed result. */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
