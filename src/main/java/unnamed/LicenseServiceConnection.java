package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

/**
 * The connection to the store's licensing service. Its protocol is the store app's and is not
 * here, so every queued check ends as a RETRY answer to the policy: a check never passes through
 * this connection.
 */
public final class LicenseServiceConnection implements ServiceConnection {
    public static final Object SERVICE_LOCK = new Object();
    public static final Random RANDOM = new SecureRandom();

    public final Context context;
    public final ManagedLicensePolicy policy;
    public final Handler handler;
    public final String packageName;
    public final String versionCode;
    public final Queue<zm3> pendingChecks = new LinkedList<>();
    public IBinder service;

    public LicenseServiceConnection(Context context, ManagedLicensePolicy policy) {
        this.context = context;
        this.policy = policy;
        this.packageName = context.getPackageName();
        String version;
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        this.versionCode = version;
        HandlerThread thread = new HandlerThread("background thread");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /** The service could not be reached for this check: the policy records a RETRY answer. */
    public synchronized void failCheck(zm3 validator) {
        policy.processServerResponse(ManagedLicensePolicy.RETRY);
        validator.callback.handleLicenseResponse(policy.allowAccess() ? 1 : 3);
    }

    public synchronized void runPendingChecks() {
        zm3 validator;
        while ((validator = pendingChecks.poll()) != null) {
            Log.i("LicenseChecker", "Licensing service protocol unavailable; check ends as RETRY.");
            failCheck(validator);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
        runPendingChecks();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
