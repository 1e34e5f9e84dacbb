package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Looks for the screenshot the system saves after lastTime (in seconds, as MediaStore's date_added);
 * scanRunnable is its pending rescan on handler until stop().
 */
public final class ScreenshotTask {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long lastTime;
    public Runnable scanRunnable;

    public ScreenshotTask(Context context) {
        this.context = context;
        this.lastTime = System.currentTimeMillis() / 1000L;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        scanRunnable = null;
    }

    /** A path in a screenshots folder or with a screenshot's file name, in any letter case. */
    public static boolean isScreenshotPath(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).contains("screenshot");
    }
}
