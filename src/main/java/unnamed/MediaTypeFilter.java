package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Where screenshots are saved and how they are named. The folder type ("FolderType" in the
 * screenshot settings) is Pictures/Screenshots, DCIM/Screenshots, or a folder the user picked
 * ("CustomPath", a document tree URI). Names are prefix + date in the chosen pattern + suffix.
 */
public final class MediaTypeFilter {
    public static final String DEFAULT_DATETIME_FORMAT = "yyyyMMdd-HHmmss";
    public static final String datetimeFormat = DEFAULT_DATETIME_FORMAT;
    public static final String[] formats = {DEFAULT_DATETIME_FORMAT, "yyyy-MM-dd-HH-mm-ss", "yyyyMMdd_HHmmss",
            "yyyy-MM-dd_HH-mm-ss-SSS", "yyyyMMddHHmmssSSS"};
    public static final String DEFAULT_CUSTOM_PATH = "";
    public static final String picturesPath = publicFolder(Environment.DIRECTORY_PICTURES);
    public static final String dcimPath = publicFolder(Environment.DIRECTORY_DCIM);
    public static final String defaultPath = picturesPath;

    private static String publicFolder(String type) {
        return new File(Environment.getExternalStoragePublicDirectory(type), "Screenshots").getPath();
    }

    /** The folder screenshots go to now: a path, or the custom folder's tree URI. */
    public static String getDefaultSavePath() {
        SettingsStore settings = AppEnvironment.getInstance().settings;
        String type = settings.getString("FolderType", "TYPE_DIRECTORY_PICTURES");
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(type)) {
            return settings.getString("CustomPath", DEFAULT_CUSTOM_PATH);
        }
        return "TYPE_DIRECTORY_DCIM".equalsIgnoreCase(type) ? dcimPath : picturesPath;
    }

    public static String getDefault() {
        return getDefaultSavePath();
    }

    public static String getFolderPath() {
        return getDefaultSavePath();
    }
}
