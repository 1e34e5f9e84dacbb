package unnamed;

/** kotlin.ResultKt under its short name: c = throwOnFailure. */
public final class id8 {
    public static void c(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
