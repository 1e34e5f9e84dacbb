package unnamed;

import kotlin.Unit;

/**
 * Placement callback that puts target at (0, 0). Type 0 uses placeAt and any other type uses
 * placeRelativeAt, and both return Unit.
 */
public final class TransitionInvoker implements ActionArgs {
    public final int type;
    public final BaseMeasureNode target;

    public TransitionInvoker(BaseMeasureNode baseMeasureNode, int i) {
        this.type = i;
        this.target = baseMeasureNode;
    }

    @Override // unnamed.ActionArgs
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        BaseMeasureNode baseMeasureNode = this.target;
        PlacementScope placementScope = (PlacementScope) obj;
        switch (type) {
            case 0:
                PlacementScope.placeAt(placementScope, baseMeasureNode, 0, 0);
                return unit;
            default:
                PlacementScope.placeRelativeAt(placementScope, baseMeasureNode, 0, 0);
                return unit;
        }
    }

    // Compile-only shape: Compose's Placeable.PlacementScope with its place calls as static helpers (as the build
    // compiled them, internal to ui). Nothing constructs this invoker here; their bodies throw.
    public abstract static class PlacementScope {
        static void placeAt(PlacementScope scope, BaseMeasureNode placeable, int x, int y) {
            throw new UnsupportedOperationException();
        }

        static void placeRelativeAt(PlacementScope scope, BaseMeasureNode placeable, int x, int y) {
            throw new UnsupportedOperationException();
        }
    }
}
