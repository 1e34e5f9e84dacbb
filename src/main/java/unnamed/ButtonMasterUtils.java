package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.BaseColumns;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's shared helpers: context, toasts and dialogs, launching, files, formats, sizes. */
public class ButtonMasterUtils {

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

    public static boolean requestAccessibility(Context context, String featureName, boolean finishCaller) {
        return requestAccessibilityService(context, finishCaller, featureName, null);
    }

    // Settings, services, notifications.

    public static void setPreference(String key, boolean value) {
        AppGlobals.settings.putBoolean(key, value);
    }

    /** A subscription, as opposed to a one-time purchase, keeps premium. */
    public static boolean isSubPremiumActive() {
        Context application = appContext == null ? null : appContext.getApplicationContext();
        if (application instanceof MainApplication) {
            PremiumStateRepository repository = ((MainApplication) application).mPremiumStateRepository;
            if (repository instanceof ReminderScheduler) {
                return ((ReminderScheduler) repository).stateHolder.subPremium;
            }
        }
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

    /** A low-importance channel of that id, for the caller to register (API 26 and above). */
    public static NotificationChannel createNotificationChannel(Context context, String channelId) {
        return new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel buildNotificationChannel(Context context, String channelId) {
        return createNotificationChannel(context, channelId);
    }

    /** Posts the notification that turns the kept-on screen off again when tapped. */
    public static void showKeepScreenOnNotification(Context context) {
        ServiceBackground.setServiceEnabled(context, true);
    }

    /**
     * Rebuilds the notification button bar (or drops it once the buttons are off) and has the
     * background service post it, while they are on or the service runs.
     */
    public static void updateForegroundNotification(Context context, boolean update, boolean silent, boolean force) {
        if (!force && !AppGlobals.settings.isNotificationEnabled() && !ServiceBackground.serviceCreated) {
            return;
        }
        if (AppGlobals.settings.isNotificationEnabled()) {
            ServiceBackground.foregroundNotification = NotificationButtonBar.build(context);
        } else if (ServiceBackground.foregroundNotification != null) {
            // The service cancels the bar, posted under its own id, before it posts the plain one.
            ServiceBackground.foregroundNotification = null;
            ServiceBackground.lastNotificationId = ServiceBackground.foregroundNotificationId;
        }
        Intent intent = new Intent(context, ServiceBackground.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceBackground.action.UPDATE_NOTIFICATION");
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (RuntimeException e) {
            Logger2.error("ButtonMasterUtils", "updateForegroundNotification " + e.getMessage());
        }
    }

    /**
     * Redraws what the running services show, after a theme or configuration change. With the edge gestures on, a
     * permission they lack is asked for by a notification, and with force their service is started again.
     */
    public static void updateServicesState(String caller, boolean force) {
        if (AppGlobals.settings.isNotificationEnabled()) {
            updateForegroundNotification(appContext, true, false, force);
        }
        if (appContext != null) {
            CoroutineLauncher.launch(MainApplication.Companion.getAppScopeMain(), null, null,
                    new SetupPermissionCoroutine(appContext, caller, force), 3);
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

    // Media and files.

    /**
     * A copy of the picked image in the cache, so it stays readable; null when it cannot be copied.
     * The copy keeps the picked file's extension and is handed out by the app's file provider, so
     * its callers still read its type and display name (e.g. "picked_icon.gif" as image/gif).
     */
    public static Uri copyUriToCacheIcon(Context context, Uri source) {
        String name = getDocumentName(context, source);
        String extension = name == null || name.lastIndexOf('.') < 0 ? null : name.substring(name.lastIndexOf('.') + 1);
        if (extension == null || extension.isEmpty()) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(source));
        }
        File target = new File(context.getCacheDir(), extension == null ? "picked_icon" : "picked_icon." + extension);
        return copyUriToFile(context, source, target) ? fileUri(context, target.getPath()) : null;
    }

    public static boolean copyUriToFile(Context context, Uri source, File target) {
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Logger2.error("ButtonMasterUtils", "copyUriToFile " + e.getMessage());
            return false;
        }
    }

    /** Where a crop result is written; null without a cache folder. */
    public static Uri getCropTempUri() {
        File dir = appContext.getCacheDir();
        return dir == null ? null : Uri.fromFile(new File(dir, "crop_temp.png"));
    }

    public static String getSystemIconPath(Context context, int resId) {
        return filePath(context, "system_icon_" + resId + ".png");
    }

    public static String getUserIconPath(Context context, int key) {
        return getCustomIconPath(context, key);
    }

    public static String getIconFilePath(Context context, String name) {
        return filePath(context, name);
    }

    public static String getImportedIconFilePath(Context context, String name) {
        return filePath(context, "imported_" + name);
    }

    /** The last segment of a document's path, e.g. "shot.png" for ".../Pictures/shot.png". */
    public static String getDocumentName(Context context, Uri uri) {
        String name = queryDisplayName(context, uri);
        return name != null ? name : uri.getLastPathSegment();
    }

    public static String getMediaDisplayName(Context context, Uri uri) {
        return getDocumentName(context, uri);
    }

    public static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Logger2.error("ButtonMasterUtils", "queryDisplayName " + e.getMessage());
        }
        return null;
    }

