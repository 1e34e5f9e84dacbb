package unnamed;

import java.util.function.Supplier;

/** Compile-only: initialises LimitFlags before ComposeHelper.get() reads it; nothing calls that. */
public final class LimitFlagsProvider {
    public static Supplier supplier;
}
