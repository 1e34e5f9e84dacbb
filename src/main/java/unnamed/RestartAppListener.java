package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * The OK of the "restore finished" dialog: restarts the app, so that the restored files are
 * applied at its next start.
 */
public final class RestartAppListener implements NegativeButtonListener {
    @Override
    public void onCancel() {
        Context context = ButtonMasterUtils.appContext;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        }
        Process.killProcess(Process.myPid());
    }
}
