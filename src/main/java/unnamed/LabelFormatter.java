package unnamed;

/** Throws the argument error whose message is the prefix followed by the value (ColorMath). */
public final class LabelFormatter {
    public static void failWithPrefix(String value, String prefix) {
        throw new IllegalArgumentException(prefix.concat(value));
    }
}
