/*
 * Immutable pair of a motion type number and an animated flag, compared by value, with two shared
 * constants; toString names only the pairs equal to STATIC or ANIMATED.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
    public final boolean animated;
    public final int motionType;

    public TextMotion(final int motionType, final boolean animated) {
        this.motionType = motionType;
        this.animated = animated;
    }

    @Override
    public final boolean equals(final Object obj) {
        return this == obj || ((obj instanceof TextMotion) && this.motionType == ((TextMotion) obj).motionType && this.animated == ((TextMotion) obj).animated);
    }

    @Override
    public final int hashCode() {
        // Uses Boolean's hash values for the flag, so STATIC gives 2*31+1237 = 1299.
        return (this.motionType * 31) + (this.animated ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return equals(TextMotion.STATIC) ? "TextMotion.Static" : equals(TextMotion.ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
