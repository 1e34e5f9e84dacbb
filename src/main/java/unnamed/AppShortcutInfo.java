package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * An app shortcut picked from another app (label, icon and the intent it fires), kept in the
 * "AppShortcuts" settings under an id above 1000; a button of action type 3 holds that id. build()
 * gives a new shortcut its id, writes its icon to a file and stores it; findById reads it back.
 */
public final class AppShortcutInfo implements Cloneable {

    private static final String STORE = "AppShortcuts";

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("label")
    public String label;
    /** The intent as Intent.toUri writes it. */
    @Expose
    @SerializedName("intent")
    public String intentUri;
    @Expose
    @SerializedName("iconPath")
    public String iconPath;
    /** The icon until build() writes it to iconPath. */
    public transient Bitmap icon;

    public static AppShortcutInfo create() {
        return new AppShortcutInfo();
    }

    private static SettingsStore store() {
        return new SettingsStore(ButtonMasterUtils.appContext, STORE);
    }

    /** The stored shortcut, or null when none has that id. */
    public static AppShortcutInfo findById(int id) {
        String json = store().getString("Shortcut" + id, null);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AppShortcutInfo.class);
    }

    public AppShortcutInfo build() {
        SettingsStore store = store();
        if (id <= 1000) {
            id = Math.max(store.getInt("LastId", 1000), 1000) + 1;
            store.putInt(id, "LastId");
        }
        if (icon != null) {
            File file = new File(ButtonMasterUtils.appContext.getFilesDir(), "shortcut_icons/" + id + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                iconPath = file.getAbsolutePath();
            } catch (IOException e) {
                Logger2.error("AppShortcutInfo", "icon not saved " + e.getMessage());
            }
        }
        store.putString("Shortcut" + id, new Gson().toJson(this));
        return this;
    }

    /** The store id, which a button of this shortcut keeps as its function id. */
    public int getIconResId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Uri getIconUri() {
        return TextUtils.isEmpty(iconPath) ? null : Uri.fromFile(new File(iconPath));
    }

    /** A new copy of the stored intent each time, or null when there is none or it cannot be read. */
    public Intent getIntent() {
        if (TextUtils.isEmpty(intentUri)) {
            return null;
        }
        try {
            return Intent.parseUri(intentUri, 0);
        } catch (URISyntaxException e) {
            Logger2.error("AppShortcutInfo", e.getMessage());
            return null;
        }
    }

    public void setIntent(Intent intent) {
        intentUri = intent == null ? null : intent.toUri(0);
    }

    @Override
    public AppShortcutInfo clone() {
        AppShortcutInfo copy = new AppShortcutInfo();
        copy.id = id;
        copy.label = label;
        copy.intentUri = intentUri;
        copy.iconPath = iconPath;
        copy.icon = icon;
        return copy;
    }
}
