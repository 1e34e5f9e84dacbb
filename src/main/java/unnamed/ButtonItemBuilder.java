package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * The values a new ButtonItem is made from. Unset, an item has no position (-1), no action type
 * (0) and no function id (-1), as an item read without them has.
 */
public final class ButtonItemBuilder {

    public final int displayPlace;
    public long id;
    public int position = -1;
    public int actionType;
    public int customId = -1;
    public AppShortcutInfo shortcutInfo;
    public String name;
    public String customName;
    public Uri iconUri;
    public Drawable icon;
    public String packageName;
    public String actName;
    public long argLong;
    public boolean shortcutChooser;

    public ButtonItemBuilder(int displayPlace) {
        this.displayPlace = displayPlace;
    }

    public ButtonItemBuilder setPosition(int position) {
        this.position = position;
        return this;
    }
}
