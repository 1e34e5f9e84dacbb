/*
 * Listens for keys only between onStart and onStop. onStart raises
 * ActivityPhysicalBtnSettings.keyCodeMappingEnabled and registers the receiver for local
 * broadcasts, and onStop undoes both. handleDetectedKey handles a new key by storing it under
 * MappingKey_ and KeyEnabled_ and adding its row. A key that is already known only has its name
 * toasted. The dialog closes in both cases.
 */
package unnamed;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * "Press the button to add": while shown, the accessibility service reports each released key
 * (DETECT_PHYSICAL_BUTTON, through BatteryReceiver 11). A new key is added to the list and
 * switched on; one already added is only shown again.
 */
public final class KeyDetectionReceiverOwner extends DialogFragment {
    public Object listener;
    /**
     * -1 means no key is set; handleDetectedKey then closes without storing.
     */
    public int keyCode = -1;
    public final BatteryReceiver receiver = new BatteryReceiver(11, this);

    public final void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lec_title_physical_buttons)
                .setMessage(R.string.lec_title_physical_buttons_explain)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityPhysicalBtnSettings.keyCodeMappingEnabled = true;
        // LocalBroadcastManager delivers only broadcasts sent within this process, so the reports
        // must come from the app's own service.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver,
                new IntentFilter("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.DETECT_PHYSICAL_BUTTON"));
    }

    @Override
    public void onStop() {
        // The flag is lowered and the receiver removed before super.onStop runs.
        ActivityPhysicalBtnSettings.keyCodeMappingEnabled = false;
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        super.onStop();
    }

    /** Stops listening for more keys. */
    public final void clearPending() {
        // Only the flag is lowered; the receiver stays registered until onStop.
        ActivityPhysicalBtnSettings.keyCodeMappingEnabled = false;
    }

    public final void handleDetectedKey(boolean isNew) {
        // With no key, or outside the physical-button screen, the dialog closes without storing
        // anything.
        if (keyCode == -1 || !(getActivity() instanceof ActivityPhysicalBtnSettings)) {
            // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
            dismissAllowingStateLoss();
            return;
        }
        ActivityPhysicalBtnSettings activity = (ActivityPhysicalBtnSettings) getActivity();
        if (isNew) {
            // The stored label is the key's current name from KeyNames, e.g. "Camera (27)" for a
            // key that has no custom name.
            AppPreferences.getPhysicalButtonInstance().settings.edit()
                    .putString("MappingKey_" + keyCode, KeyNames.getKeyLabel(activity, keyCode))
                    .putBoolean("KeyEnabled_" + keyCode, true)
                    .apply();
            activity.addKeyRow(keyCode);
        } else {
            ButtonMasterUtils.showShortToast(activity, KeyNames.getKeyLabel(activity, keyCode));
        }
        dismissAllowingStateLoss();
    }
}
