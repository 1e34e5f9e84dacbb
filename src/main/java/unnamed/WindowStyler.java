/*
 * Colors a window's system bars and sets their icon appearance through a controller chosen for the
 * platform version. The status bar takes the dark color when virtualDarkStatus is set and the
 * light color otherwise. The navigation bar always takes the dark color.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowStyler extends SystemBarsStyler {


    @Override
    public void apply(SystemBarColors statusBarColors, SystemBarColors navBarColors, Window window, View view, boolean virtualDarkStatus, boolean config) {
        statusBarColors.getClass();
        navBarColors.getClass();
        window.getClass();
        view.getClass();
        SystemBarsHelper.setImmersiveMode(window, false);
        window.setStatusBarColor(virtualDarkStatus ? statusBarColors.dark : statusBarColors.light);
        window.setNavigationBarColor(navBarColors.dark);
        DelegatingAdapter controller = new DelegatingAdapter(view);
        // The controller is chosen by SDK level: 35 and up, 30 and up, 26 and up, or else legacy.
        // Light bars are requested only when virtualDarkStatus is false.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35Controller(window, controller)
                : sdk >= 30 ? new Api30Controller(window, controller)
                : sdk >= 26 ? new Api26Controller(window, controller)
                : new LegacyController(window, controller))
                .setLightBars(virtualDarkStatus ^ true);
    }
}
