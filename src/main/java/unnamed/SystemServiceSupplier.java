/*
 * A no-argument action on a FloatingBallManager whose kind picks what it does: 0 removes the edge
 * handle, 1 returns the window manager, 2 returns the display manager or null if the service is
 * not one, and 3 or any other value updates visibility. The manager actions return Unit.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.WindowManager;

public final class SystemServiceSupplier implements CompletionAction {
    public final int kind;
    public final FloatingBallManager owner;

    public SystemServiceSupplier(FloatingBallManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int selector = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FloatingBallManager manager = this.owner;
        switch (selector) {
            case 0:
                manager.removeEdgeHandle();
                return unit;
            case 1:
                Object systemService = manager.service.getSystemService("window");
                // A null window service fails here with NullPointerException instead of returning
                // null.
                systemService.getClass();
                return (WindowManager) systemService;
            case 2:
                Object systemService2 = manager.service.getSystemService("display");
                return systemService2 instanceof DisplayManager ? (DisplayManager) systemService2 : null;
            case 3:
                manager.updateVisibility();
                return unit;
            default:
                manager.updateVisibility();
                return unit;
        }
    }
}
