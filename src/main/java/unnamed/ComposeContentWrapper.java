/*
 * A two-argument Compose lambda that takes a composer and its change bits and hands content to a
 * host function. The constructor only stores the captured values. invoke() asks the composer
 * whether this group must run. If so, it packs every captured value except hostInvoker into a new
 * FileListContentLambda, registers it as a composable lambda through bc8.b and passes that lambda,
 * the composer and 6 to hostInvoker. If not, it skips the group and leaves what the group last
 * emitted in place.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import unnamed.FileListContentLambda.CoroutineScope2;
import unnamed.FileListContentLambda.Density2;
import unnamed.FileListContentLambda.RetryPolicy;
import unnamed.FileListContentLambda.TextFieldRange;
import unnamed.FileListContentLambda.fq6;
import unnamed.FileListContentLambda.gg4;
import unnamed.FileListContentLambda.nm3;
import unnamed.FileListContentLambda.yb6;

/**
 * The fields are immutable captures set once in the constructor, so each run of invoke() sees the
 * same values.
 */
public final class ComposeContentWrapper extends LambdaBase implements TwoArgFunction {
    public final nm3 stateHolder;
    public final RetryPolicy dataSource;
    public final CoroutineScope2 colorPrimary;
    public final CoroutineScope2 colorSecondary;
    public final CoroutineScope2 colorTertiary;
    public final CoroutineScope2 colorError;
    public final yb6 textStyle;
    public final boolean enabled;
    public final TextFieldValue styleSpec;
    public final int mode;
    public final m41 hostInvoker;
    public final LayoutState layoutState;
    public final ActionArgs modifierSet;
    public final ErrorReporter shapeSpec;
    public final gg4 callbacks;
    public final int flags;
    public final PaddingSpec contentPadding;
    public final Density2 scopeHolder;

    /**
     * The parameter order differs from the field order. hostInvoker comes first and is kept apart,
     * because it is the only value not forwarded to FileListContentLambda.
     */
    public ComposeContentWrapper(m41 hostInvoker, nm3 stateHolder, RetryPolicy dataSource, int mode, int flags, LayoutState layoutState, TextFieldValue styleSpec, ErrorReporter shapeSpec, CoroutineScope2 colorPrimary, CoroutineScope2 colorSecondary, CoroutineScope2 colorTertiary, CoroutineScope2 colorError, PaddingSpec contentPadding, yb6 textStyle, boolean enabled, ActionArgs modifierSet, gg4 callbacks, Density2 scopeHolder) {
        // The arity passed up is 2, matching the two Object parameters of invoke().
        super(2);
        this.hostInvoker = hostInvoker;
        this.stateHolder = stateHolder;
        this.dataSource = dataSource;
        this.mode = mode;
        this.flags = flags;
        this.layoutState = layoutState;
        this.styleSpec = styleSpec;
        this.shapeSpec = shapeSpec;
        this.colorPrimary = colorPrimary;
        this.colorSecondary = colorSecondary;
        this.colorTertiary = colorTertiary;
        this.colorError = colorError;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.modifierSet = modifierSet;
        this.callbacks = callbacks;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The arguments arrive untyped through the Function2 shape. The first must be a Composer
        // and the second a Number, or the casts throw.
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The low two bits of changed decide whether parameters may count as unchanged. For
        // example, changed = 2 gives false and lets the composer skip, while changed = 3 or 0
        // gives true and forces the body to run. Bit 0 is passed on as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            gg4 callbacks = this.callbacks;
            Density2 scopeHolder = this.scopeHolder;
            nm3 stateHolder = this.stateHolder;
            RetryPolicy dataSource = this.dataSource;
            int mode = this.mode;
            int flags = this.flags;
            LayoutState layoutState = this.layoutState;
            TextFieldValue styleSpec = this.styleSpec;
            ErrorReporter shapeSpec = this.shapeSpec;
            CoroutineScope2 colorPrimary = this.colorPrimary;
            CoroutineScope2 colorSecondary = this.colorSecondary;
            CoroutineScope2 colorTertiary = this.colorTertiary;
            CoroutineScope2 colorError = this.colorError;
            PaddingSpec contentPadding = this.contentPadding;
            yb6 textStyle = this.textStyle;
            boolean enabled = this.enabled;
            ActionArgs modifierSet = this.modifierSet;
            // The values go to FileListContentLambda in the constructor's order minus hostInvoker:
            // stateHolder, dataSource, mode, flags and on through scopeHolder. Reordering either
            // list breaks that mapping silently wherever two neighbouring parameters share a type,
            // as the four CoroutineScope2 colours do.
            m41 composableLambda2 = bc8.b(-1835647873, new FileListContentLambda(stateHolder, dataSource, mode, flags, layoutState, styleSpec, shapeSpec, colorPrimary, colorSecondary, colorTertiary, colorError, contentPadding, textStyle, enabled, modifierSet, callbacks, scopeHolder), composer);
            Integer num = 6;
            // The wrapped lambda is not run here. The host decides when to invoke it, with the
            // composer and the fixed third argument 6.
            this.hostInvoker.invoke(composableLambda2, composer, num);
        } else {
            // In the skip path neither the inner lambda nor the host is called.
            composer.skipToGroupEnd();
        }
        // A Function2 must return an object, so Unit stands in for "no result" on both paths.
        return Unit.INSTANCE;
    }

    // Compile-only shapes: foundation's core text field decoration as the build merged it (the host that takes the
    // content lambda, the composable lambda kept under its key, and the field's layout state, visual transformation
    // and relocation requester under this file's names for FileListContentLambda's types); they name only what
    // invoke() calls and throw if ever run. Nothing in the build creates this lambda.
    public interface m41 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    }

    public static final class bc8 {
        public static m41 b(int key, Object block, Composer composer) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LayoutState extends TextFieldRange {
        private LayoutState() {
            throw new UnsupportedOperationException();
        }
    }

    public interface ErrorReporter extends fq6 {
    }

    public interface PaddingSpec extends BringIntoViewRequester {
    }
}
