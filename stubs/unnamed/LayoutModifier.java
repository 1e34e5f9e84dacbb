package unnamed;

import java.util.Map;

/**
 * Compile-only shape: Compose's LayoutModifier with Modifier.Element's members (then, all, foldIn), as
 * MeasuredLayoutModifier, a copy of a layout modifier, implements it (a superinterface can't be nested in its
 * implementer); the measure types its members take are nested here (the intrinsic measure scope, the measurable,
 * the measure scope and its result, the Modifier). Nothing implements it but that copy, which nothing constructs;
 * the bodies of its nested types throw.
 */
public interface LayoutModifier {
    int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size);

    MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints);

    int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size);

    int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size);

    Modifier then(Modifier other);

    int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size);

    boolean all(ActionArgs predicate);

    Object foldIn(Object initial, SuspendFunction2 operation);

    interface IntrinsicMeasureScope {
    }

    interface Measurable {
        BaseMeasureNode measure(long constraints);
    }

    interface MeasureScope extends IntrinsicMeasureScope {
        MeasureResult layout(int width, int height, Map alignmentLines, ActionArgs placementBlock);
    }

    interface MeasureResult {
    }

    interface Modifier {
    }
}
