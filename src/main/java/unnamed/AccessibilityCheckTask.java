/*
 * Runs on a Timer thread as a task that completes a worker's future. It checks whether the service
 * class named by the worker is listed among the system's enabled accessibility services. It then
 * sets a success result carrying the service, the feature name and that flag, or fails the future
 * when a runtime error occurs.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.obvania.buttonmaster.help.MyWorkMgr$AccessibilityStateCheckWorker;

import java.util.TimerTask;

/**
 * The accessibility-state check: whether the service named in the worker's input (a class name of
 * this app) is on in the system's accessibility settings. The worker's result carries "service",
 * "featureName" and "enabled".
 */
public final class AccessibilityCheckTask extends TimerTask {
    public final MyWorkMgr$AccessibilityStateCheckWorker worker;
    public final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer;

    public AccessibilityCheckTask(MyWorkMgr$AccessibilityStateCheckWorker worker, CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        this.worker = worker;
        this.completer = completer;
    }

    public static boolean isEnabled(Context context, String serviceName) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(serviceName) || TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName service = new ComponentName(context.getPackageName(), serviceName);
        // The setting is a colon-separated list of flattened component names such as
        // "pkg/pkg.Svc:other/.Svc". unflattenFromString expands the short ".Svc" form to a full
        // class name, so serviceName must be a fully qualified class in this app's package to
        // match. An entry that does not parse gives null, which never equals the service.
        for (String entry : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(entry))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void run() {
        try {
            boolean enabled = isEnabled(worker.getApplicationContext(), worker.serviceName);
            completer.set(ListenableWorker.Result.success(new Data.Builder()
                    .putString("service", worker.serviceName)
                    .putString("featureName", worker.featureName)
                    .putBoolean("enabled", enabled)
                    .build()));
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