    /** The media-store entry of the image of that name, or null. */
    public static Uri getImageUri(Context context, String displayName) {
        return mediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, displayName);
    }

    public static Uri getVideoUri(Context context, String displayName) {
        return mediaUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, displayName);
    }

    private static Uri mediaUri(Context context, Uri collection, String displayName) {
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{BaseColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{displayName}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        } catch (RuntimeException e) {
            Logger2.error("ButtonMasterUtils", "mediaUri " + e.getMessage());
        }
        return null;
    }

    public static boolean isContentUri(Context context, Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }

    public static boolean isTreeUri(Context context, Uri uri) {
        return DocumentsContract.isTreeUri(uri);
    }

    /** A folder the app was granted and still holds. */
    public static boolean isTreeUriSupported(Context context, Uri treeUri) {
        if (treeUri == null || !DocumentsContract.isTreeUri(treeUri)) {
            return false;
        }
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(treeUri) && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /** The folder's name as the user picked it, e.g. "Screenshots". */
    public static String getSaveLocationName(Context context, Uri treeUri) {
        String id = DocumentsContract.getTreeDocumentId(treeUri);
        int colon = id.lastIndexOf(':');
        String path = colon >= 0 ? id.substring(colon + 1) : id;
        return path.isEmpty() ? id : path;
    }

    private static Uri fileUri(Context context, String path) {
        if (path.startsWith("content:")) {
            return Uri.parse(path);
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    public static Intent createShareIntent(Context context, String path, boolean isVideo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, null);
    }

    /** An editor for the image; null without a path. */
    public static Intent createEditImageIntent(String path) {
        if (path == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(fileUri(appContext, path), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** A video editor for the path; with a null path, whether one is installed (else null). */
    public static Intent getVideoEditIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        if (path == null) {
            intent.setType("video/*");
            return intent.resolveActivity(appContext.getPackageManager()) != null ? intent : null;
        }
        intent.setDataAndType(fileUri(appContext, path), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    // Views.

    public static void fadeInView(View view, long duration, Runnable endAction) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).withEndAction(endAction).start();
    }

    public static void fadeOutView(View view, long duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    public static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The number grows from nothing, as each second of a countdown is shown. */
    public static void playCountAnimation(TextView view) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300L).start();
    }

    public static void playPopAnimation(TextView view) {
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300L).start();
    }

    public static void hideSystemBars(Activity activity) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Navigation by gestures rather than buttons (the system's navigation mode 2). */
    public static boolean isGestureNavigation(Context context) {
        int id = context.getResources().getIdentifier("config_navBarInteractionMode", "integer", "android");
        return id > 0 && context.getResources().getInteger(id) == 2;
    }

    public static String formatString(Context context, String format, Object... args) {
        return formatLocalized(context, format, args);
    }

    // Settings pages and system state.

    public static void openSystemSettings() {
        launchIntent(appContext, new Intent(Settings.ACTION_SETTINGS), 0);
    }

    public static void openDetailsPage(Context context) {
        AccessibilityUtils.openAppSettings(context);
    }

    public static void openNotificationSettings() {
        launchIntent(appContext, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName()), 0);
    }

    public static void openChannelSettings(String channelId) {
        launchIntent(appContext, new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId), 0);
    }

    public static void openNotificationPolicySettings() {
        launchIntent(appContext, new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), 0);
    }

    public static boolean isChannelDisabled(String channelId) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    /** The system's own settings screen answers such requests. */
    public static boolean isRequestSupported() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + appContext.getPackageName()))
                .resolveActivity(appContext.getPackageManager()) != null;
    }

    public static boolean isDeviceAdminActive() {
        DevicePolicyManager manager = (DevicePolicyManager) appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        List<ComponentName> admins = manager.getActiveAdmins();
        if (admins != null) {
            for (ComponentName admin : admins) {
                if (admin.getPackageName().equals(appContext.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getInvalidAppMessage() {
        return appContext.getString(R.string.lec_msg_invalid_app);
    }

    /** The name an app or shortcut that can no longer be found is shown under. */
    public static String getUnknownName() {
        return getInvalidAppMessage();
    }

    /** The keep-screen-on action set the screen-off timeout to 15 days. */
    public static boolean isKeepScreenOnEnabled() {
        return Settings.System.getInt(appContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0) == 1296000000;
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static void requestOverlayPermission() {
        Intent intent = AccessibilityUtils.getOverlayIntent(appContext);
        if (intent != null) {
            launchIntent(appContext, intent, 0);
        }
    }

    /**
     * The recorder's controls are in its notification: from Android 13 that permission is asked
     * for first. True while the request is open, so the recording is not started yet.
     */
    public static boolean requestRecordPermissions(Context context, boolean countDown) {
        String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
        if (Build.VERSION.SDK_INT < 33 || !PermissionChecker.needsRequest(permissions)) {
            return false;
        }
        ActivityPerformActionHelper.launchRequestPermissions(context, permissions);
        return true;
    }

    /**
     * Locking needs the accessibility service or device admin; without either the accessibility
     * setup opens and false is returned.
     */
    public static boolean lockScreen(Context context, boolean fromShortcut, boolean withFeedback) {
        if (!ServiceAppAccessibility.isServiceReady() && !isDeviceAdminActive()) {
            requestAccessibility(context, context.getString(R.string.lec_lock_screen), false);
            return false;
        }
        performLockAction(context, fromShortcut, withFeedback);
        return true;
    }

    /** A double pulse of the duration in steps of 10 ms, 100 ms apart: 1 gives {0, 10, 100, 10}. */
    public static long[] getVibrationPattern(int duration) {
        return new long[]{0L, Math.max(duration, 1) * 10L, 100L, Math.max(duration, 1) * 10L};
    }

    public static void vibratePatternAsync(Context context, Vibrator vibrator, long[] pattern, int strength) {
        mainHandler.post(() -> {
            if (Build.VERSION.SDK_INT >= 26) {
                int[] amplitudes = new int[pattern.length];
                for (int i = 1; i < amplitudes.length; i += 2) {
                    amplitudes[i] = Math.max(1, Math.min(strength, 255));
                }
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1));
            } else {
                vibrator.vibrate(pattern, -1);
            }
        });
    }

    public static void showDelayedToast(String message) {
        mainHandler.postDelayed(() -> showLongToast(appContext, message), 500L);
    }

    /** Android refuses starts from a tile's background; the toast tells where to allow them. */
    public static void showBackgroundStartWarning(Context context) {
        showLongToast(context, context.getString(R.string.lec_title_start_ui_in_background_mi));
    }

    /** Touch lock draws over other apps, so the overlay permission page opens. */
    public static void showPermissionPrompt(Context context, String featureName) {
        Intent intent = AccessibilityUtils.getOverlayIntent(context);
        if (intent != null) {
            launchIntent(context, intent, 0);
        }
        showLongToast(context, featureName);
    }

    public static boolean showEnableAccessibilityDialog(Context context, boolean finishCaller, String featureName, Object callback) {
        return requestAccessibilityService(context, finishCaller, featureName, callback);
    }

    public static boolean showPermissionDialog(Context context, boolean finishCaller, String featureName, Object callback) {
        return requestAccessibilityService(context, finishCaller, featureName, callback);
    }

    public static void showWarningDialog(Context context, boolean cancelable, String message, DialogInterface.OnClickListener onOk) {
        new MaterialAlertDialogBuilder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onOk).show();
    }

    public static void updateNotification(Context context, boolean update, boolean silent, boolean force) {
        updateForegroundNotification(context, update, silent, force);
    }

    public static void refreshServiceState() {
        AccessibilityChecker.refresh();
    }

    /** The feedback mail, with the app's version and the device in its subject. */
    public static void sendFeedbackEmail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getPremiumAppName() + " 5.6 (325) " + Build.MANUFACTURER + " " + Build.MODEL
                + " Android " + Build.VERSION.RELEASE);
        startActivitySafely(activity, intent, 0, null, false);
    }

    /** Locks the screen through the background service, which gives the feedback first. */
    public static void performLockAction(Context context, boolean fromShortcut, boolean withFeedback) {
        ServiceBackground.requestLockScreen(context);
    }

    /** The brief notification a service shows while it starts (API 26 and above). */
    public static Notification createLoadingNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel("channel_loading") == null) {
            manager.createNotificationChannel(createNotificationChannel(context, "channel_loading"));
        }
        NotificationBuilder builder = new NotificationBuilder(context, "channel_loading");
        builder.setContentTitle(context.getString(R.string.lec_loading));
        builder.notification.icon = R.drawable.ic_notification;
        builder.showWhen = false;
        return builder.build();
    }

    /** Posts a notification under the id that opens the intent when tapped. */
    public static void showNotification(Context context, int id, String title, Intent intent, boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel("channel_show_floating_button") == null) {
            manager.createNotificationChannel(createNotificationChannel(context, "channel_show_floating_button"));
        }
        NotificationBuilder builder = new NotificationBuilder(context, "channel_show_floating_button");
        builder.setContentTitle(title);
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder.build();
        if (ongoing) {
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        manager.notify(id, notification);
    }

    // Prompts and actions that screens and services hand off.

    /** Play's in-app review; with finishAfter the activity closes once the flow ends either way. */
    public static void showRatingDialog(Activity activity, boolean finishAfter) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful() && !activity.isFinishing()) {
                manager.launchReviewFlow(activity, request.getResult()).addOnCompleteListener(flow -> {
                    if (finishAfter) {
                        activity.finish();
                    }
                });
            } else if (finishAfter) {
                activity.finish();
            }
        });
    }

    /** No app can show the media: offers Google Photos from the store; the activity closes with the dialog. */
    public static void showInstallPhotoPickerDialog(Activity activity) {
        new MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.lec_no_gallery_app_found)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openPlayStoreListing("com.google.android.apps.photos"))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> activity.finish())
                .show();
    }

    /** A premium-only setting was touched: the premium screen opens for it. */
    public static void showPremiumDialog(Activity activity, String sourceName, String featureName) {
        PremiumScreen.open(activity, sourceName, featureName, false);
    }

    /** No app can pick a folder. */
    public static void showNoFolderPicker(Activity activity) {
        showLongToast(activity, activity.getString(R.string.lec_no_apps_available));
    }

    /** Takes the screenshot through the accessibility service where it can; false leaves it to the caller. */
    public static boolean handleScreenshotRequest(Context context) {
        if (Build.VERSION.SDK_INT < 28 || !isServiceRunning()) {
            return false;
        }
        ServiceAppAccessibility.takeScreenshot(context);
        return true;
    }

    /** A recording that is on (state 2) or paused (3) is stopped; false when none is, so the caller starts one. */
    public static boolean startScreenRecordIfNeeded(Context context, int recordingState) {
        if (recordingState == 1 && !ServiceRecordScreen.isSessionActive()) {
            return false;
        }
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.obvania.buttonmasterpaid.action.ServiceRecordScreen.STOP_RECORDING"));
        return true;
    }

    public static FeatureStatus getNotificationStatus(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? FeatureStatus.AVAILABLE : FeatureStatus.ERROR;
    }

    /** A tile was tapped: the notification shade is closed before what it opens. */
    public static void onUserAction(Context context) {
        prepareForLaunch(context);
    }

    /**
     * Closes the notification shade and system dialogs so that the screen opened next is seen;
     * from API 31 apps may no longer ask for it, and the accessibility service does it if on.
     */
    public static void prepareForLaunch(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } else if (isServiceRunning()) {
            Intent intent = new Intent(context, ServiceAppAccessibility.class);
            intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.CLOSE_SYSTEM_DIALOGS");
            context.startService(intent);
        }
    }

    /**
     * The result intent of a CREATE_SHORTCUT request: from API 26 the launcher's own, for a pinned
     * shortcut with this label, icon and intent; before that one with the legacy extras.
     */
    public static Intent createShortcutIntent(Context context, String label, Icon icon, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager != null) {
                ShortcutInfo info = new ShortcutInfo.Builder(context, label)
                        .setShortLabel(label)
                        .setIcon(icon)
                        .setIntent(intent)
                        .build();
                return manager.createShortcutResultIntent(info);
            }
        }
        Intent result = new Intent();
        result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        result.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        return result;
    }
}
