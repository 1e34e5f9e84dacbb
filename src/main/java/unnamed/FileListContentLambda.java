/*
 * Compose content lambda that lays out a text field. invoke builds one modifier chain from the
 * values captured by the constructor and passes it, with an inner composable lambda, to qf8.a. The
 * chain applies padding, cz2 with the first and last indices, a scroll modifier chosen by the
 * range's orientation, the four captured modifiers with a KeyframeBase between them, and finally
 * the bring-into-view requester. The only state it writes between calls is the range's
 * previousSelection, which decides which end of the selection the scroll modifier follows. When
 * the composer says to skip, the group is skipped and nothing is built.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import unnamed.TextFieldValue.AnnotatedString;
import unnamed.TextFieldValue.TextRange;

public final class FileListContentLambda extends LambdaBase implements SuspendFunction2 {
    public final nm3 textFieldState;
    public final RetryPolicy retryPolicy;
    public final int firstIndex;
    public final int lastIndex;
    public final TextFieldRange rangeHolder;
    public final TextFieldValue textFieldValue;
    public final fq6 dataStore;
    public final CoroutineScope2 scope1;
    public final CoroutineScope2 scope2;
    public final CoroutineScope2 scope3;
    public final CoroutineScope2 scope4;
    public final BringIntoViewRequester requester;
    public final yb6 selectionState;
    public final boolean enabled;
    public final ActionArgs actionArgs;
    public final gg4 scopeDensity;
    public final Density2 density2;

    public FileListContentLambda(nm3 nm, RetryPolicy od, int first, int last, TextFieldRange range, TextFieldValue value, fq6 transformation, CoroutineScope2 modifier1, CoroutineScope2 modifier2, CoroutineScope2 modifier3, CoroutineScope2 modifier4, BringIntoViewRequester yj, yb6 yb, boolean isEnabled, ActionArgs wq, gg4 gg, Density2 po) {
        // 2 is the number of arguments invoke receives: the composer and the changed flags.
        super(2);
        this.textFieldState = nm;
        this.retryPolicy = od;
        this.firstIndex = first;
        this.lastIndex = last;
        this.rangeHolder = range;
        this.textFieldValue = value;
        this.dataStore = transformation;
        this.scope1 = modifier1;
        this.scope2 = modifier2;
        this.scope3 = modifier3;
        this.scope4 = modifier4;
        this.requester = yj;
        this.selectionState = yb;
        this.enabled = isEnabled;
        this.actionArgs = wq;
        this.scopeDensity = gg;
        this.density2 = po;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer u = (Composer) o;
        int flags = ((Number) o1).intValue();
        // The low two bits of the flags and bit 1 decide whether this group recomposes. When it
        // does not, the else branch skips the whole group and no modifier is rebuilt.
        if (u.shouldExecute((flags & 3) != 2, flags & 1)) {
            nm3 nm = this.textFieldState;
            // Horizontal padding is read from the current value in the state's g holder on every
            // run, so a changed value produces a new padded modifier. The vertical amount passed
            // is 0.
            float padding = ((uu1) ((MutableValueHolder) nm.g).getValue()).U;
            CoroutineScope2 paddedModifier = Padding.g(n44.U, padding, 0.0F, 2);
            int first = this.firstIndex;
            int last = this.lastIndex;
            RetryPolicy policy = this.retryPolicy;
            CoroutineScope2 sizedModifier = fc8.b(paddedModifier, new cz2(first, last, policy));
            TextFieldValue value = this.textFieldValue;
            long selection = value.selection;
            boolean changed = u.changed(nm);
            Object remembered = u.rememberedValue();
            // The SelectionLambda is created once and then reused from the slot table. It is
            // rebuilt only when nm has changed or the slot still holds the runtime's empty marker.
            if (changed || remembered == q51.a) {
                remembered = new SelectionLambda(10, nm);
                u.updateRememberedValue(remembered);
            }
            CompletionAction action = (CompletionAction) remembered;
            TextFieldRange range = this.rangeHolder;
            bk4 orientation = (bk4) ((MutableValueHolder) range.orientationState).getValue();
            int rangeConstant = TextRange.c;
            // Picks the selection end to follow. By default it is the high 32 bits. If those equal
            // the previous high half, it is the low 32 bits. If those also match, TextRange.e
            // decides. Example: previous high 3 and low 5, new high 3 and low 7, gives 7.
            int cursor = (int) (selection >> 32);
            long previous = range.previousSelection;
            if (cursor == (int) (previous >> 32)) {
                cursor = (int) (selection & 0xffffffffL);
                if (cursor == (int) (0xffffffffL & previous)) {
                    cursor = TextRange.e(selection);
                }
            }
            // This store must come after the comparison above; storing first would make both
            // halves always match, so TextRange.e would decide on every run.
            range.previousSelection = selection;
            AnnotatedString text = value.annotatedString;
            ji6 transformed = is7.b(this.dataStore, text);
            // Ordinal 0 builds ws6 and ordinal 1 builds f03. Any further constant reaches
            // AssertionHelper.unreachable, and invoke returns null without composing content.
            int ordinal = orientation.ordinal();
            CoroutineScope2 scrollModifier;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    AssertionHelper.unreachable();
                    return null;
                }
                scrollModifier = new f03(range, cursor, transformed, action);
            } else {
                scrollModifier = new ws6(range, cursor, transformed, action);
            }

            // Modifier order is significant here. It runs sizedModifier, the chosen scroll
            // modifier, scope1, scope2, KeyframeBase with the same policy, scope3 and scope4, and
            // the requester then wraps the whole chain.
            CoroutineScope2 combined = Relocation.a(fc8.b(j98.r(sizedModifier).then(scrollModifier).then(this.scope1).then(this.scope2), new KeyframeBase(5, policy)).then(this.scope3)
                    .then(this.scope4), this.requester);
            int lastIndex = this.lastIndex;
            yb6 selectionState = this.selectionState;
            boolean enabled = this.enabled;
            ActionArgs actionArgs = this.actionArgs;
            gg4 scopeDensity = this.scopeDensity;
            Density2 density2 = this.density2;
            // The inner content is a composable lambda under a fixed key. It carries the selection
            // state, nm, enabled flag, action args, value, densities and lastIndex, with kind 2.
            // The trailing 48 is passed through unchanged as the changed mask.
            qf8.a(combined, bc8.b(-1172467467, new ju0(selectionState, nm, enabled, actionArgs, value, scopeDensity, density2, lastIndex, 2), u), u, 48);
        } else {
            u.skipToGroupEnd();
        }

        // Unit is returned whether or not the group was composed. The only exception is the
        // unreachable-orientation path, which returns null.
        return Unit.INSTANCE;
    }

    // Compile-only shapes: this is foundation's core text field layout (its state, scroller position, modifiers and
    // selection handles), internal to the library. These name only what invoke() calls and throw if ever run; nothing
    // in the build creates this lambda. q51.a and bc8.b are the runtime's own: the composer's empty slot and a
    // composable lambda kept under its key.
    public static final class q51 {
        public static final Object a = Composer.Companion.getEmpty();
    }

    public static final class bc8 {
        public static Object b(int key, Object block, Composer composer) {
            return ComposableLambdas.composableLambda(key, block, composer);
        }
    }

    public interface CoroutineScope2 {
        CoroutineScope2 then(CoroutineScope2 other);
    }

    public static final class nm3 {
        public Object g;
    }

    public static class TextFieldRange {
        public Object orientationState;
        public long previousSelection;
    }

    public static final class uu1 {
        public float U;
    }

    public enum bk4 {
    }

    public interface RetryPolicy {
    }

    public interface fq6 {
    }

    public interface yb6 {
    }

    public interface gg4 {
    }

    public interface Density2 {
    }

    public interface ji6 {
    }

    public static final class n44 {
        public static CoroutineScope2 U;
    }

    public static final class Padding {
        public static CoroutineScope2 g(CoroutineScope2 modifier, float horizontal, float vertical, int defaults) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Relocation {
        public static CoroutineScope2 a(CoroutineScope2 modifier, BringIntoViewRequester requester) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class fc8 {
        public static CoroutineScope2 b(CoroutineScope2 modifier, Object element) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class j98 {
        public static CoroutineScope2 r(CoroutineScope2 modifier) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class is7 {
        public static ji6 b(fq6 transformation, AnnotatedString text) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class qf8 {
        public static void a(CoroutineScope2 modifier, Object content, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class cz2 {
        public cz2(int minLines, int maxLines, RetryPolicy textStyle) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class KeyframeBase {
        public KeyframeBase(int kind, RetryPolicy textStyle) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SelectionLambda {
        public SelectionLambda(int kind, nm3 state) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ws6 implements CoroutineScope2 {
        public ws6(TextFieldRange scroller, int cursor, ji6 transformed, CompletionAction layoutResult) {
            throw new UnsupportedOperationException();
        }

        @Override
        public CoroutineScope2 then(CoroutineScope2 other) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class f03 implements CoroutineScope2 {
        public f03(TextFieldRange scroller, int cursor, ji6 transformed, CompletionAction layoutResult) {
            throw new UnsupportedOperationException();
        }

        @Override
        public CoroutineScope2 then(CoroutineScope2 other) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ju0 {
        public ju0(yb6 selectionState, nm3 state, boolean enabled, ActionArgs actionArgs, TextFieldValue value, gg4 density,
                   Density2 layoutDirection, int maxLines, int kind) {
            throw new UnsupportedOperationException();
        }
    }
}
