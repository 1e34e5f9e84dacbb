/*
 * Scroll state for a Compose scrollable: snapshot int states hold the scroll value, a position and
 * a limit, and derived states compute whether scrolling backward or forward is possible. Raw
 * deltas, progress checks and suspending scrolls all go to one ScrollRunner, built with a callback
 * into this state. animateScrollTo turns a target into a distance and animates by it. The static
 * SPEC bundles save and restore lambdas so the state can be saved and restored.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
public final class ScrollState implements ScrollableTarget {
    public static final TransitionSpec SPEC;
    /**
     * Starts at the constructor's initial value; animateScrollTo reads it as the current scroll
     * value.
     */
    public final MutableIntState size;
    public final MutableIntState position = SnapshotIntStateKt.mutableIntStateOf(0);
    public final ScrollRunner runner;
    public final DispatcherHolder dispatcher = new DispatcherHolder();
    public final State canScrollBackward;
    public final State canScrollForward;
    /**
     * Starts at Integer.MAX_VALUE, so scrolling has no upper bound until it is lowered.
     */
    public final MutableIntState limit;
    public float currentValue;

    public ScrollState(int initial) {
        this.size = SnapshotIntStateKt.mutableIntStateOf(initial);
        this.limit = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
        // The runner gets a callback bound to this state, so deltas dispatched to it act on these
        // fields.
        DeltaCallback callback = new DeltaCallback(8, this);
        this.runner = new ScrollRunner(callback);
        // Derived states recompute only when the snapshot states they read change; argument 1
        // selects the backward check, 0 the forward one.
        this.canScrollBackward = SnapshotStateKt.derivedStateOf(new ScrollBoundCheck(this, 1));
        this.canScrollForward = SnapshotStateKt.derivedStateOf(new ScrollBoundCheck(this, 0));
    }

    // Animates by the distance between the target and the current size value
    public static Object animateScrollTo(ScrollState state, int value, SuspendLambda2 continuation) {
        DefaultAnimationSpec spec = new DefaultAnimationSpec(7, null);
        // Example: with size at 100 and a target of 250 the animation runs by 150; a target of 40
        // gives -60, scrolling back.
        Object res = ScrollExtensions.animateBy(state, value - state.size.getIntValue(), spec, continuation);
        // The suspension marker must be returned unchanged so the caller suspends; any other
        // result means the animation finished and Unit is returned.
        if (res == CoroutineState.COROUTINE_SUSPENDED) {
            return res;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScrollForward() {
        // Reading the derived state recomputes it if its inputs changed, then unboxes the Boolean.
        return (Boolean) canScrollForward.getValue();
    }

    @Override
    public final float dispatchRawDelta(float oldValue) {
        return runner.dispatchRawDelta(oldValue);
    }

    @Override
    public final boolean isScrollInProgress() {
        return runner.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        return (Boolean) canScrollBackward.getValue();
    }

    @Override
    public final Object scroll(InputMode scrollPriority, SuspendFunction2 block, Continuation4 $completion) {
        // Scroll priority and the block pass straight to the runner, which handles mutual
        // exclusion between scrolls.
        Object res = runner.scroll(scrollPriority, block, $completion);
        if (res == CoroutineState.COROUTINE_SUSPENDED) {
            return res;
        } else {
            return Unit.INSTANCE;
        }
    }

    static {
        SaveLambda saveLambda = SaveLambda.INSTANCE;
        RestoreLambda restoreLambda = RestoreLambda.INSTANCE;
        TransitionSpec defaults = SaverDefaults.DEFAULT;
        // Built once at class load and shared by every ScrollState.
        SPEC = new TransitionSpec(13, saveLambda, restoreLambda, false);
    }

    // Compile-only shapes: the foundation internals this copy of Compose's ScrollState calls (its default
    // scrollable state, delta and bound lambdas, spring spec, animateScrollBy, state saver); the suspension
    // marker is Kotlin's own.
    static final class ScrollRunner {
        ScrollRunner(DeltaCallback onDelta) {
        }

        float dispatchRawDelta(float delta) {
            throw new UnsupportedOperationException();
        }

        boolean isScrollInProgress() {
            throw new UnsupportedOperationException();
        }

        Object scroll(InputMode scrollPriority, SuspendFunction2 block, Continuation4 completion) {
            throw new UnsupportedOperationException();
        }
    }

    static final class DeltaCallback {
        DeltaCallback(int which, ScrollState state) {
        }
    }

    static final class ScrollBoundCheck implements kotlin.jvm.functions.Function0<Object> {
        ScrollBoundCheck(ScrollState state, int which) {
        }

        @Override
        public Object invoke() {
            throw new UnsupportedOperationException();
        }
    }

    static final class DefaultAnimationSpec {
        DefaultAnimationSpec(int mask, Object marker) {
        }
    }

    static final class ScrollExtensions {
        static Object animateBy(ScrollState state, float value, DefaultAnimationSpec spec, SuspendLambda2 continuation) {
            throw new UnsupportedOperationException();
        }
    }

    static final class CoroutineState {
        static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    static final class SaveLambda {
        static final SaveLambda INSTANCE = null;
    }

    static final class RestoreLambda {
        static final RestoreLambda INSTANCE = null;
    }

    static final class SaverDefaults {
        static final TransitionSpec DEFAULT = null;
    }

    static final class TransitionSpec {
        TransitionSpec(int which, Object save, Object restore, boolean flag) {
        }
    }
}
