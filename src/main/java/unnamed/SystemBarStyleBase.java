package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Edge-to-edge set-up of a window's system bars under the made-up names of androidx.activity's
 * EdgeToEdgeBase and SystemBarStyle and core's insets controllers, which those libraries keep
 * private. Screens go edge to edge through the real androidx.activity.EdgeToEdge.
 */
public abstract class SystemBarStyleBase {

    public abstract void setSystemBarStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar);

    /** Adjusts the window's layout attributes where an API level needs it; none by default. */
    public void apply(Window window) {
    }

    /** A bar's scrim colours for light and dark mode. */
    public static final class SystemBarStyle {
        public int lightColor;
        public int darkColor;
    }

    /**
     * Light or dark system-bar icons, through core's WindowInsetsControllerCompat, which picks its
     * own implementation by API level; the keyboard controller is not needed for that.
     */
    public abstract static class SystemBarController {
        private final Window window;

        SystemBarController(Window window, DelegatingAdapter keyboard) {
            this.window = window;
        }

        public final void setLightStatusBars(boolean light) {
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        }

        public final void setLightNavigationBars(boolean light) {
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(light);
        }
    }

    public static final class ControllerApi35 extends SystemBarController {
        public ControllerApi35(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }

    public static final class ControllerApi30 extends SystemBarController {
        public ControllerApi30(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }

    public static final class ControllerApi26 extends SystemBarController {
        public ControllerApi26(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }

    public static final class ControllerLegacy extends SystemBarController {
        public ControllerLegacy(Window window, DelegatingAdapter keyboard) {
            super(window, keyboard);
        }
    }
}
