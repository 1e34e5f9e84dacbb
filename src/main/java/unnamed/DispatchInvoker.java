package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
public final class DispatchInvoker implements SuspendFunction2 {
    public final int mode;
    public final Modifier scope;
    public final CompletionAction action;

    /**
     * mode 0 uses EmptyNoteListContent; any other value uses ActionDispatcherAlt.
     */
    public DispatchInvoker(Modifier scope, CompletionAction action, int flags, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                Composer uiComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // changed must be an Integer or the cast throws; only its type is checked.
                EmptyNoteListContent.show(this.scope, (Function0) this.action, uiComposer, BitMixer.mixBits(1));
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                Composer uiComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Passes the bits mixed from 385, where mode 0 passes those from 1.
                ActionDispatcherAlt.dispatch(this.scope, this.action, uiComposer, BitMixer.mixBits(385));
                return unit;
            }
        }
    }

    // Compile-only shape: the other composable that this restart lambda replays (mode 1); no composable of this
    // commit takes that form, and nothing constructs this lambda with mode 1.
    static final class ActionDispatcherAlt {
        static void dispatch(Modifier scope, CompletionAction action, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
