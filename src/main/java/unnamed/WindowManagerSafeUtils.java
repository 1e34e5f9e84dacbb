/*
 * Wraps window manager add and remove calls so that failures are logged rather than thrown, and
 * reads night mode from the Compose configuration local.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class WindowManagerSafeUtils {
    /**
     * Returns true only when addView completed; a null argument, an already attached view or any
     * caught exception gives false, so a false result means the view was not added by this call.
     */
    public static final boolean addViewSafely(WindowManager windowManager, View view, WindowManager.LayoutParams layoutParams) {
        if (windowManager != null && view != null && layoutParams != null) {
            try {
                if (view.isAttachedToWindow()) {
                    AppLog.warn("SafeWindowManagerUtils", "View " + view + " is already attached to window manager, skipping addView");
                    return false;
                }
                windowManager.addView(view, layoutParams);
                return true;
            } catch (WindowManager.BadTokenException e) {
                String message = e.getMessage();
                AppLog.error("SafeWindowManagerUtils", "BadTokenException in addViewSafe for " + view + ": " + message);
                return false;
            } catch (IllegalStateException e2) {
                String message2 = e2.getMessage();
                AppLog.error("SafeWindowManagerUtils", "IllegalStateException in addViewSafe (already added) for " + view + ": " + message2);
                return false;
            } catch (Exception e3) {
                String message3 = e3.getMessage();
                AppLog.error("SafeWindowManagerUtils", "Unexpected exception in addViewSafe for " + view + ": " + message3);
                return false;
            }
        }
        return false;
    }

    public static final boolean isNightMode(Composer reader) {
        // uiMode & 48 isolates the night bits (UI_MODE_NIGHT_MASK), and 32 is UI_MODE_NIGHT_YES,
        // so both an undefined mode and a day mode give false.
        return (reader.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & 48) == 32;
    }

    public static final void removeViewSafely(WindowManager windowManager, View view) {
        try {
            // A view that is neither attached nor parented is skipped, so a second remove is a
            // no-op; an IllegalArgumentException from removeView is only logged.
            if (windowManager != null && view != null && (view.isAttachedToWindow() || view.getParent() != null)) {
                windowManager.removeView(view);
            }
        } catch (IllegalArgumentException e) {
            LogHelpers.logPrefixed("IllegalArgumentException in removeViewSafe (not attached): ", e.getMessage(), "SafeWindowManagerUtils");
        } catch (Exception e2) {
            String message = e2.getMessage();
            AppLog.error("SafeWindowManagerUtils", "Unexpected exception in removeViewSafe for " + view + ": " + message);
        }
    }
}
