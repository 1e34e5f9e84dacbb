/*
 * Builds a two-argument composable body from captured slot functions, a shape and several long
 * values. When invoked with a Composer and changed flags, it either skips the group or wraps label
 * and content in a keyed ContentLambda. It then hands that lambda, the captured values and one
 * colour read from ColorSchemes to BarLayout.render. No state changes after construction, so
 * repeated invocations render from the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarContentLambda extends LambdaBase implements SuspendFunction2 {
    public final SuspendFunction2 icon;
    public final SuspendFunction2 background;
    public final SuspendFunction2 foreground;
    public final long padding;
    public final Shape shape;
    public final long contentColor;
    public final long iconColor;
    public final Function2 content;
    public final SuspendFunction2 label;
    public final long textColor;

    /**
     * Arguments arrive in a different order from the fields: the first three functions become
     * icon, background and foreground, shape comes before padding, and q becomes label. The call
     * in invoke passes these values to render by position, so swapping arguments here changes what
     * render receives.
     */
    public BarContentLambda(
        SuspendFunction2 function_2_1,
        SuspendFunction2 function_2_2,
        SuspendFunction2 function_2_3,
        Shape shape,
        long padding,
        long contentColor,
        long iconColor,
        long textColor,
        SuspendFunction2 q,
        Function2 content) {

        super(2);

        this.icon = function_2_1;
        this.background = function_2_2;
        this.foreground = function_2_3;
        this.shape = shape;
        this.padding = padding;
        this.contentColor = contentColor;
        this.iconColor = iconColor;
        this.textColor = textColor;
        this.label = q;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer;

        composer = (Composer) obj;

        int i = ((Number) obj2).intValue();

        // Compose's changed-flags rule: work is skipped only when the low two bits equal 2 and the
        // composer allows skipping. For example, i = 6 gives 6 & 3 = 2, so a skipping composer
        // jumps to the group end; i = 1 always renders.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            Function2 content;
            SuspendFunction2 label;
            Function2 function_2;

            content = this.content;
            label = this.label;

            // The ContentLambda of kind 1 captures label and content, and is passed through
            // ComposableLambdas with a fixed key and the current composer before going to render
            // as its first argument.
            function_2 = ComposableLambdas
                .composableLambda(
                    1163543932,
                    new ContentLambda(label, content, 1),
                    composer
                );

            long long_0 = ColorSchemes.fromToken(
                26,
                composer
            );

            long long_1 = this.textColor;

            // Arguments bind to render's parameters by position: background goes to title,
            // foreground to text, padding to containerColor, the ColorSchemes colour to
            // buttonContentColor, contentColor to iconContentColor, iconColor to titleContentColor
            // and textColor to textContentColor. The modifier slot gets null.
            BarLayout.render(
                function_2,
                null,
                this.icon,
                this.background,
                this.foreground,
                this.shape,
                this.padding,
                long_0,
                this.contentColor,
                this.iconColor,
                long_1,
                composer,
                6
            );

        } else {
            composer.skipToGroupEnd();
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }

    // Compile-only shapes: material3's AlertDialog content (its buttons row and its content layout) is internal to the
    // library; these name only what invoke() calls and throw if ever run.
    public static final class ContentLambda extends LambdaBase implements SuspendFunction2 {
        public ContentLambda(SuspendFunction2 dismissButton, Function2 confirmButton, int kind) {
            super(2);
            throw new UnsupportedOperationException();
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class BarLayout {
        public static void render(Function2 buttons, Object modifier, SuspendFunction2 icon, SuspendFunction2 title,
                                  SuspendFunction2 text, Shape shape, long containerColor, long buttonContentColor,
                                  long iconContentColor, long titleContentColor, long textContentColor, Composer composer,
                                  int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
