/*
 * Holds every argument of one PositionUtils.render call as final fields; invoke, called with a
 * Composer and an int, passes the stored change flags through BitMixer.mixBits and replays the
 * call with that composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import java.util.Map;

public final class ComposableWrapper extends LambdaBase implements SuspendFunction2 {
    /**
     * Passed as render's first argument, which render names modifier.
     */
    public final CoroutineScope2 $autoSize;
    public final TextContent $text;
    public final ActionArgs $textArgs;
    public final boolean $softWrap;
    public final Map $inlineContents;
    public final RetryPolicy $overflow;
    public final int $maxLines;
    public final boolean $ellipsis;
    public final int $style$inlined;
    public final int $minLines;
    public final MeasureCallback $onTextMeasure;
    public final ActionArgs $style$inlined2;
    /**
     * First change-flag word; invoke ORs in 1 before passing it to BitMixer.mixBits, e.g. 4
     * becomes 5.
     */
    public final int $$changed;
    /**
     * Second change-flag word, handed to BitMixer.mixBits with its bits unchanged.
     */
    public final int $$changed1;

    /**
     * super(2) declares two arguments, matching invoke(composer, int); the fields keep the order
     * in which render takes them.
     */
    public ComposableWrapper(CoroutineScope2 coroutineScope2, TextContent textContent, ActionArgs actionArgs, boolean z, Map map, RetryPolicy retryPolicy, int i, boolean z2, int i2, int i3, MeasureCallback measureCallback, ActionArgs actionArgs2, int i4, int i5) {
        super(2);
        this.$autoSize = coroutineScope2;
        this.$text = textContent;
        this.$textArgs = actionArgs;
        this.$softWrap = z;
        this.$inlineContents = map;
        this.$overflow = retryPolicy;
        this.$maxLines = i;
        this.$ellipsis = z2;
        this.$style$inlined = i2;
        this.$minLines = i3;
        this.$onTextMeasure = measureCallback;
        this.$style$inlined2 = actionArgs2;
        this.$$changed = i4;
        this.$$changed1 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iMixBits = BitMixer.mixBits(this.$$changed | 1);
        int iMixBits2 = BitMixer.mixBits(this.$$changed1);
        // Argument order mirrors the constructor: the twelve stored values come first, then the
        // composer and the two mixed words.
        PositionUtils.render(this.$autoSize, this.$text, this.$textArgs, this.$softWrap, this.$inlineContents, this.$overflow, this.$maxLines, this.$ellipsis, this.$style$inlined, this.$minLines, this.$onTextMeasure, this.$style$inlined2, composer, iMixBits, iMixBits2);
        return Unit.INSTANCE;
    }

    // Compile-only shapes: this is the restart lambda of foundation's basic text composable (its modifier, text,
    // overflow, layout callback and the composable itself), whose body this commit does not hold; they name only what
    // invoke() calls and throw if ever run. Nothing in the build creates this lambda.
    public interface CoroutineScope2 {
    }

    public interface TextContent {
    }

    public interface RetryPolicy {
    }

    public interface MeasureCallback {
    }

    public static final class PositionUtils {
        public static void render(CoroutineScope2 modifier, TextContent text, ActionArgs textArgs, boolean softWrap, Map inlineContents, RetryPolicy overflow, int maxLines, boolean ellipsis, int style, int minLines, MeasureCallback onTextMeasure, ActionArgs style2, Composer composer, int changed, int changed1) {
            throw new UnsupportedOperationException();
        }
    }
}
