package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.item.ButtonItem;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings of one floating button, in its own preferences file (see AppFlags.getPrefs, which
 * caches one per id in instances). store, settings, storage and editor are the callers' names for
 * that one file. Position mode is "Pos" (0 free, 1 fixed, 2 edge, 3 auto move back), the position
 * per screen rotation "PosX_r"/"PosY_r", its share of the screen "PosXRatio"/"PosYRatio", the swipe
 * trigger "LongPressGestureTriggerMode" (0 hold then swipe, 1 swipe directly) and the button's
 * own item "ButtonItem".
 */
public final class AppState {
    public static final ConcurrentHashMap<Integer, AppState> instances = new ConcurrentHashMap<>();

    /** The flags kept for all buttons in button 1's file, under the names the callers use. */
    public static final AppFlags Companion = AppFlags.TYPE_1;
    public static final AppFlags instance = Companion;
    public static final AppFlags companion = Companion;
    public static final AppFlags config = Companion;

    public final SettingsStore store;
    public final SettingsStore settings;
    public final SettingsStore storage;
    public final SettingsStore editor;

    public AppState(Context context, String name) {
        store = new SettingsStore(context, name);
        settings = store;
        storage = store;
        editor = store;
    }

    public int getMode() {
        return store.getInt("Pos", 0);
    }

    public int getPosition() {
        return getMode();
    }

    public int getX(int rotation) {
        return store.getInt("PosX_" + rotation, 0);
    }

    public int getY(int rotation) {
        return store.getInt("PosY_" + rotation, 0);
    }

    public void setX(int rotation, int x) {
        store.putInt(x, "PosX_" + rotation);
    }

    public void setY(int rotation, int y) {
        store.putInt(y, "PosY_" + rotation);
    }

    public void setOverrideWidthRatio(float ratio) {
        store.putFloat("PosXRatio", ratio);
    }

    public void setOverrideHeightRatio(float ratio) {
        store.putFloat("PosYRatio", ratio);
    }

    /** The sticker border colour, opaque white until one is picked. */
    public int getColor() {
        return store.getInt("StickerBorderColor", -1);
    }

    /** How coarsely the sticker border traces the icon's shape: every n-th pixel (1 = each pixel). */
    public int sampleSize() {
        return Math.max(1, store.getInt("StickerBorderSampleSize", 1));
    }

    public boolean isLongPress() {
        return store.getLong("LongPressGestureTriggerMode", 0L) == 0L;
    }

    public boolean isSwipeLongPressEnabled() {
        return isLongPress();
    }

    public boolean isHoldSupported() {
        return isLongPress();
    }

    public boolean isSwipeDisabled() {
        return store.getBoolean("SwipeDisabled", false);
    }

    /** Auto-hide in chosen apps. */
    public boolean isPrimaryEnabled() {
        return store.getBoolean("AutoHideInApps", false);
    }

    /** Auto-show in chosen apps. */
    public boolean isSecondaryEnabled() {
        return store.getBoolean("AutoShowInApps", false);
    }

    /** The stored item, or an unset one for a button that has none yet. */
    public ButtonItem getButtonItem() {
        ButtonItem item = ButtonActionStore.getButtonItem(store.getString("ButtonItem", ""));
        return item != null ? item : ButtonItem.createEmptyItem(1, -1);
    }

    public ButtonItem getItem() {
        return getButtonItem();
    }

    public void saveButtonItem(ButtonItem item) {
        store.putString("ButtonItem", JsonHelper.getInstance().serializer.toJson(item));
    }
}
