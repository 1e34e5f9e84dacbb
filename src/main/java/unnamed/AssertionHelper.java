package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failure for a when-branch that no enum value reaches. */
public final class AssertionHelper {
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
