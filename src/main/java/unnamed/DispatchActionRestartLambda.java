package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Two-argument callback that replays Streams.dispatchAction with the owner, index, label, action
 * and option captured at construction. Its first argument is passed through as the Composer.
 */
public final class DispatchActionRestartLambda implements SuspendFunction2 {

    public final ActionInvoker owner;
    public final int index;
    public final String label;
    public final CompletionAction action;
    public final int option;

    public DispatchActionRestartLambda(final ActionInvoker owner, final int index, final String label, final CompletionAction action, final int option, final int extraFlags) {

        this.owner = owner;
        this.index = index;
        this.label = label;
        this.action = action;
        this.option = option;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change bits passed on are always BitMixer.mixBits(1), not the second argument.
        // Unit.INSTANCE is returned, as a Kotlin function with no value returns.
        Streams.dispatchAction(owner, index, label, action, option, (Composer) composer, BitMixer.mixBits(1));
        return Unit.INSTANCE;
    }

    // Compile-only shape: the composable that this restart lambda replays; no composable of this commit takes that
    // form, and nothing constructs this lambda.
    static final class Streams {
        static void dispatchAction(ActionInvoker owner, int index, String label, CompletionAction action, int option,
                Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
