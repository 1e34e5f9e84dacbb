package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Edge-to-edge set-up of a window's system bars under the made-up names of androidx.activity's
 * EdgeToEdgeImpl and SystemBarStyle and core's insets controllers, which those libraries keep
 * private. Screens go edge to edge through the real androidx.activity.EdgeToEdge.
 */
public abstract class SystemBarsStyler {

    public abstract void apply(SystemBarColors statusBarColors, SystemBarColors navBarColors, Window window, View view, boolean virtualDarkStatus, boolean config);

    /** A bar's scrim colours for light and dark mode. */
    public static final class SystemBarColors {
        public int light;
        public int dark;
    }

    /** Light or dark status-bar icons (the same controllers as SystemBarStyleBase's). */
    public abstract static class BarsController extends SystemBarStyleBase.SystemBarController {
        BarsController(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }

        public final void setLightBars(boolean light) {
            setLightStatusBars(light);
        }
    }

    public static final class Api35Controller extends BarsController {
        public Api35Controller(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }

    public static final class Api30Controller extends BarsController {
        public Api30Controller(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }

    public static final class Api26Controller extends BarsController {
        public Api26Controller(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }

    public static final class LegacyController extends BarsController {
        public LegacyController(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }
}
