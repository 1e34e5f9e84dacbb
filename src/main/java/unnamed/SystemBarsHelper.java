/*
 * Switches a window between fitting inside the system bars and drawing behind them. It uses
 * API-specific helpers on Android 11 and later, and the legacy system UI visibility flags before
 * that. The rest of the class is an abstract set of accessors for a scope, an executor, a config,
 * request creation and dispatch, which subclasses supply.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.concurrent.ScheduledExecutorService;

public abstract class SystemBarsHelper {
    public static final Object lock = new Object();

    public static boolean isInitialized = false;
    public static int retryCount = 0;

    public static void setImmersiveMode(final Window window, final boolean enabled) {
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            DisplayUtils.setDecorFitsSystemWindowsApi35(window, enabled);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DisplayUtils.setDecorFitsSystemWindowsApi30(window, enabled);
        } else {
            final View decorView = window.getDecorView();
            final int currentFlags = decorView.getSystemUiVisibility();

            // A read-modify-write keeps unrelated flags. Enabled clears LAYOUT_STABLE,
            // LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN so content sits inside the bars;
            // disabled sets all three so content lays out behind them.
            final int newFlags = enabled
                    ? (currentFlags & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
                    : (currentFlags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            decorView.setSystemUiVisibility(newFlags);
        }
    }

    public abstract void reset();

    public abstract CoroutineScopeHolder2 getScope();

    public abstract ScheduledExecutorService getExecutor();

    public abstract ConfigProvider getConfig();

    public abstract RequestResult createRequest(RequestKey key);

    public abstract void dispatch(ConnectivityState state, RequestCallback callback);

    // Compile-only shapes of what the abstract members name (a channel's load-balancer helper,
    // merged into this class; nothing extends it here): no member of them is called.
    public interface CoroutineScopeHolder2 {
    }

    public interface ConfigProvider {
    }

    public interface RequestKey {
    }

    public interface RequestResult {
    }

    public interface RequestCallback {
    }
}
