/*
 * A no-argument callback that, when invoked, adjusts stored layout parameters for an item's
 * current index. It then passes them, with its other captured settings, to the owner's
 * applyUpdate. Every value except the index is fixed at construction, while the index is read from
 * the item state on each invoke.
 */
package unnamed;

import kotlin.Unit;

public final class LayoutUpdateAction extends LambdaBase implements CompletionAction {

    public final TaskOwner owner;
    public final LayoutNodeBase params;
    public final ItemState state;
    public final long startTime;
    public final CoroutineScopeRef scope;
    public final int repeatCount;
    public final boolean animated;
    public final float progress;
    public final boolean refresh;

    /**
     * The duration argument is stored as startTime and passed on unchanged as applyUpdate's long
     * argument.
     */
    public LayoutUpdateAction(TaskOwner owner, LayoutNodeBase params, ItemState state, long duration, CoroutineScopeRef scopeRef, int repeat, boolean animate, float progress, boolean refresh) {
        super(0);
        this.owner = owner;
        this.params = params;
        this.state = state;
        this.startTime = duration;
        this.scope = scopeRef;
        this.repeatCount = repeat;
        this.animated = animate;
        this.progress = progress;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke() {
        // The index is read here, not in the constructor, so a change to the item state before
        // invoke is reflected.
        int index = state.getIndex();
        LayoutNodeBase adjusted = PositionUtils.adjust(params, index);
        float progress = this.progress;
        boolean refresh = this.refresh;
        // Arguments reach applyUpdate in the order the constructor took them, with params replaced
        // by the adjusted value.
        owner.applyUpdate(adjusted, state, startTime, scope, repeatCount, animated, progress, refresh);
        return Unit.INSTANCE;
    }

    // Compile-only shapes: the lazy list item animator's item state, its coroutine scope holder and the position
    // adjustment of the item's placement (Compose foundation internals under made-up names); nothing constructs
    // this action here.
    public interface ItemState {
        int getIndex();
    }

    public interface CoroutineScopeRef {
    }

    public static final class PositionUtils {
        public static LayoutNodeBase adjust(LayoutNodeBase params, int index) {
            throw new UnsupportedOperationException();
        }
    }
}
