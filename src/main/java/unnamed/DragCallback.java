/*
 * Declares the callbacks a view-drag helper asks its client about, with empty or zero defaults for
 * the optional ones. It also holds LazyLayoutContent, a composable that works out which of its
 * four inputs changed. It then either builds a content lambda and hands it to ComposeSurface or
 * skips the group. Last, it registers a LazyLayoutBlock as the group's restart scope.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DragCallback {
    public static final ItemHolder EMPTY = new ItemHolder(0, new long[0], new Object[0]);
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }public abstract void onViewDragStateChanged(int state);public abstract void onViewPositionChanged(View changedView, int left, int top);public abstract void onViewReleased(View releasedChild, float xvel, float yvel);public abstract int clampViewPositionHorizontal(View child, int left);
    public abstract int clampViewPositionVertical(View child, int top);

    public int getViewHorizontalDragRange(View fragment) {
        return 0;
    }
    /**
     * Drag ranges default to 0, and the vertical one takes no child argument, unlike the
     * horizontal one.
     */
    public abstract boolean tryCaptureView(View listView, int listView2);public int getViewVerticalDragRange() {
        return 0;
    }

    public static final void LazyLayoutContent(ProviderFunction adapter, CoroutineScope2 lazyState, LazyLayoutState factory, SuspendFunction2 consumer, Composer composer, int selected2) {
        composer.startRestartGroup(2002163445);
        // Each argument adds two bits: the higher one when the composer reports a change and the
        // lower one otherwise (4/2, 32/16, 256/128, 2048/1024), and selected2 is OR-ed in. For
        // example, if only lazyState changed and selected2 is 0, $dirty is 2 | 32 | 128 | 1024 =
        // 1186.
        int $dirty = (composer.changedInstance(adapter) ? 4 : 2) | selected2 | (composer.changed(lazyState) ? 32 : 16) | (composer.changed(factory) ? 256 : 128) | (composer.changedInstance(consumer) ? 2048 : 1024);

        // Masking with 0x493 (1171) keeps bit 0 and the four unchanged-bits. The result equals
        // 1170 only when no argument changed and bit 0 is clear, which is the only case offered to
        // shouldExecute as skippable. In the example above, 1186 & 1171 = 1154, so the body runs.
        if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // rememberUpdatedState keeps the latest adapter in a state object, so the remembered
            // lambda can read the current value without being rebuilt.
            final var state1 = SnapshotStateKt.rememberUpdatedState(adapter, composer, 0);

            var content = ComposableLambdaKt.rememberComposableLambda(-1488997347, true, new d(factory, lazyState, consumer, state1), composer, 54);
            ComposeSurface.setContent(content, composer, 6);

        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing read in this group can trigger recomposition,
        // and then no restart scope is registered.
        final var endRestart = composer.endRestartGroup();
        if (endRestart == null)
            return;

        // The restart scope is given the same five arguments this call received.
        var scope = new LazyLayoutBlock(adapter, lazyState, factory, consumer, selected2);
        endRestart.updateScope(scope);
    }

    // Compile-only shapes: foundation's lazy layout internals as the build merged them (its item provider, state,
    // prefetch, item content lambda d, the surface it sets content on and the restart block); they name only what
    // LazyLayoutContent calls and throw if ever run (ItemHolder only holds the empty constant). Nothing in the build
    // calls LazyLayoutContent.
    public static final class ItemHolder {
        /**
         * The arguments are not stored, so an instance carries no data.
         */
        public ItemHolder(int size, long[] keys, Object[] values) {
        }
    }

    public interface ProviderFunction {
    }

    public interface CoroutineScope2 {
    }

    public interface LazyLayoutState {
    }

    public static final class d {
        public d(LazyLayoutState factory, CoroutineScope2 lazyState, SuspendFunction2 consumer, Object itemProvider) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ComposeSurface {
        public static void setContent(Object content, Composer composer, int changed) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class LazyLayoutBlock implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        public LazyLayoutBlock(ProviderFunction adapter, CoroutineScope2 lazyState, LazyLayoutState factory, SuspendFunction2 consumer, int changed) {
            throw new UnsupportedOperationException();
        }

        @Override
        public kotlin.Unit invoke(Composer composer, Integer changed) {
            throw new UnsupportedOperationException();
        }
    }
}
