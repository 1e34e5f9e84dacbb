package unnamed;

/** kotlin.internal.ProgressionUtilKt under its short name: g = getProgressionLastElement. */
public final class ua8 {
    public static int g(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
