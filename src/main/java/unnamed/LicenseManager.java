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
    public static byte[] salt;
    public ym3 licenseChecker = null;
    public Context context = null;
    public WrapperHolder activityHolder = null;
    public Handler handler = null;
    public boolean checkInProgress = false;
    public AlertDialogFragment dialog;

    public String installationId = "";

    public final void checkLicense() {
        if (!checkInProgress || LicenseManager.this.licenseChecker == null) {
            return;
        }
        if (checkInProgress && LicenseManager.this.activityHolder != null) {
            LicensedBaseActivity activity = (LicensedBaseActivity) LicenseManager.this.activityHolder.value;
            if (!activity.licensed) {
                activity.showLoadingDialog(null, true);
            }
        }
        ym3 checker = LicenseManager.this.licenseChecker;

        synchronized (checker) {

            if (checker.X.a()) {
                Log.i("LicenseChecker", "Using cached license response");
                LicenseManager.this.handleLicenseResponse(1);
                return;
            }

            zm3 validator = new zm3(checker.X, new IndexedAction(27), this, ym3.d0.nextInt(), checker.Z, checker.a0);

            if (checker.U == null) {
                Log.i("LicenseChecker", "Binding to licensing service.");
                try {
                    boolean bound = checker.W.bindService(new Intent(new String(Base64Codec.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=")))
                                    .setPackage(new String(Base64Codec.decode("Y29tLmFuZHJvaWQudmVuZGluZw=="))),
                            checker, 1);

                    if (bound)
                        checker.c0.offer(validator);
                    else {
                        Log.e("LicenseChecker", "Could not bind to service.");
                        checker.b(validator);
                    }

                } catch (SecurityException e) {
                    DebugLog.d("tg3", "applicationError() 6");
                    LicenseManager.this.handleLicenseResponse(4);
                } catch (Base64DecoderException e) {
                    e.printStackTrace();
                }
            } else {
                // Service already bound: queue the request and process it directly
                checker.c0.offer(validator);
                checker.c();
            }
        }
    }

    public final void showErrorDialog(FragmentActivity activity, int errorCode) {
        if (activity != null) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            if (errorCode == 2) {
                dialog = new AlertDialogFragment();
                dialog.setTitleResId(R.string.lec_title_no_license);
                dialog.setCancelable(false);
                dialog.iconResId = R.drawable.ic_main_s_warning_24;
                dialog.setMessageResId(R.string.lec_msg_no_license);
                dialog.setPositiveButton(android.R.string.cancel, new ListenerPresenterFactory(activity,1));
                dialog.setNegativeButton(R.string.lec_nv_button_view_in_google_play, new ListenerPresenterFactory(activity,2),true);
                dialog.showNow(activity.getSupportFragmentManager(), "no license dlg");

            } else if (errorCode == 3 || errorCode == 4) {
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
        context = activity.getApplicationContext();

        installationId = RemoteConfig.getInstance().getString("f_installation", "unknown");

        // Salt for obfuscating the stored license state
        salt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public final boolean isReady() {
        return true;
    }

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
        byte[] saltBytes = LicenseManager.salt;
        String packageName = ctx.getPackageName();
        RemoteConfig obfuscator = new RemoteConfig(packageName, this.installationId, saltBytes);
        StateStore stateStore = new StateStore(sharedPreferences, obfuscator);

        String str = "0";

        if (licensed)
            str = "1";

        stateStore.putString("licensed", str);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) stateStore.editor;
        if (editor != null) {
            editor.commit();
            stateStore.editor = null;
        }
    }

}
