package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class RecomposeAction extends LambdaBase implements SuspendFunction2 {
    public final String label;
    public final CoroutineScope2 modifier;
    public final RetryPolicy style;
    public final int iconRes;
    public final boolean enabled;
    public final int flags;
    public final int extra;
    public final int dirtyBits;

    public RecomposeAction(String str, CoroutineScope2 modifier, RetryPolicy style, int iconRes, boolean enabled, int flags, int extra, int dirtyBits) {
        super(2);
        this.label = str;
        this.modifier = modifier;
        this.style = style;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
        this.dirtyBits = dirtyBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Re-invokes updateView with the captured arguments; obj2 is ignored, and the low bit of
        // dirtyBits is always set before mixing.
        PositionUtils.updateView(this.label, this.modifier, this.style, this.iconRes, this.enabled, this.flags, this.extra, composer, BitMixer.mixBits(this.dirtyBits | 1));
        return Unit.INSTANCE;
    }

    // Compile-only shapes: this is the restart lambda of a composable (a labelled icon button) whose body this commit
    // does not hold, and the modifier and text style it takes; they name only what invoke() calls and throw if ever
    // run. Nothing in the build creates this lambda.
    public interface CoroutineScope2 {
    }

    public interface RetryPolicy {
    }

    public static final class PositionUtils {
        public static void updateView(String label, CoroutineScope2 modifier, RetryPolicy style, int iconRes, boolean enabled, int flags, int extra, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
