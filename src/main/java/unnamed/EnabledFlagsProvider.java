package unnamed;

import java.util.function.Supplier;

/** Compile-only: initialises EnabledFlags before ComposeHelper.get() reads it; nothing calls that. */
public final class EnabledFlagsProvider {
    public static Supplier supplier;
}
