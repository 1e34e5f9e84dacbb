/*
 * Runs one of two UI steps on FragmentAdvancedSettings, which it reaches through host.actionButton
 * as a TaskAdapter whose target is that fragment. Modes 0 and 1 show the "empty" loading dialog on
 * the fragment's activity when that activity is a LicensedBaseActivity. Any other mode hides the
 * fragment's progress and shows the restore-finished dialog, whose OK button is wired to a
 * RestartAppListener. If actionButton is null, run does nothing.
 */
package unnamed;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmasterpaid.R;

public final class SettingsDialogTask implements Runnable {
   /**
    * Modes 0 and 1 take identical paths, and any other value takes the restore-finished path.
    */
   public final int mode;
   public final BackupManager host;

   public SettingsDialogTask(BackupManager host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void run() {
      int currentMode = this.mode;
      TaskAdapter adapter;
      androidx.fragment.app.FragmentActivity activity;
      LicensedBaseActivity licensedActivity;
      FragmentAdvancedSettings settings;
      if(currentMode != 0) {
         if(currentMode != 1) {
            // The adapter is read each time run is called, so clearing actionButton first turns
            // run into a no-op.
            adapter = (TaskAdapter)this.host.actionButton;
            if(adapter != null) {
               settings = (FragmentAdvancedSettings)adapter.target;
               // The progress indicator is hidden before the dialog appears.
               settings.showProgress(false);
               AlertDialogFragment dialog = new AlertDialogFragment();
               dialog.setTitleResId(R.string.lec_restore);
               dialog.setMessageResId(R.string.lec_restart_app);
               int okText = android.R.string.ok;
               RestartAppListener listener = new RestartAppListener();
               // OK is attached as the negative button, with the listener and true as the third
               // argument.
               dialog.setNegativeButton(okText, listener, true);
               FragmentAdvancedSettings owner = settings;
               // The dialog goes to the fragment's child fragment manager under the tag "restore
               // finish dlg".
               dialog.showNow(owner.getChildFragmentManager(), "restore finish dlg");
            }
         } else {
            adapter = (TaskAdapter)this.host.actionButton;
            if(adapter != null) {
               settings = (FragmentAdvancedSettings)adapter.target;
               // getActivity returns null while the fragment is detached, and instanceof is false
               // for null, so no dialog appears.
               activity = settings.getActivity();
               licensedActivity = null;
               if(activity instanceof LicensedBaseActivity) {
                  licensedActivity = (LicensedBaseActivity)activity;
               }

               if(licensedActivity != null) {
                  // The same call, with "empty" and true, as in mode 0.
                  licensedActivity.showLoadingDialog("empty", true);
               }
            }
         }
      } else {
         adapter = (TaskAdapter)this.host.actionButton;
         if(adapter != null) {
            settings = (FragmentAdvancedSettings)adapter.target;
            activity = settings.getActivity();
            licensedActivity = null;
            if(activity instanceof LicensedBaseActivity) {
               licensedActivity = (LicensedBaseActivity)activity;
            }

            if(licensedActivity != null) {
               licensedActivity.showLoadingDialog("empty", true);
            }
         }
      }

   }
}
