/*
 * Measure policy that runs a measure block against a subcompose state. It copies the current
 * scope's direction, density and font scale into that state and picks the regular or
 * post-lookahead scope. It then resets the matching counter, runs the block with the constraints,
 * and wraps the result together with the counter's value.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyAdapter extends NamedMeasurePolicy {
    public final SubcomposeState owner;
    public final SuspendFunction2 measureBlock;

    public MeasurePolicyAdapter(SubcomposeState owner, SuspendFunction2 measureBlock, String name) {
        super(name);
        this.owner = owner;
        this.measureBlock = measureBlock;
    }

    @Override // unnamed.NamedMeasurePolicy
    public final MeasureResult measure(MeasureResultScope measureScope, List list, long l) {
        SubcomposeState owner = this.owner;
        SubcomposeScope state = owner.scope;
        // Copied before the block runs, so the scope the block receives reflects this pass rather
        // than the previous one.
        state.layoutDirection = measureScope.getLayoutDirection();
        state.density = measureScope.getDensity();
        state.fontScale = measureScope.getFontScale();
        // Post-lookahead means a normal pass on a tree that has a lookahead root; lookahead passes
        // and trees without one take the regular path.
        boolean postLookahead = !measureScope.isLookingAhead() && owner.root.lookaheadRoot != null;

        SuspendFunction2 measureBlock = this.measureBlock;

        if (postLookahead) {
            // Reset so the count read after the block covers only this call.
            owner.postLookaheadCount = 0;
            final MeasureResult value = (MeasureResult) measureBlock.invoke(owner.postLookaheadScope, new ConstraintsValue(l));
            int count = owner.postLookaheadCount;
            // kind 0 marks a post-lookahead result and 1 a regular one; the block's result is
            // passed both as the result and as the delegate.
            return new TrackedMeasureResult(value, owner, count, value, 0);
        }

        owner.measureCount = 0;
        final MeasureResult result = (MeasureResult) measureBlock.invoke(state, new ConstraintsValue(l));
        int count2 = owner.measureCount;
        return new TrackedMeasureResult(result, owner, count2, result, 1);
    }

    // Compile-only shapes: Compose's subcompose layout state (its scopes, root and measure counters), its scope (the
    // direction, density and font scale it is given), Constraints (a value class) and the measure result that counts
    // its subcompositions; nothing constructs this policy.
    public static final class SubcomposeState {
        public SubcomposeScope scope;
        public SubcomposeScope postLookaheadScope;
        public RootNode root;
        public int measureCount;
        public int postLookaheadCount;
    }

    public static final class SubcomposeScope {
        public LayoutDirectionValue layoutDirection;
        public float density;
        public float fontScale;
    }

    public static final class RootNode {
        public Object lookaheadRoot;
    }

    public static final class ConstraintsValue {
        public ConstraintsValue(long value) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class TrackedMeasureResult implements MeasureResult {
        public TrackedMeasureResult(MeasureResult result, SubcomposeState state, int count, MeasureResult delegate, int kind) {
            throw new UnsupportedOperationException();
        }
    }
}
