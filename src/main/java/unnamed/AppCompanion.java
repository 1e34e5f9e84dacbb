package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.obvania.buttonmaster.ui.MainApplication;

/**
 * MainApplication's companion: tells the app's main process from its secondary ones, which skip
 * the activity tracker and the extra startup jobs.
 */
public final class AppCompanion {
    /** Name of a secondary process this application runs in; null in the main process. */
    public String secondaryProcessName;

    public static void initProcess(AppCompanion companion, MainApplication application, String processName) {
        companion.secondaryProcessName = processName;
        Logger2.logInfo("MainApplication", "Secondary process started: " + processName);
    }

    /** True in the main process (its name is the package name), or when the name is unknown. */
    public static boolean shouldInitialize(AppCompanion companion, Context context) {
        if (context == null) {
            return false;
        }
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        return processName == null || processName.isEmpty() || processName.equals(context.getPackageName());
    }

    /** The application-wide main-thread scope (MainApplication.appScope). */
    public kotlinx.coroutines.CoroutineScope getAppScopeMain() {
        return MainApplication.access$getAppScopeMain$cp();
    }
}
