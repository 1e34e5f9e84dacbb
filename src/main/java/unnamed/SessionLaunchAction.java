/*
 * Captures fifteen values at construction and, on each invoke, passes all of them to
 * SessionLauncher.launch. The given Composer and BitMixer.mixBits(1) are appended at the end.
 * Because every field is final and set only in the constructor, each invocation replays the same
 * arguments and only the composer changes between calls. A caller must therefore build a new
 * instance to launch with different values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
public final class SessionLaunchAction extends LambdaBase implements SuspendFunction2 {
    public final String text;
    public final ActionArgs args;
    public final CoroutineScope2 scope;
    public final boolean enabled;
    public final RetryPolicy retryPolicy;
    public final ResultListener resultListener;
    public final ResultCallback resultCallback;
    public final boolean active;
    public final int primaryLimit;
    public final int secondaryLimit;
    public final ValueStore valueStore;
    public final ActionArgs extraArgs;
    public final DispatcherHolder dispatcherHolder;
    public final BrushSpec brushSpec;
    public final Function2 contextHolder;

    public SessionLaunchAction(String text, ActionArgs args, CoroutineScope2 scope, boolean enabled, RetryPolicy retryPolicy, ResultListener resultListener, ResultCallback resultCallback, boolean active, int primaryLimit, int secondaryLimit, ValueStore valueStore, ActionArgs extraArgs, DispatcherHolder dispatcherHolder, BrushSpec brushSpec, Function2 contextHolder, int flags) {
        // LambdaBase receives 2, the same count as the two parameters invoke takes.
        super(2);
        this.text = text;
        this.args = args;
        this.scope = scope;
        this.enabled = enabled;
        this.retryPolicy = retryPolicy;
        this.resultListener = resultListener;
        this.resultCallback = resultCallback;
        this.active = active;
        this.primaryLimit = primaryLimit;
        this.secondaryLimit = secondaryLimit;
        this.valueStore = valueStore;
        this.extraArgs = extraArgs;
        this.dispatcherHolder = dispatcherHolder;
        this.brushSpec = brushSpec;
        this.contextHolder = contextHolder;
    }

    /**
     * launch always gets BitMixer.mixBits(1) rather than anything derived from the caller's
     * changed value.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here, before launch is
        // reached.
        Composer uiComposer = (Composer) composer;
        ((Number) changed).intValue();
        int mixBits = BitMixer.mixBits(1);
        // Arguments go to launch in constructor order, with the composer and the mixed bits last;
        // a change to the constructor or to launch must keep this order in step.
        SessionLauncher.launch(this.text, this.args, this.scope, this.enabled, this.retryPolicy, this.resultListener, this.resultCallback, this.active, this.primaryLimit, this.secondaryLimit, this.valueStore, this.extraArgs, this.dispatcherHolder, this.brushSpec, this.contextHolder, uiComposer, mixBits);
        // Always returns Unit.INSTANCE; changed must be a Number or the cast above throws.
        return Unit.INSTANCE;
    }

    // Compile-only shapes: this is the restart lambda of foundation's basic text field composable (its modifier, text
    // style, listeners, state and cursor brush), whose body this commit does not hold; they name only what invoke() calls and throw
    // if ever run. Nothing in the build creates this lambda.
    public interface CoroutineScope2 {
    }

    public interface RetryPolicy {
    }

    public interface ResultListener {
    }

    public interface ValueStore {
    }

    public interface BrushSpec {
    }

    public static final class SessionLauncher {
        public static void launch(String text, ActionArgs args, CoroutineScope2 scope, boolean enabled, RetryPolicy retryPolicy, ResultListener resultListener, ResultCallback resultCallback, boolean active, int primaryLimit, int secondaryLimit, ValueStore valueStore, ActionArgs extraArgs, DispatcherHolder dispatcherHolder, BrushSpec brushSpec, Function2 contextHolder, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }
}
