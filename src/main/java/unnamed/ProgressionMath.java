package unnamed;

/** The last element of a stepped range (kotlin.internal.ProgressionUtilKt) under the name the code uses. */
public final class ProgressionMath {
    public static int lastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
