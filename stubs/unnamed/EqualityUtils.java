package unnamed;

/** kotlin.jvm.internal.Intrinsics.areEqual under the name MaxOfTwoMeasures and PointerIconHelper use. */
public final class EqualityUtils {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
