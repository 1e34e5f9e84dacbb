package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.vending.licensing.util.Base64DecoderException;
import com.obvania.buttonmasterpaid.R;

public final class LicenseManager {
    /**
     * Static and shared by every instance; each constructor call replaces it, and readLicensed
     * reports false until some manager has been constructed.
     */
    public static byte[] SALT;
    public LicenseServiceConnection checker = null;
    public Context context = null;
    public ActivityCallback callback = null;
    public Handler handler = null;
    public boolean initialized = false;
    public AlertDialogFragment dialog;

    public String deviceId = "";

    public final void checkLicense() {
        // Returns without posting any response, so callers get no callback when the manager is not
        // ready.
        if (!initialized || LicenseManager.this.checker == null) {
            return;
        }
        if (initialized && LicenseManager.this.callback != null) {
            // The loading dialog appears only while the activity is not yet licensed, so repeat
            // checks for a licensed activity show no UI.
            LicensedBaseActivity activity = (LicensedBaseActivity) LicenseManager.this.callback.value;
            if (!activity.licensed) {
                activity.showLoadingDialog(null, true);
            }
        }
        LicenseServiceConnection checker = LicenseManager.this.checker;

        // Locking on the connection keeps the policy lookup, queueing and binding from
        // interleaving with other code that locks the same connection.
        synchronized (checker) {

            // A cached policy answer skips the service entirely and reports reason 1, which also
            // rewrites the stored licensed state.
            if (checker.policy.allowAccess()) {
                Log.i("LicenseChecker", "Using cached license response");
                LicenseManager.this.handleLicenseResponse(1);
                return;
            }

            // Built fresh on each call with a new random number from the connection's shared
            // generator, plus the package name and version code.
            zm3 validator = new zm3(checker.policy, new IndexedAction(27), this, LicenseServiceConnection.RANDOM.nextInt(), checker.packageName, checker.versionCode);

            if (checker.service == null) {
                Log.i("LicenseChecker", "Binding to licensing service.");
                try {
                    boolean bound = checker.context.bindService(new Intent(new String(Base64Codec.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=")))
                                    .setPackage(new String(Base64Codec.decode("Y29tLmFuZHJvaWQudmVuZGluZw=="))),
                            checker, 1);

                    // The request is queued only after a successful bind; a failed bind hands it
                    // straight to failCheck instead.
                    if (bound)
                        checker.pendingChecks.offer(validator);
                    else {
                        Log.e("LicenseChecker", "Could not bind to service.");
                        checker.failCheck(validator);
                    }

                } catch (SecurityException e) {
                    // A SecurityException reports reason 4 directly and does not call failCheck on
                    // the request.
                    Log.d("tg3", "applicationError() 6");
                    LicenseManager.this.handleLicenseResponse(4);
                } catch (Base64DecoderException e) {
                    e.printStackTrace();
                    checker.failCheck(validator);
                }
            } else {
                // Service already bound: queue the request and process it directly
                checker.pendingChecks.offer(validator);
                // With the service already bound there is no connect event, so the queue is
                // drained here.
                checker.runPendingChecks();
            }
        }
    }

    /**
     * Any previous dialog is dismissed first, so at most one is held. A null activity does
     * nothing, not even the dismiss. Codes other than 2, 3 and 4 only dismiss.
     */
    public final void showErrorDialog(FragmentActivity activity, int errorCode) {
        if (activity != null) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            if (errorCode == 2) {
                dialog = new AlertDialogFragment();
                dialog.setTitleResId(R.string.lec_title_no_license);
                // Not cancelable, so the user must pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.iconResId = R.drawable.ic_main_s_warning_24;
                dialog.setMessageResId(R.string.lec_msg_no_license);
                dialog.setPositiveButton(android.R.string.cancel, new ListenerPresenterFactory(activity,1));
                dialog.setNegativeButton(R.string.lec_nv_button_view_in_google_play, new ListenerPresenterFactory(activity,2),true);
                dialog.showNow(activity.getSupportFragmentManager(), "no license dlg");

            } else if (errorCode == 3 || errorCode == 4) {
                // Codes 3 and 4 share one branch: offline shows a settings button, online shows a
                // retry button that re-enters this manager.
                if (!NetworkStateReceiver.isNetworkConnected(activity)) {
                    dialog = new AlertDialogFragment();
                    dialog.setCancelable(false);
                    dialog.setTitleResId(R.string.lec_title_no_license);
                    dialog.iconResId = R.drawable.ic_main_s_warning_24;
                    dialog.setMessageResId(R.string.lec_msg_no_network);
                    dialog.setPositiveButton(android.R.string.cancel, new ListenerPresenterFactory(activity,1));
                    dialog.setNegativeButton(R.string.lec_nv_button_settings, new ListenerPresenterFactory(activity,3),true);
                    dialog.showNow(activity.getSupportFragmentManager(), "no license dlg");
                } else {
                    dialog = new AlertDialogFragment();
                    dialog.setCancelable(false);
                    dialog.setTitleResId(R.string.lec_title_no_license);
                    dialog.iconResId = R.drawable.ic_main_s_warning_24;
                    // The message is formatted with the retry button's own label, so the text
                    // names the button the user sees.
                    dialog.setMessageString(activity.getString(R.string.lec_msg_license_retry,
                            activity.getString(R.string.lec_nv_button_retry)));
                    dialog.setPositiveButton(android.R.string.cancel, new ListenerPresenterFactory(activity,1));
                    dialog.setNegativeButton(R.string.lec_nv_button_retry, new MultiActionHandler2(8, this),true);
                    dialog.showNow(activity.getSupportFragmentManager(), "no license dlg");
                }
            }
        }
    }

    public LicenseManager(LicensedBaseActivity activity) {
        // Keeps the application context rather than the activity.
        context = activity.getApplicationContext();

        // Read once here; readLicensed reads the same key again on each call, and both must match
        // for a stored value to decode.
        deviceId = RemoteConfig.getInstance().getString("f_installation", "unknown");

        // Salt for obfuscating the stored license state
        SALT = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public final boolean isReady() {
        return true;
    }

    /** Whether the last licence check stored "licensed". */
    public final boolean isLicensed() {
        return readLicensed(context);
    }

    /** Reads the stored licence state; none is readable before a manager has set the salt. */
    public static boolean readLicensed(Context ctx) {
        if (SALT == null) {
            return false;
        }
        // Uses the same preferences file and key as storeLicensedState. Only an exact "1" counts
        // as licensed; a missing value falls back to "0".
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("com.obvania.buttonmaster.util.LVLManager", 0);
        LicenseObfuscator obfuscator = new LicenseObfuscator(ctx.getPackageName(),
                RemoteConfig.getInstance().getString("f_installation", "unknown"), SALT);
        return "1".equals(new ObfuscatedPreferences(sharedPreferences, obfuscator).getString("licensed", "0"));
    }

    /**
     * Reason 1 stores licensed and reason 2 stores not licensed; any other code, such as 4, leaves
     * the stored state as it was. Every code then posts a task to the handler, which must be
     * non-null.
     */
    public final void handleLicenseResponse(int reason) {
        if (reason == 1) {
            storeLicensedState(true);
        } else if (reason == 2) {
            storeLicensedState(false);
        }

        handler.post(new LicenseResponseTask(reason, 7, this));
    }

    public final void storeLicensedState(boolean licensed) {
        Context ctx = this.context;
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("com.obvania.buttonmaster.util.LVLManager", 0);
        byte[] saltBytes = LicenseManager.SALT;
        String packageName = ctx.getPackageName();
        LicenseObfuscator obfuscator = new LicenseObfuscator(packageName, this.deviceId, saltBytes);
        ObfuscatedPreferences stateStore = new ObfuscatedPreferences(sharedPreferences, obfuscator);

        String str = "0";

        if (licensed)
            str = "1";

        stateStore.putString("licensed", str);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) stateStore.editor;
        if (editor != null) {
            // commit writes synchronously, so a readLicensed right afterwards sees the new value.
            // Clearing the editor makes the next put start a fresh one.
            editor.commit();
            stateStore.editor = null;
        }
    }

}
