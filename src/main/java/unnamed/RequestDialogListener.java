package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.DocumentsContract;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * The media browser's folder-permission dialog. The negative button (not now, cancel) closes the
 * browser. The positive one lets the user pick the folder: the recorder's or the screenshot
 * settings for the app's own folders, or the system tree picker for the system screenshot folder,
 * whose result comes back through the browser's resultLauncher.
 */
public final class RequestDialogListener implements NegativeButtonListener, PositiveButtonListener {
    public final ActivityMediaBrowser activity;
    public final AlertDialogFragment dialog;

    public RequestDialogListener(ActivityMediaBrowser activity, AlertDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismissAllowingStateLoss();
        activity.finish();
    }

    @Override
    public void onPositiveButtonClick() {
        dialog.dismissAllowingStateLoss();
        if (activity.isVideo) {
            ActivityScreenRecorderSettings.launchWithListVisibility(activity, false);
        } else if (AppEnvironment.getInstance().usesAppCapture()) {
            ActivityScreenshotSettings.launch(activity, false);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // Read, write, persistable and prefix grants, so the tree can be kept.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= 26) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents", "primary:Pictures/Screenshots"));
            }
            try {
                activity.resultLauncher.launch(intent);
                return;
            } catch (Exception e) {
                Logger2.error("ActivityMediaBrowser", "folder picker failed: " + e.getMessage());
                ButtonMasterUtils.showNoFolderPicker(activity);
            }
        }
        activity.finish();
    }
}
