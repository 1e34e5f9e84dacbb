/*
 * Wraps a ScrollableController: progress, perform and delta dispatch go straight to the delegate,
 * while isEnabled and isVisible read two derived states over a ZoomableState. A derived state
 * recomputes only when the snapshot state it read changes, and reads made inside a snapshot
 * observer are tracked.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ObservedStateWrapper implements ScrollableController {
  public final ScrollableController delegate;
  public final State enabledState;
  public final State visibleState;

  public ObservedStateWrapper(ScrollableController delegate, ZoomableState zoomable) {
    this.delegate = delegate;
    // Check kind 1 backs visibleState and kind 0 backs enabledState; swapping them swaps what
    // isVisible and isEnabled report.
    this.visibleState = SnapshotStateKt.derivedStateOf(new ZoomableCheck(zoomable, 1));
    this.enabledState = SnapshotStateKt.derivedStateOf(new ZoomableCheck(zoomable, 0));
  }

  @Override
  public final boolean isInProgress() {
    return this.delegate.isInProgress();
  }

  @Override
  public final boolean isEnabled() {
    // Unboxing throws NullPointerException if the derived value is ever null.
    return (Boolean)this.enabledState.getValue();
  }

  @Override
  public final Object perform(InputMode inputMode, SuspendFunction2 block, Continuation4 continuation) {
    return this.delegate.perform(inputMode, block, continuation);
  }

  @Override
  public final boolean isVisible() {
    return (Boolean)this.visibleState.getValue();
  }

  @Override
  public final float dispatchDelta(float primaryDelta) {
    return this.delegate.dispatchDelta(primaryDelta);
  }

  // Compile-only shapes: foundation's internal text field scroller position and the derived-state lambda over it.
  public static final class ZoomableState {
  }

  public static final class ZoomableCheck implements kotlin.jvm.functions.Function0<Object> {
    public ZoomableCheck(ZoomableState state, int which) {
    }

    @Override
    public Object invoke() {
      throw new UnsupportedOperationException();
    }
  }
}
