package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeStyle extends SystemBarStyleBase {

    @Override
    public void setSystemBarStyle(
            SystemBarStyle statusBarStyle,
            SystemBarStyle navigationBarStyle,
            Window window,
            View view,
            boolean darkStatusBar,
            boolean darkNavigationBar
    ) {
        // Each getClass call throws NullPointerException on a null argument before the window is
        // touched.
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();

        SystemBarsHelper.setImmersiveMode(window, false);

        // each bar takes its style's dark or light colour, depending on whether the bar is dark
        window.setStatusBarColor(darkStatusBar ? statusBarStyle.darkColor : statusBarStyle.lightColor);
        window.setNavigationBarColor(darkNavigationBar ? navigationBarStyle.darkColor : navigationBarStyle.lightColor);

        // delegate to the correct function depending on SDK version
        SystemBarController controller;
        DelegatingAdapter adapter = new DelegatingAdapter(view);

        // Checked newest first, so each level takes the highest matching controller. SDK 33 uses
        // ControllerApi30, and SDK 25 uses the legacy one.
        if(Build.VERSION.SDK_INT >= 35) {
            controller = new ControllerApi35(window, adapter);
        }
        else if(Build.VERSION.SDK_INT >= 30) {
            controller = new ControllerApi30(window, adapter);
        }
        else if(Build.VERSION.SDK_INT >= 26) {
            controller = new ControllerApi26(window, adapter);
        }
        else {
            controller = new ControllerLegacy(window, adapter);
        }

        // the controller expects true if the status/nav bars are *light*, so if they're not dark they are light
        controller.setLightStatusBars(!darkStatusBar);
        controller.setLightNavigationBars(!darkNavigationBar);
    }
}
