package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.coroutines.CoroutineContext;

import java.util.Collection;

public abstract class FormatUtils {
    public static final ComposableLambdaImpl DEFAULT_CONFIG;

    static {
        ContentLambda content = new ContentLambda(19);
        DEFAULT_CONFIG = new ComposableLambdaImpl(-1316234395, false, content);
    }

    // True when the value equals the other, or is wrapped in a single outer pair of
    // parentheses whose trimmed content equals the other.
    public static final boolean isParenthesizedMatch(String value, String other) {
        if (value.equals(other)) {
            return true;
        }
        // An empty value can only match an empty other, and that case was already handled by
        // equals.
        if (value.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int index = 0; index < value.length(); ++index) {
            char c = value.charAt(index);
            if (index == 0 && c != '(') {
                return false;
            }
            if (c == '(') {
                ++depth;
            } else if (c == ')' && --depth == 0 && index != value.length() - 1) {
                return false;
            }
        }
        // Unbalanced input such as "((a)" is rejected.
        if (depth != 0) return false;
        String inner = value.substring(1, value.length() - 1);
        inner = StringTrimmer.trim(inner).toString();
        return NullChecks.areEqual(inner, other);
    }

    public static ig2 collectOn$default(FusibleSource source, CoroutineContext context, int capacity, OverflowPolicy overflow, int mask) {
        // Each mask bit picks a default: 1 sets the context, 2 sets capacity -3, 4 sets SUSPEND.
        if ((mask & 1) != 0) {
            context = a32.U;
        }
        if ((mask & 2) != 0) {
            capacity = -3;
        }
        if ((mask & 4) != 0) {
            overflow = OverflowPolicy.SUSPEND;
        }
        return source.fuse(context, capacity, overflow);
    }

    /**
     * Non-empty input is joined with ",\n" inside leading and trailing newlines, indent-trimmed,
     * then given "},"; empty input gives " }" with no comma.
     */
    public static final String formatCollection(Collection collection) {
        boolean empty = collection.isEmpty();
        if (!empty) {
            String joined = CollectionUtils.joinToString(collection, ",\n", "\n", "\n", null, 56);
            String trimmed = HtmlFormatter.trimIndent(joined);
            return trimmed + "},";
        }
        return " }";
    }

    // Compile-only shapes of the library internals this merged copy names (the composable it wraps,
    // kotlinx.coroutines' fusible flow and its result, the unconfined context, Kotlin's trim); nothing
    // reads DEFAULT_CONFIG or calls collectOn$default, and they throw.
    public static final class ContentLambda {
        public ContentLambda(int kind) {
            throw new UnsupportedOperationException();
        }
    }

    public interface FusibleSource {
        ig2 fuse(CoroutineContext context, int capacity, OverflowPolicy overflow);
    }

    public interface ig2 {
    }

    public abstract static class a32 {
        public static CoroutineContext U;
    }

    public abstract static class StringTrimmer {
        static CharSequence trim(CharSequence text) {
            throw new UnsupportedOperationException();
        }
    }
}
