package unnamed;

import java.util.function.Supplier;

/** Compile-only: initialises SwitchFlags before ComposeHelper.get() reads it; nothing calls that. */
public final class SwitchFlagsProvider {
    public static Supplier supplier;
}
