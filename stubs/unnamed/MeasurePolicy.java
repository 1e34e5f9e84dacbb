package unnamed;

import java.util.List;

/**
 * Compile-only shape of Compose's MeasurePolicy (androidx.compose.ui.layout.MeasurePolicy, whose measure is
 * name-mangled for Java) as LayoutMeasurePolicy implements it: measure and the four intrinsic sizes.
 */
public interface MeasurePolicy {
    MeasureResult measure(MeasureResultScope scope, List measurables, long constraints);

    int maxOfPrimary(LayoutDirectionOwner scope, List measurables, int size);

    int maxOfSecondary(LayoutDirectionOwner scope, List measurables, int size);

    int maxOfTertiary(LayoutDirectionOwner scope, List measurables, int size);

    int maxOfQuaternary(LayoutDirectionOwner scope, List measurables, int size);
}
