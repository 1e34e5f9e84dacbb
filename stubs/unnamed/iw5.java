package unnamed;

import java.util.Map;

/**
 * Compile-only shape: Compose's LayoutModifier with Modifier.Element's members (then, all, foldIn), under the
 * obfuscated names that MeasuredLayoutModifier, a copy of a layout modifier, implements (a superinterface can't be
 * nested in its implementer); the measure types its members take are nested here (the intrinsic measure scope at3,
 * the measurable zy3, the measure scope gz3 and its result fz3, the Modifier q44). Nothing implements it but that
 * copy, which nothing constructs; the bodies of its nested types throw.
 */
public interface iw5 {
    int a(at3 intrinsicMeasureScope, zy3 measurable, int size);

    fz3 c(gz3 measureScope, zy3 measurable, long constraints);

    int d(at3 intrinsicMeasureScope, zy3 measurable, int size);

    int e(at3 intrinsicMeasureScope, zy3 measurable, int size);

    q44 f(q44 other);

    int g(at3 intrinsicMeasureScope, zy3 measurable, int size);

    boolean h(ActionArgs predicate);

    Object j(Object initial, SuspendFunction2 operation);

    interface at3 {
    }

    interface zy3 {
        BaseMeasureNode q(long constraints);
    }

    interface gz3 extends at3 {
        fz3 layout(int width, int height, Map alignmentLines, ActionArgs placementBlock);
    }

    interface fz3 {
    }

    interface q44 {
    }
}
