/*
 * Pairs a name with a boolean. The two constructors take the same values in opposite order.
 */
package unnamed;

public final class NamedFlag {
    public final String name;
    public final boolean enabled;

    public NamedFlag(String str, boolean z) {
        this.name = str;
        this.enabled = z;
    }

    public NamedFlag(boolean isOrigin, String pathCompat) {
        this.enabled = isOrigin;
        this.name = pathCompat;
    }
}
