/*
 * Each instance serves one settings row, chosen by kind, and writes the user's choice to
 * AppEnvironment before refreshing the activity's list so the row shows the new value.
 */
package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * The screenshot settings' choices, stored where the capture reads them: 0 the file format (0 JPEG,
 * 1 PNG), 1 the save folder (the custom one through the system folder picker, request 1000),
 * 2 the countdown (seconds, kept in ms), 4 the file-name date pattern.
 */
public final class ScreenshotCallback implements CountdownCallback, ItemSelectionListener {
    public final ActivityScreenshotSettings activity;
    public final int kind;

    public ScreenshotCallback(ActivityScreenshotSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCountdownChanged(float seconds) {
        // Seconds become rounded milliseconds, e.g. 2.5 is stored as 2500; the value comes before
        // the key in this putInt.
        AppEnvironment.getInstance().putInt(Math.round(seconds * 1000), "Countdown");
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(int which) {
        AppEnvironment settings = AppEnvironment.getInstance();
        if (kind == 0) {
            settings.putInt(which, "ImageFormat");
        } else if (kind == 4) {
            // The pattern string itself is stored, looked up by index in MediaTypeFilter.formats.
            settings.putString("FileNameDatetimeFormat", MediaTypeFilter.formats[which]);
        } else if (kind == 1 && which < activity.extraItems.size()) {
            String type = (String) activity.extraItems.get(which);
            if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(type)) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                // Nothing is stored and the list is not refreshed here; the folder is chosen in
                // the system picker.
                activity.startActivityForResult(intent, 1000);
                return;
            }
            settings.putString("FolderType", type);
            activity.saveDirectoryType = type;
            // Picking a preset folder also resets savePath to the default save path.
            activity.savePath = MediaTypeFilter.getDefaultSavePath();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
