/*
 * Bundles four callbacks for one FragmentAdvancedSettings, and each acts on that fragment. A
 * successful split install stores the returned Integer in the fragment's selectedIndex. A failed
 * install hides progress and, when the failure is a lack of network and the device is really
 * offline, shows a dialog. An item selection is posted to the fragment's recycler view, and an OK
 * activity result refreshes the theme-color row and recreates the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmasterpaid.R;

public final class AdvancedSettingsInstallListener implements OnSuccessListener<Object>, ItemSelectionListener, ActivityResultCallback<Object>, OnFailureListener {
    public final FragmentAdvancedSettings fragment;

    public AdvancedSettingsInstallListener(FragmentAdvancedSettings fragmentAdvancedSettings) {
        this.fragment = fragmentAdvancedSettings;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success payload must be an Integer, which is also logged as the install session id;
        // any other type throws ClassCastException here.
        int intValue = ((Integer) obj).intValue();
        FragmentAdvancedSettings fragmentAdvancedSettings = this.fragment;
        fragmentAdvancedSettings.selectedIndex = intValue;
        Logger2.log("FragmentAdvancedSettings", "showAppLanguageSettingDlg install onSuccess sessionId: " + obj);
    }

    @Override
    public final void onItemSelected(int i) {
        FragmentAdvancedSettings fragmentAdvancedSettings = this.fragment;
        // Posting to the recycler view's queue runs the CallbackRunner later on the UI thread
        // instead of inside the selection callback.
        fragmentAdvancedSettings.recyclerView.post(new CallbackRunner(i, 4, fragmentAdvancedSettings));
    }

    @Override
    public final void onFailure(Exception exc) {
        Logger2.log("FragmentAdvancedSettings", "showAppLanguageSettingDlg install onFailure " + exc.getMessage());
        FragmentAdvancedSettings fragmentAdvancedSettings = this.fragment;
        // Progress is hidden for every failure, before the error code is checked.
        fragmentAdvancedSettings.showProgress(false);
        // -6: the split install failed for lack of network
        if ((exc instanceof SplitInstallException) && ((SplitInstallException) exc).getErrorCode() == -6) {
            FragmentActivity context = fragmentAdvancedSettings.getActivity();
            // The dialog needs an attached activity and appears only if the device is offline
            // right now, so a -6 raised while a connection exists shows nothing more.
            if (context != null && !NetworkStateReceiver.isNetworkConnected(context)) {
                AlertDialogFragment alertDialogFragment = IntentFactory.newAlertDialog(false);
                alertDialogFragment.setMessageString(fragmentAdvancedSettings.getString(R.string.lec_msg_no_network));
                alertDialogFragment.setPositiveButton(android.R.string.cancel, new DialogClickAction(5));
                alertDialogFragment.setNegativeButton(R.string.lec_nv_button_settings, new ContextActionListener(context, 0), true);
                alertDialogFragment.showNow(fragmentAdvancedSettings.getChildFragmentManager(), "no network dialog");
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // -1 is Activity.RESULT_OK; any other result leaves the screen as it is.
        if (((ActivityResult) obj).getResultCode() == -1) {
            FragmentAdvancedSettings fragmentAdvancedSettings = this.fragment;
            View findViewWithTag = fragmentAdvancedSettings.recyclerView.findViewWithTag("THEME_COLOR");
            if (findViewWithTag != null) {
                FragmentAdvancedSettings.setThemeSubtitle(findViewWithTag);
            }
            Activity activity = fragmentAdvancedSettings.getActivity();
            if (activity == null) {
                return;
            }
            activity.recreate();
        }
    }
}
