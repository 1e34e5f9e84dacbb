/*
 * Layout modifier that publishes each incoming constraints value to a state flow and lets size()
 * suspend until a value comes out of a MappingFlow over that flow. measure() writes the
 * constraints first. It then measures the wrapped content with the same constraints and lays it
 * out at the child's own width and height, placing it through TransitionInvoker. Intrinsic sizes
 * and modifier chaining go to the StringFormatter defaults.
 */
package unnamed;

public final class MeasuredLayoutModifier implements LayoutModifier, SizeResolver {
    /**
     * Holds the latest constraints, starting from Defaults.INITIAL_VALUE until the first measure
     * pass.
     */
    public final LiveState state;

    public MeasuredLayoutModifier() {
        InitialState initial = new InitialState(Defaults.INITIAL_VALUE);
        this.state = StateFactory.create(initial);
    }

    /**
     * Completes with the first value collected from a MappingFlow over state.
     */
    @Override
    public final Object size(SizeContinuation continuation) {
        LiveState state1 = this.state;
        return CoroutineUtils2.collectFirst(new MappingFlow(state1, 1), continuation);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return StringFormatter.defaultMinIntrinsicWidth(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureResultScope, Measurable measurable, long j) {
        InitialState initial = new InitialState(j);
        LiveState state1 = this.state;
        state1.getClass();
        // Each measure pass replaces the stored value with this pass's constraints before the
        // child is measured.
        state1.update(null, initial);
        BaseMeasureNode measureNode = measurable.measure(j);
        int i = measureNode.width;
        int i1 = measureNode.height;
        int bits = 3 << 0;

        TransitionInvoker invoker = new TransitionInvoker(measureNode, 0);

        // The layout is exactly the child's size, with e32.U passed as the alignment-line map.
        return measureResultScope.layout(i, i1, e32.U, invoker);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return StringFormatter.defaultMinIntrinsicHeight(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return StringFormatter.defaultMaxIntrinsicWidth(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final Modifier then(Modifier other) {
        return StringFormatter.defaultThen(this, other);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        return StringFormatter.defaultMaxIntrinsicHeight(this, intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final boolean all(ActionArgs actionArgs) {
        // all and foldIn apply the given function to this modifier alone, as an element with
        // nothing nested inside it.
        return ((Boolean)actionArgs.invoke(this)).booleanValue();
    }

    @Override
    public final Object foldIn(Object obj, SuspendFunction2 suspendFunction2) {
        return suspendFunction2.invoke(obj, this);
    }

    // Compile-only shapes: the state flow that holds the last constraints (coroutines' MutableStateFlow, its
    // compare-and-set as update), its initial value and factory, and Kotlin's empty map (alignment lines) under the
    // names this copy uses. Nothing constructs this modifier here; their bodies throw.
    public interface LiveState extends kotlinx.coroutines.flow.Flow<Object> {
        boolean update(Object expect, Object value);
    }

    public static final class InitialState {
        public InitialState(long constraints) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class StateFactory {
        static LiveState create(InitialState initial) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract static class e32 {
        static java.util.Map U;
    }
}
