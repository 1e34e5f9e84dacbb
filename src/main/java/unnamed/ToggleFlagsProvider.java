package unnamed;

import java.util.function.Supplier;

/** Compile-only: initialises ToggleFlags before ComposeHelper.get() reads it; nothing calls that. */
public final class ToggleFlagsProvider {
    public static Supplier supplier;
}
