package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.service.ServiceShakePhone;

/**
 * Runs when the system refuses to start a feature's service: the feature posts its restart
 * notification (7: shake phone, 2: proximity sensor), and a waiting receiver gets -1.
 */
public final class StartCallback implements Runnable {
    public final Context context;
    public final int kind;
    public final ResultReceiver resultReceiver;

    public StartCallback(Context context, int kind, ResultReceiver resultReceiver) {
        this.context = context;
        this.kind = kind;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ServiceShakePhone.getTileState(context);
        } else {
            ServiceProximitySensor.getFeatureStatus(context);
        }
        if (resultReceiver != null) {
            resultReceiver.send(-1, null);
        }
    }
}
