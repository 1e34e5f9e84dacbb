/*
 * Works on corner radii packed into a long, with the x float's bits in the high 32 bits and y's in
 * the low 32. Equality compares the raw longs, and the string form is chosen by whether the halves
 * are equal.
 */
package unnamed;

public abstract class CornerRadiusUtils {
    public static final boolean packedEquals(long cornerRadius1, long cornerRadius2) {
        return cornerRadius1 == cornerRadius2;
    }

    public static String cornerRadiusToString(long j) {
        // Equal halves, e.g. x = y = 4, print once as circular. Otherwise both values print as
        // elliptical.
        if (Float.intBitsToFloat((int) (j >> 32)) == Float.intBitsToFloat((int) (j & 4294967295L))) {
            return "CornerRadius.circular(" + FloatFormat.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ')';
        }
        return "CornerRadius.elliptical(" + FloatFormat.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ", " + FloatFormat.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
    }
}
