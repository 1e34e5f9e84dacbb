/*
 * Holds the views of one row: the layout, a colour swatch, an icon, a title and a second icon.
 * Each field is set once in the constructor and never reassigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPanelView;

/** The trigger colour row of the edge panel screen. */
public final class CombinedHolder {
    public final RelativeLayout root;
    public final ColorPanelView colorPanel;
    public final ImageView icon;
    public final TextView title;
    public final ImageView vipIcon;

    /**
     * The views are stored as given, with no lookup or null check, so callers must pass views that
     * already exist.
     */
    public CombinedHolder(RelativeLayout root, ColorPanelView colorPanel, ImageView icon, TextView title, ImageView vipIcon) {
        this.root = root;
        this.colorPanel = colorPanel;
        this.icon = icon;
        this.title = title;
        this.vipIcon = vipIcon;
    }
}
