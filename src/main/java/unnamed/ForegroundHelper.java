package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmasterpaid.R;

/**
 * The background service as a foreground service (API 26+): starting it, and leaving it pending
 * for the main page to retry when the system refuses it.
 */
public final class ForegroundHelper {
    private ForegroundHelper() {
    }

    public static boolean isForegroundSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static RecoveryResult startForegroundService(Context context) {
        Intent intent = new Intent(context, ServiceBackground.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceBackground.action.ENABLE_SERVICE");
        try {
            ContextCompat.startForegroundService(context, intent);
            return RecoveryResult.STARTED;
        } catch (RuntimeException e) {
            FeatureHelper.setRecoveryStatus(context, FeatureType.BACKGROUND, R.string.lec_title_button_on_notification, FeatureStatus.ERROR);
            return RecoveryResult.FAILED;
        }
    }

    /** The system refused the foreground start: the service stops and waits to be retried. */
    public static void handleForegroundStartFailure(Service service) {
        FeatureHelper.setRecoveryStatus(service, FeatureType.BACKGROUND, R.string.lec_title_button_on_notification, FeatureStatus.ERROR);
        service.stopSelf();
    }
}
