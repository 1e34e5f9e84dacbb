package unnamed;

import java.util.function.Supplier;

/** Compile-only: initialises ServiceFlags before ComposeHelper.get() reads it; nothing calls that. */
public final class ServiceFlagsProvider {
    public static Supplier supplier;
}
