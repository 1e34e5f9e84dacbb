package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's shared helpers: context, toasts and dialogs, launching, files, formats, sizes. */
public final class ButtonMasterUtils {

    /** The application context, set as early as the application or a screen attaches. */
    public static Context appContext;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The id of the foreground notification the services share. */
    public static final AtomicInteger notificationIdCounter = new AtomicInteger(20001);
    public static final AtomicInteger foregroundIdCounter = notificationIdCounter;
    /** The app in the foreground, as the accessibility service last saw it. */
    public static String currentPackageName;
    /** Set when a result is to be taken as OK whatever its code; cleared when read. */
    public static boolean ignoreBoolFlag;
    /** The touch-lock state: 1 locking, 2 locked, 3 unlocked. */
    public static int lockScreenState;

    private static final String USER_ICONS = "UserIconsSettings";
    /** A placeholder address, like the other addresses the app opens. */
    private static final String FAQ_URL = "https://faq.example/app";

    public static int nextNotificationId() {
        return notificationIdCounter.incrementAndGet();
    }

    // Toasts, snackbars, dialogs.

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showLongToastMessage(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showLongMessage(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    /** On the activity's content view; a toast when there is none. */
    public static void showSnackbar(Activity activity, String message) {
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            showLongToast(activity, message);
            return;
        }
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showMessageDialog(Context context, String title, String header, String message) {
        showHelpDialog(context, title, header, message);
    }

    /** The header stands above the message when it differs from the title. */
    public static void showHelpDialog(Context context, String title, String header, CharSequence message) {
        CharSequence text = header == null || header.isEmpty() || header.equals(title) ? message : header + "\n\n" + message;
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showTipDialog(Context context, String tag, String title, CharSequence message) {
        showHelpDialog(context, title, null, message);
    }

    // Formats and text.

    public static String formatLocalized(Context context, String format, Object... args) {
        return String.format(locale(context), format, args);
    }

    public static String format(Context context, String format, Object... args) {
        return formatLocalized(context, format, args);
    }

    private static Locale locale(Context context) {
        Context source = context != null ? context : appContext;
        return source == null ? Locale.getDefault() : source.getResources().getConfiguration().getLocales().get(0);
    }

    /** Minutes and seconds, with hours in front once there are any: 65000 ms gives "01:05". */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    /** The text with every occurrence of part coloured. */
    public static SpannableString highlightSpan(SpannableString text, String part, int color) {
        if (part == null || part.isEmpty()) {
            return text;
        }
        String plain = text.toString();
        for (int i = plain.indexOf(part); i >= 0; i = plain.indexOf(part, i + part.length())) {
            text.setSpan(new ForegroundColorSpan(color), i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static SpannableString highlightText(int color, String text, String part) {
        return highlightSpan(new SpannableString(text), part, color);
    }

    public static String getPremiumAppName() {
        return appContext.getString(R.string.app_name);
    }

    public static int getDefaultTextColor(Context context) {
        return ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK);
    }

    // Sizes.

    public static float getScreenDensity() {
        return appContext.getResources().getDisplayMetrics().density;
    }

    public static float getDensity() {
        return getScreenDensity();
    }

    private static int systemDimen(String name) {
        int id = appContext.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? appContext.getResources().getDimensionPixelSize(id) : 0;
    }

    /** With ignoreVisibility false, the height the bar has when shown. */
    public static int getStatusBarHeight(boolean ignoreVisibility) {
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    // Files.

    private static String filePath(Context context, String name) {
        File dir = new File(context.getFilesDir(), "icons");
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    public static String getCustomIconPath(Context context, int key) {
        return filePath(context, "custom_icon_" + key + ".png");
    }

    public static String getCustomGifIconPath(Context context, int key) {
        return filePath(context, "custom_icon_" + key + ".gif");
    }

    public static String getMenuIconPath(Context context, long menuId) {
        return filePath(context, "menu_icon_" + menuId + ".png");
    }

    public static String getMenuBackgroundPath(Context context, long menuId) {
        return filePath(context, "menu_background_" + menuId + ".png");
    }

    /** The keys of the icons the user added, in the order they were added. */
    public static ArrayList<Integer> getUserIconSet() {
        ArrayList<Integer> keys = new ArrayList<>();
        String stored = appContext.getSharedPreferences(USER_ICONS, 0).getString("UserIconSet", "");
        for (String part : stored.split(",")) {
            if (!part.isEmpty()) {
                keys.add(Integer.valueOf(part));
            }
        }
        return keys;
    }

    public static void saveUserIconSet(ArrayList<Integer> keys) {
        StringBuilder stored = new StringBuilder();
        for (Integer key : keys) {
            if (stored.length() > 0) {
                stored.append(',');
            }
            stored.append(key);
        }
        appContext.getSharedPreferences(USER_ICONS, 0).edit().putString("UserIconSet", stored.toString()).apply();
    }

    // Bitmaps.

    public static Bitmap tintBitmap(Bitmap source, int color) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        return result;
    }

    /** At least 1 x 1, for a drawable without a size. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap resourceToTintedBitmap(Context context, int resId, int width, int height, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        drawable.setTint(color);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // Launching.

    /**
     * Starts the activity, from outside an activity in a new task. Where the system refuses a
     * start from the background, the start goes through a PendingIntent with the request code.
     */
    public static void launchIntent(Context context, Intent intent, int requestCode) {
        startActivitySafely(context, intent, requestCode, null, false);
    }

    public static boolean startActivitySafely(Context context, Intent intent, int requestCode, Bundle options, boolean viaPendingIntent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!viaPendingIntent) {
            try {
                context.startActivity(intent, options);
                return true;
            } catch (ActivityNotFoundException e) {
                Logger2.error("ButtonMasterUtils", "no activity for " + intent);
                return false;
            } catch (RuntimeException e) {
                Logger2.error("ButtonMasterUtils", "startActivity " + e.getMessage());
            }
        }
        return launchActivityViaPendingIntent(context, intent, requestCode, options, true);
    }

    public static boolean launchActivityViaPendingIntent(Context context, Intent intent, int requestCode, Bundle options, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, options).send();
            return true;
        } catch (PendingIntent.CanceledException | RuntimeException e) {
            Logger2.error("ButtonMasterUtils", "launchActivityViaPendingIntent " + e.getMessage());
            return false;
        }
    }

    public static void openUrl(String category, String label, String url, boolean inApp) {
        launchIntent(appContext, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
    }

    public static void openFaq(String anchor) {
        String url = FAQ_URL;
        openUrl("FAQ", anchor, anchor == null || anchor.isEmpty() ? url : url + "#" + anchor, false);
    }

    /** The store page of the package; the referrer goes with it when there is one. */
    public static void openPlayStore(String packageName, String referrer) {
        String query = referrer == null || referrer.isEmpty() ? "" : "&referrer=" + Uri.encode(referrer);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + query));
        if (market.resolveActivity(appContext.getPackageManager()) == null) {
            market = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + query));
        }
        launchIntent(appContext, market, 0);
    }

