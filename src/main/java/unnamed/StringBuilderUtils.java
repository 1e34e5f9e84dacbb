package unnamed;

/** toString steps of the data classes: append the last value and the closing text. */
public final class StringBuilderUtils {
    public static String appendAndBuild(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }
}
