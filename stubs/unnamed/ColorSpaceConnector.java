package unnamed;

/**
 * Compile-only shape: Compose's colour space connector (its source and destination spaces, render intent and the
 * transform a), under the short name that IdentityTimeSource, its identity copy, extends (a superclass can't be
 * nested in its subclass). Nothing constructs it here; its constructor throws.
 */
public abstract class ColorSpaceConnector {
    public ColorSpaceConnector(Object source, Object destination, int renderIntent) {
        throw new UnsupportedOperationException();
    }

    public abstract long a(long value);
}
