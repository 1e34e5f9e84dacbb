package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
public final class ScrollState implements ScrollableTarget {
    public static final TransitionSpec SPEC;
    public final MutableIntState size;
    public final MutableIntState position = SnapshotIntStateKt.mutableIntStateOf(0);
    public final ScrollRunner runner;
    public final DispatcherHolder dispatcher = new DispatcherHolder();
    public final State canScrollBackward;
    public final State canScrollForward;
    public final MutableIntState limit;
    public float currentValue;

    public ScrollState(int initial) {
        this.size = SnapshotIntStateKt.mutableIntStateOf(initial);
        this.limit = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
        DeltaCallback callback = new DeltaCallback(8, this);
        this.runner = new ScrollRunner(callback);
        this.canScrollBackward = SnapshotStateKt.derivedStateOf(new ScrollBoundCheck(this, 1));
        this.canScrollForward = SnapshotStateKt.derivedStateOf(new ScrollBoundCheck(this, 0));
    }

    // Animates by the distance between the target and the current size value
    public static Object animateScrollTo(ScrollState state, int value, SuspendLambda2 continuation) {
        DefaultAnimationSpec spec = new DefaultAnimationSpec(7, null);
        Object res = ScrollExtensions.animateBy(state, value - state.size.getIntValue(), spec, continuation);
        if (res == CoroutineState.COROUTINE_SUSPENDED) {
            return res;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScrollForward() {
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
        SPEC = new TransitionSpec(13, saveLambda, restoreLambda, false);
    }
}
