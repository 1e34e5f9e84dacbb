package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** A when over a sealed type met a subtype it has no branch for. */
public final class UnreachableBranch {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
