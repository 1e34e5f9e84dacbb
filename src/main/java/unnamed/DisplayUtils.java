package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/** Screen sizes, rotation and units. */
public final class DisplayUtils {

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** Surface.ROTATION_0 to ROTATION_270. */
    public static int getRotation(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display == null ? Surface.ROTATION_0 : display.getRotation();
    }

    /**
     * The size of the screen, the whole of it with realSize, else the part apps draw in. An
     * orientation of portrait or landscape turns the size to it; any other keeps the current one.
     */
    @SuppressWarnings("deprecation")
    public static Point getScreenSize(Context context, boolean unused, boolean realSize, int orientation) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        if (realSize) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        boolean landscape = size.x > size.y;
        if ((orientation == Configuration.ORIENTATION_PORTRAIT && landscape)
                || (orientation == Configuration.ORIENTATION_LANDSCAPE && !landscape)) {
            size.set(size.y, size.x);
        }
        return size;
    }

    /**
     * The room a menu may take on a screen of the given size: less the status bar when withoutStatusBar, and less
     * a side navigation bar when withoutNavigationBar.
     */
    public static Point computeMenuSize(Context context, boolean withoutStatusBar, boolean withoutNavigationBar, Point screen) {
        int orientation = screen.x > screen.y ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        return new Point(screen.x - (withoutNavigationBar ? getNavigationBarWidth(context, orientation) : 0),
                screen.y - (withoutStatusBar ? getStatusBarInset(context) : 0));
    }

    public static Point getScreenSize(Context context) {
        return getScreenSize(context, false, true, -1);
    }

    public static Point getDisplaySize(Context context, boolean unused, boolean realSize, int orientation) {
        return getScreenSize(context, unused, realSize, orientation);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarInset(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    /** The navigation bar stands at the side in landscape only. */
    public static int getNavigationBarWidth(Context context, int orientation) {
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? systemDimen(context, "navigation_bar_width") : 0;
    }

    /** The app's window is as large as the whole screen. */
    public static boolean isFullscreen(Context context) {
        Point real = getScreenSize(context, false, true, -1);
        Point app = getScreenSize(context, false, false, -1);
        return real.equals(app);
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        return isIntentResolvable(context, intent);
    }

    /** Background activities of this app are limited by the system (the user can lift the limit). */
    public static boolean isNoLimitAllowed(Context context) {
        return context != null && Build.VERSION.SDK_INT >= 28 && ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isBackgroundRestricted();
    }

    public static String[] concat(String[] first, String[] second) {
        String[] all = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    public static int screenOrientation(Context context) {
        return getOrientation(context);
    }

    public static String getAttributionTag(Context context) {
        return Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
    }

    public static Context createAttributionContext(Context context, String attributionTag) {
        return Build.VERSION.SDK_INT >= 30 ? context.createAttributionContext(attributionTag) : context;
    }

    /** Whether the window's content stays inside the system bars: core's WindowCompat does it per API level. */
    public static void setDecorFitsSystemWindowsApi35(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setDecorFitsSystemWindowsApi30(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
