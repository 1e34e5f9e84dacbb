package unnamed;

/** Compile-only shape of Compose's LayoutNode.NoIntrinsicsMeasurePolicy (built with its error text, internal to ui) that MeasurePolicyAdapter extends; it throws if built. */
public abstract class NamedMeasurePolicy {
    public NamedMeasurePolicy(String name) {
        throw new UnsupportedOperationException();
    }

    public abstract MeasureResult measure(MeasureResultScope scope, java.util.List measurables, long constraints);
}
