/*
 * Holds every argument of one composable call so Compose can run it again. Invoking it with a
 * Composer replays ComposeRenderer.render with the stored values. The two stored flag words are
 * adjusted before each replay, and the second invoke argument is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeBlock extends LambdaBase implements SuspendFunction2 {
    /**
     * Each field keeps one constructor argument in order, and render receives them in that order.
     * The field names do not describe their contents: themeColors holds the text value and
     * viewModel the callback.
     */
    public final TextFieldValue themeColors;
    public final ActionArgs viewModel;
    public final CoroutineScope2 navigator;
    public final RetryPolicy state;
    public final DataStore callbacks;
    public final ActionArgs onAction;
    public final DispatcherHolder modifier;
    public final BrushSpec shape;
    public final boolean enabled;
    public final int titleRes;
    public final int subtitleRes;
    public final ColorScheme colors;
    public final ResultCallback typography;
    public final boolean visible;
    public final Function2 content;
    public final int flags;
    public final int changedFlags;

    public ComposeRecomposeBlock(TextFieldValue text, ActionArgs callback, CoroutineScope2 action, RetryPolicy currentConfiguration, DataStore onDismiss, ActionArgs modifier, DispatcherHolder shape, BrushSpec textColor, boolean enabled, int line, int px, ColorScheme supportingTextColor, ResultCallback trailingIconRes, boolean interactionSource, Function2 readOnly, int changed, int changed1) {
        // 2 matches the two arguments invoke takes.
        super(2);
        this.themeColors = text;
        this.viewModel = callback;
        this.navigator = action;
        this.state = currentConfiguration;
        this.callbacks = onDismiss;
        this.onAction = modifier;
        this.modifier = shape;
        this.shape = textColor;
        this.enabled = enabled;
        this.titleRes = line;
        this.subtitleRes = px;
        this.colors = supportingTextColor;
        this.typography = trailingIconRes;
        this.visible = interactionSource;
        this.content = readOnly;
        this.flags = changed;
        this.changedFlags = changed1;
    }

  @Override
  public final Object invoke(Object composer, Object ignored) {
       // The low bit of the first flag word is forced on before both words go through
       // BitMixer.mixBits; the second word is mixed unchanged.
       int changed = BitMixer.mixBits(this.flags | 1);
       int changed1 = BitMixer.mixBits(this.changedFlags);
       // The first invoke argument must be a Composer, or the cast fails before render runs.
       ComposeRenderer.render(this.themeColors, this.viewModel, this.navigator, this.state, this.callbacks, this.onAction, this.modifier, this.shape, this.enabled, this.titleRes, this.subtitleRes, this.colors, this.typography, this.visible, this.content, (Composer)composer, changed, changed1);
       return Unit.INSTANCE;
    }

    // Compile-only shapes: this is the restart lambda of a material text field composable (its modifier, text style,
    // callbacks, brush and colours) whose body this commit does not hold; they name only what invoke() calls and throw
    // if ever run. Nothing in the build creates this lambda.
    public interface CoroutineScope2 {
    }

    public interface RetryPolicy {
    }

    public interface DataStore {
    }

    public interface BrushSpec {
    }

    public interface ColorScheme {
    }

    public static final class ComposeRenderer {
        public static void render(TextFieldValue text, ActionArgs callback, CoroutineScope2 action, RetryPolicy currentConfiguration, DataStore onDismiss, ActionArgs modifier, DispatcherHolder shape, BrushSpec textColor, boolean enabled, int line, int px, ColorScheme supportingTextColor, ResultCallback trailingIconRes, boolean interactionSource, Function2 readOnly, Composer composer, int changed, int changed1) {
            throw new UnsupportedOperationException();
        }
    }
}
