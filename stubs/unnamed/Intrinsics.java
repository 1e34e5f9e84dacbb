package unnamed;

/**
 * kotlin.jvm.internal.Intrinsics (on the class path, but its constructor is private, so it can't
 * be extended) under its short name, for SerializableNavType and StateUpdateLambda, which use it
 * without an import: hands on to the real method.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