    public static void openPlayStoreListing(String packageName) {
        openPlayStore(packageName, "");
    }

    /**
     * Opens the accessibility setup for the app's service, for the feature named. True when the
     * setup was opened, so the caller stays for it.
     */
    public static boolean requestAccessibilityService(Context context, boolean finishCaller, String featureName, Object callback) {
        ActivityAccessibilitySetup.launchSetup(context, 1, getPremiumAppName(),
                ServiceAppAccessibility.class.getName(), featureName);
        return true;
    }

    public static boolean requestAccessibility(Context context, boolean finishCaller, String featureName, Object callback) {
        return requestAccessibilityService(context, finishCaller, featureName, callback);
    }

    // Settings, services, notifications.

    public static void setPreference(String key, boolean value) {
        AppGlobals.settings.putBoolean(key, value);
    }

    /** A subscription, as opposed to a one-time purchase, keeps premium. */
    public static boolean isSubPremiumActive() {
        return false;
    }

    /** The system keeps the screen on: its off timeout is the largest value. */
    public static boolean isScreenTimeoutNever() {
        return Settings.System.getInt(appContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0) == Integer.MAX_VALUE;
    }

    public static boolean isNotificationActive(int id) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (notification.getId() == id) {
                return true;
            }
        }
        return false;
    }

    public static boolean areNotificationsEnabled() {
        return ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    public static void createNotificationChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    public static void buildNotificationChannel(Context context, String channelId) {
        createNotificationChannel(context, channelId);
    }

    /** Posts the notification that turns the kept-on screen off again when tapped. */
    public static void showKeepScreenOnNotification(Context context) {
        ServiceBackground.setServiceEnabled(context, true);
    }

    /**
     * Has the background service redraw its notification buttons, while they are on or the
     * service runs.
     */
    public static void updateForegroundNotification(Context context, boolean update, boolean silent, boolean force) {
        if (!force && !AppGlobals.settings.isNotificationEnabled() && !ServiceBackground.serviceCreated) {
            return;
        }
        Intent intent = new Intent(context, ServiceBackground.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceBackground.action.UPDATE_NOTIFICATION");
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (RuntimeException e) {
            Logger2.error("ButtonMasterUtils", "updateForegroundNotification " + e.getMessage());
        }
    }

    /** Redraws what the running services show, after a theme or configuration change. */
    public static void updateServicesState(String caller, boolean force) {
        if (AppGlobals.settings.isNotificationEnabled()) {
            updateForegroundNotification(appContext, true, false, force);
        }
    }

    public static boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(ServiceAppAccessibility.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
