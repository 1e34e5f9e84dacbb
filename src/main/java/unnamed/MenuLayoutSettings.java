/*
 * Reads and writes one menu's layout settings in its own preference file, and supplies static
 * pixel math for item, icon and menu sizes scaled by the menu scale and the system font scale.
 * Column counts come from the screen width, and the per-page span count combines stored settings
 * with those limits. Settings are stored per menu id, and initDefaultMenu seeds a first-launch
 * menu.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.LruCache;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;

public final class MenuLayoutSettings {
    public final SettingsStore settings;
    /**
     * Holds at most 20 entries and evicts the least recently used one.
     */
    public static final LruCache cache = new LruCache(20);

    public MenuLayoutSettings(long menuId) {
        this.settings = createSettings(menuId);
    }

    /**
     * Height is item height times the number of rows, plus top padding and bottom margin. For
     * example, 7 items in 3 columns gives ceil(7/3.0) = 3 rows. Top padding is doubled only for a
     * single-column floating button with a title.
     */
    public static float computeMenuHeight(Resources resources, int rowCount, int colCount, boolean showName, boolean showIcon, float scale, boolean isFloatingButton, boolean showTitle) {
        float itemHeight = (float) computeItemHeight(resources, showName, showIcon, scale);
        int pagePaddingTop;
        if (!isFloatingButton && !showTitle) {
            pagePaddingTop = resources.getDimensionPixelSize(R.dimen.menu_page_padding_top_floating_button);
        } else if (colCount <= 1 && isFloatingButton && showTitle) {
            pagePaddingTop = resources.getDimensionPixelSize(R.dimen.menu_title_height) * 2;
        } else {
            pagePaddingTop = resources.getDimensionPixelSize(R.dimen.menu_title_height);
        }
        // The scaled top padding is cut to a whole pixel, while the bottom margin keeps its
        // fraction.
        float adjustedPadding = (float) ((int) (((float) pagePaddingTop) * scale));
        float pagePaddingBottom = ((float) resources.getDimensionPixelSize(R.dimen.menu_page_margin_bottom)) * scale;
        return (itemHeight * ((float) Math.ceil((double) rowCount / colCount))) + adjustedPadding + pagePaddingBottom;
    }

    /**
     * Width is item width times columns plus the side padding twice, all scaled. For example,
     * items 100 px wide in 3 columns with 12 px padding at scale 1 give 300 + 24 = 324.
     */
    public static float computeMenuWidth(float scale, int colCount, Resources resources, boolean showName, boolean showIcon) {
        float itemWidth = (float) computeItemWidth(resources, showName, showIcon, scale);
        int pagePadding = resources.getDimensionPixelSize(R.dimen.menu_page_padding_right_left);
        return (itemWidth * ((float) colCount)) + (((float) pagePadding) * scale * ((float) 2));
    }

    /**
     * Uses the same file name rule as createSettings. The commit clears any cached
     * SharedPreferences instance synchronously before the file is removed.
     */
    public static void clearSettings(Context context, long menuId) {
        String prefsName = "MenuSettings";
        if (menuId > 0) {
            prefsName = IntentFactory.appendId(prefsName, menuId);
        }
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        prefs.edit().clear().commit();
        if (Build.VERSION.SDK_INT >= 24) {
            context.deleteSharedPreferences(prefsName);
            return;
        }
        // Before API 24 there is no deleteSharedPreferences, so the xml file and its .bak backup
        // are deleted from the data directory by hand, and any error is only printed.
        try {
            String dataDir = context.getApplicationInfo().dataDir;
            File sharedPrefsDir = new File(dataDir, "shared_prefs");
            File f = new File(sharedPrefsDir, prefsName + ".xml");
            File f2 = new File(sharedPrefsDir, prefsName + ".xml" + ".bak");
            if (f.exists()) {
                f.delete();
            }
            if (f2.exists()) {
                f2.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Writes the default menu on the first launch of the given menu.
    public static void initDefaultMenu(long menuId) {
        MenuLayoutSettings menuSettings = new MenuLayoutSettings(menuId);
        SettingsStore settings = menuSettings.settings;
        SharedPreferences preferences = settings.preferences;
        // FirstLaunch defaults to true and is set to false below, so the default menu is written
        // only once per menu id.
        if (preferences.getBoolean("FirstLaunch", true)) {
            ArrayList items = new ArrayList();
            StringFormatter.addItems(items, ButtonItem.createFunctionItem(37, 0, 32), 37, 1, 19);
            StringFormatter.addItems(items, ButtonItem.createFunctionItem(37, -1, 8), 37, 2, 16);
            StringFormatter.addItems(items, ButtonItem.createFunctionItem(37, 3, 15), 37, 4, 13);
            items.add(ButtonItem.createFunctionItem(37, 5, 14));
            MenuList menuSet = new MenuList();
            menuSet.setItems(new ArrayList(items));
            settings.putString("MenuSet1", JsonHelper.getInstance().toJson(menuSet));
            settings.putBoolean("FirstLaunch", false);
            // Items per page equals the number of default items, shown in a single column.
            settings.putInt(items.size(), "ItemCountPerPage");
            settings.putInt(1, "SpanCountPerPage");
            settings.putInt(1, "MaxSpanCountPerPage");
            menuSettings.setDisplayPosition(6);
            settings.putInt(1, "AnimationType");
        }
    }

    /**
     * Height is icon size, icon top margin, twice the text margin and the text height times the
     * font scale, all times scale, cut to an int and at least 1. For example, 48 + 8 + 2*4 = 64,
     * plus text 16 at font scale 1.5 = 24, gives 88 at scale 1. Hiding the name takes priority
     * over hiding the icon.
     */
    public static int computeItemHeight(Resources resources, boolean showName, boolean showIcon, float scale) {

        float fontScale = resources.getConfiguration().fontScale;
        int iconSize;
        int marginTop;
        int marginTextAll;
        int itemText;
        if (!showName) {
            iconSize = resources.getDimensionPixelSize(R.dimen.menu_icon_size_no_name);
            marginTop = iconSize + resources.getDimensionPixelSize(R.dimen.menu_icon_margin_top_no_name);
            marginTextAll = marginTop + (resources.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2);
            itemText = resources.getDimensionPixelSize(R.dimen.menu_item_text_height_no_name);


            return Math.max((int) (((float) marginTextAll + (((float) itemText) * fontScale)) * scale), 1);
        } else if (!showIcon) {
            iconSize = resources.getDimensionPixelSize(R.dimen.menu_icon_size_no_icon);
            marginTop = iconSize + resources.getDimensionPixelSize(R.dimen.menu_icon_margin_top_no_icon);
            marginTextAll = marginTop + (resources.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2);
            itemText = resources.getDimensionPixelSize(R.dimen.menu_item_text_height_no_icon);
            return Math.max((int) (((float) marginTextAll + (((float) itemText) * fontScale)) * scale), 1);
        } else {
            iconSize = resources.getDimensionPixelSize(R.dimen.menu_icon_size);
            marginTop = iconSize + resources.getDimensionPixelSize(R.dimen.menu_icon_margin_top);
            marginTextAll = marginTop + (resources.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2);
            itemText = resources.getDimensionPixelSize(R.dimen.menu_item_text_height);
            return Math.max((int) (((float) marginTextAll + (((float) itemText) * fontScale)) * scale), 1);
        }
    }

    /**
     * Uses the same priority as computeItemHeight (no name first, then no icon) and is never below
     * 1.
     */
    public static int computeIconSize(Resources resources, boolean showName, boolean showIcon, float scale) {
        if (!showName) {
            return Math.max((int) (((float) resources.getDimensionPixelSize(R.dimen.menu_icon_size_no_name)) * scale), 1);
        }
        if (!showIcon) {
            return Math.max((int) (((float) resources.getDimensionPixelSize(R.dimen.menu_icon_size_no_icon)) * scale), 1);
        }
        return Math.max((int) (((float) resources.getDimensionPixelSize(R.dimen.menu_icon_size)) * scale), 1);
    }

    /**
     * Only the name-without-icon width grows with the font scale; the other two variants scale by
     * the menu scale alone.
     */
    public static int computeItemWidth(Resources resources, boolean showName, boolean showIcon, float scale) {
        float fontScale = resources.getConfiguration().fontScale;
        if (!showName) {
            return Math.max((int) (((float) resources.getDimensionPixelSize(R.dimen.menu_item_width_no_name)) * scale), 1);
        }
        if (!showIcon) {
            return Math.max((int) (scale * (((float) (resources.getDimensionPixelSize(R.dimen.menu_item_text_width_no_icon) + (resources.getDimensionPixelSize(R.dimen.menu_item_text_margin) * 2))) * fontScale)), 1);
        }
        return Math.max((int) (((float) resources.getDimensionPixelSize(R.dimen.menu_item_width)) * scale), 1);
    }

    /**
     * Ids of zero or less share the plain MenuSettings file, and positive ids get their own file.
     */
    public static SettingsStore createSettings(long menuId) {
        String str = "MenuSettings";
        if (menuId > 0) {
            str = IntentFactory.appendId("MenuSettings", menuId);
        }
        return new SettingsStore(ButtonMasterUtils.appContext, str);
    }

    public static int computeColumnCount(float scale, int orientation, Resources resources, boolean showName, boolean showIcon) {

        Context context = ButtonMasterUtils.appContext;
        int itemWidth = computeItemWidth(resources, showName, showIcon, scale);
        int pagePadding = resources.getDimensionPixelSize(R.dimen.menu_page_padding_right_left);
        // Usable width is the screen width for this orientation minus the large margin on both
        // sides.
        int screenWidth = DisplayUtils.getScreenSize(context, false, !DisplayUtils.isFullscreen(context), orientation).x - (resources.getDimensionPixelSize(R.dimen.margin_large) * 2);
        float pagePaddingFull = (float) (pagePadding * 2);
        int colCount = 3;
        // Starts at 3 columns and drops to 2 when three items plus padding do not fit, so the
        // result is never below 2.
        if (((float) screenWidth) < (((float) itemWidth) * 3.0f) + pagePaddingFull) {
            colCount = 2;
        }
        while (true) {
            int newColCount;
            int tempCount = colCount + 1;
            // Adds a column while one more still fits strictly inside the width, up to 100. For
            // example, width 1000, items 200 and padding 40: 4 columns need 840, so it grows to 4,
            // and 5 would need 1040, so it returns 4.
            if (((float) screenWidth) > (((float) itemWidth) * ((float) tempCount)) + pagePaddingFull && 100 > colCount) {
                newColCount = tempCount;
            } else {
                return colCount;
            }
            colCount = newColCount;
        }
    }

    public final Point getCustomPosition(int orientation) {
        int x, y;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; any other value reads the portrait
        // keys.
        if (orientation == 2) {
            x = settings.preferences.getInt("CustomPosLandscapeX", -1);
            y = settings.preferences.getInt("CustomPosLandscapeY", -1);
        } else {
            x = settings.preferences.getInt("CustomPosPortraitX", -1);
            y = settings.preferences.getInt("CustomPosPortraitY", -1);
        }
        // A missing coordinate reads as -1, and either one missing gives null.
        if (x == -1 || y == -1) {
            return null;
        }
        return new Point(x, y);
    }

    public final int getDisplayPosition() {
        boolean jumpToMenuCenter = this.settings.preferences.getBoolean("ShowInCenterScreen", false);
        // The ShowInCenterScreen flag only picks the default (1 if set, 0 if not) when
        // DisplayPosition has never been stored.
        return this.settings.preferences.getInt("DisplayPosition", jumpToMenuCenter ? 1 : 0);
    }

    public final int getSpanCountForPage(Resources resources, int itemCount, boolean showName, boolean showIcon, float scale, int orientation) {
        int i = -1;
        int spanCountFromConfig = this.settings.preferences.getInt("SpanCountPerPage", -1);
        // With no stored span, a default is chosen and saved: the item count up to 3, then 3 up to
        // 9 items, then the fitted column count.
        if (spanCountFromConfig == -1) {
            if (itemCount <= 3) {
                spanCountFromConfig = itemCount;
            } else if (itemCount <= 9) {
                spanCountFromConfig = 3;
            } else {
                spanCountFromConfig = computeColumnCount(scale, orientation, resources, showName, showIcon);
            }
            this.settings.putInt(spanCountFromConfig, "SpanCountPerPage");
        }
        int maxColumnCount = computeColumnCount(scale, orientation, resources, showName, showIcon);
        boolean noMaxSpan = getMaxSpanCountPerPage(scale, orientation, resources, showName, showIcon) == -1;
        // The stored span is used only when a maximum span is set. With MaxSpanCountPerPage at -1
        // the span is derived from the item count again, ignoring the stored value.
        if (!noMaxSpan) {
            i = spanCountFromConfig;
        } else if (itemCount <= 3) {
            i = itemCount;
        } else if (itemCount <= 9) {
            i = 3;
        } else {
            i = maxColumnCount;
        }
        // The span is then capped by the item count and by the columns that fit. For example, 5
        // items with no max gives 3, and 2 items give 2.
        if (i > itemCount) {
            i = itemCount;
        }
        if (i > maxColumnCount) {
            return maxColumnCount;
        }
        return i;
    }

    public final int getSpanCountPerPage() {
        return this.settings.preferences.getInt("SpanCountPerPage", 1);
    }

    public final int getItemCountPerPage() {
        return this.settings.preferences.getInt("ItemCountPerPage", 9);
    }

    public final boolean isItemIconVisible() {
        return this.settings.preferences.getBoolean("ItemIconVisible", true);
    }

    public final boolean isItemNameVisible() {
        return this.settings.preferences.getBoolean("ItemNameVisible", true);
    }

    public final float getScale() {
        return this.settings.preferences.getFloat("Scale", 1.0f);
    }

    public final int getMaxSpanCountPerPage(float scale, int orientation, Resources resources, boolean showName, boolean showIcon) {
        int maxSpanCount = this.settings.preferences.getInt("MaxSpanCountPerPage", -1);
        int colCount = computeColumnCount(scale, orientation, resources, showName, showIcon);
        // -1 means no limit and is returned as is; any other stored value is capped to the columns
        // that fit. For example, a stored 6 where 4 fit gives 4.
        if (maxSpanCount == -1 || maxSpanCount <= colCount) {
            return maxSpanCount;
        }
        return colCount;
    }

    public final boolean isAnimationEnabled() {
        return this.settings.preferences.getBoolean("Animation", true);
    }

    /**
     * Stores the point under the landscape keys for orientation 2 and the portrait keys otherwise.
     * A -1 coordinate reads back later as no custom position.
     */
    public final void setCustomPosition(Point pos, int orientation) {
        int i = pos.x;
        if (orientation == 2) {
            this.settings.putInt(i, "CustomPosLandscapeX");
            this.settings.putInt(pos.y, "CustomPosLandscapeY");
            return;
        }
        this.settings.putInt(i, "CustomPosPortraitX");
        this.settings.putInt(pos.y, "CustomPosPortraitY");
    }

    public final void setDisplayPosition(int position) {
        this.settings.putInt(position, "DisplayPosition");

    }
}
