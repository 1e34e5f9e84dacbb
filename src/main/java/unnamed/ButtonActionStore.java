/*
 * Persists and restores the ButtonItem bound to each gesture or trigger, storing it as JSON in a
 * SettingsStore named "ButtonActionSettings". Per-button keys combine a button id with a gesture
 * name, and the mode is folded in only for button 1 outside mode 1. Setters write JSON, or an
 * empty string to clear a slot, and getters read it back, answering an empty value with a
 * per-gesture default. Parsing goes through a static 50-entry LruCache shared by every instance.
 * Each getter then refreshes the resource id of any custom icon whose source type is 1.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;

public final class ButtonActionStore {
    /**
     * Maps a raw stored JSON string to its parsed ButtonItem. It is static, so every store shares
     * it, and once 50 strings are held the least recently used one is dropped.
     */
    public static final LruCache itemCache = new LruCache(50);
    /**
     * Every getter reads through prefs.preferences and every setter writes through putString, so
     * both sides must use the same key.
     */
    public final SettingsStore prefs;

    public ButtonActionStore(Context context) {
        this.prefs = new SettingsStore(context, "ButtonActionSettings");
    }

    /**
     * Exclusive bounds: 20000 and 30000 both give false, while 20001 and 29999 give true.
     */
    public static boolean isActionRangeTwo(int action) {
        if (action > 20000 && action < 30000) {
            int mask = 2 & 1;
            return true;
        }
        return false;
    }

    /**
     * Same exclusive test over 30000 to 40000. Together with the other two checks, this means the
     * boundary values 10000, 20000, 30000 and 40000 match none of the three ranges.
     */
    public static boolean isActionRangeThree(int action) {
        return action > 30000 && action < 40000;
    }

    /**
     * Exclusive bounds again, so only 10001 through 19999 count.
     */
    public static boolean isActionRangeOne(int action) {
        return action > 10000 && action < 20000;
    }

    /**
     * A null or empty string yields null without touching the cache. On a hit the caller gets
     * item.clone(). On a miss the string is parsed, a clone is cached and the parsed object is
     * returned, so callers receive a copy rather than the cached reference. A string that parses
     * to null is not cached and is parsed again on each call.
     */
    public static ButtonItem getButtonItem(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        LruCache cache = itemCache;
        ButtonItem item = (ButtonItem) cache.get(jsonString);
        if (item != null) {
            return item.clone();
        }
        ButtonItem parsed = (ButtonItem) JsonHelper.getInstance().fromJson(jsonString, ButtonItem.class);
        if (parsed != null) {
            cache.put(jsonString, parsed.clone());
        }
        return parsed;
    }

    public final void setSwipeDownLeft(int actionId, int mode, ButtonItem item) {
        // Key rule shared by every per-button getter and setter: the key is built from the id and
        // the gesture name. Only button 1 in a mode other than 1 has the mode and "_" added. For
        // any other button, or for button 1 in mode 1, the mode is ignored and all modes share a
        // single slot.
        String key = StringConcat.of(actionId, "SwipeDownLeft");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        // Null clears the slot by storing an empty string, which the matching getter treats as
        // unset. For example, getSwipeDownLeftItem(actionId, mode) then returns
        // createFunctionItem(actionId, 2038, 0).
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    public final void setSwipeDownRight(int actionId, int mode, ButtonItem item) {
        // Builds the same key as getSwipeDownRightItem; any change here must be mirrored there, or
        // the stored item is never read back.
        String key = StringConcat.of(actionId, "SwipeDownRight");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    public final void setSwipeLeft(int actionId, int mode, ButtonItem item) {
        // Pairs with getSwipeLeftItem. Clearing with null makes that getter return
        // createFunctionItem(actionId, 2006, 0).
        String key = StringConcat.of(actionId, "SwipeLeft");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    public final void setSwipeRight(int actionId, int mode, ButtonItem item) {
        // Pairs with getSwipeRightItem. Clearing makes that getter return
        // createFunctionItem(actionId, 2005, 0).
        String key = StringConcat.of(actionId, "SwipeRight");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    public final void setSwipeUp(int actionId, int mode, ButtonItem item) {
        // Pairs with getSwipeUpItem. Clearing makes that getter return
        // createFunctionItem(actionId, -1, 0).
        String key = StringConcat.of(actionId, "SwipeUp");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    public final void setSwipeUpLeft(int actionId, int mode, ButtonItem item) {
        // Pairs with getSwipeUpLeftItem, whose default for an empty slot is
        // createFunctionItem(actionId, 2036, 0).
        String key = StringConcat.of(actionId, "SwipeUpLeft");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    public final void setSwipeUpRight(int actionId, int mode, ButtonItem item) {
        // Pairs with getSwipeUpRightItem, whose default for an empty slot is
        // createFunctionItem(actionId, 2037, 0).
        String key = StringConcat.of(actionId, "SwipeUpRight");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    /**
     * Reads the fixed "AccBtn" slot. Nothing stored gives createFunctionItem(15, -1, 1), but a
     * stored string that fails to parse gives the different createEmptyItem(15, -1). An unreadable
     * value is therefore not treated like an unset one.
     */
    public final ButtonItem getDefaultItem() {
        String prefString = this.prefs.preferences.getString("AccBtn", "");
        int mask = ~4;
        if (TextUtils.isEmpty(prefString)) {
            ButtonItem result = ButtonItem.createFunctionItem(15, -1, 1);
            return result;
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(15, -1);
        }
        // Icon refresh shared by the getters: a custom icon of source type 1 has its iconResId
        // overwritten with the id looked up by its key, so the id saved in the JSON is not what is
        // returned. The change lands on the returned object, not on the cached instance.
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unlike most getters, both an empty and an unparsable value fall back to
     * createFunctionItem(25, -1, 54). That fallback returns before the icon refresh.
     */
    public final ButtonItem getAirGestureScreenOffItem() {
        String prefString = this.prefs.preferences.getString("AirGestureScreenOff", "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(25, -1, 54);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            return ButtonItem.createFunctionItem(25, -1, 54);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * An empty or unparsable value resolves to createFunctionItem(24, -1, 16). In the unparsable
     * case that default still passes through the icon refresh below.
     */
    public final ButtonItem getAirGestureScreenOnItem() {
        String prefString = this.prefs.preferences.getString("AirGestureScreenOn", "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(24, -1, 16);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createFunctionItem(24, -1, 16);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Fixed "Assistant" slot. Unset gives createFunctionItem(12, -1, 1); unparsable gives
     * createEmptyItem(12, -1).
     */
    public final ButtonItem getAssistantItem() {
        String prefString = this.prefs.preferences.getString("Assistant", "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(12, -1, 1);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(12, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Double-press slot for a button and mode. When unset it returns createFunctionItem(actionId,
     * -1, 0).
     */
    public final ButtonItem getDoubleItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "Double");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, -1, 0);
        }
        ButtonItem buttonItem = null;
        // Only this getter catches exceptions from parsing, turning them into the empty item
        // below. In the other getters of this class, a throwing parse reaches the caller.
        try {
            buttonItem = getButtonItem(prefString);
        } catch (Exception e) {
        }
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Same flow as getDoubleItem, using the "Long" gesture and the same (actionId, -1, 0) default,
     * but a throwing parse is not caught here.
     */
    public final ButtonItem getLongItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "Long");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, -1, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Fixed "QuickSettings1" slot. Unset gives createFunctionItem(18, -1, 1); unparsable gives
     * createEmptyItem(18, -1).
     */
    public final ButtonItem getQuickSettings1Item() {
        String prefString = this.prefs.preferences.getString("QuickSettings1", "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(18, -1, 1);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(18, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Fixed "Shake" slot. Unset gives createFunctionItem(13, -1, 1); unparsable gives
     * createEmptyItem(13, -1).
     */
    public final ButtonItem getShakeItem() {
        String prefString = this.prefs.preferences.getString("Shake", "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(13, -1, 1);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(13, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Single-press slot, with the default for an unset value chosen by button id. For example, 21
     * gives createFunctionItem(21, 2014, 11), 22 gives createEmptyItem(22, 2015), and any id
     * outside the eight listed gives createFunctionItem(actionId, 2000, 1).
     */
    public final ButtonItem getSingleItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "Single");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            if (actionId == 23) {
                return ButtonItem.createFunctionItem(actionId, 2009, 1);
            } else if (actionId == 20) {
                return ButtonItem.createFunctionItem(actionId, 2013, 8);
            } else if (actionId == 21) {
                return ButtonItem.createFunctionItem(actionId, 2014, 11);
            } else if (actionId == 22) {
                return ButtonItem.createEmptyItem(actionId, 2015);
            } else if (actionId == 29) {
                return ButtonItem.createEmptyItem(actionId, 2022);
            } else if (actionId == 30) {
                return ButtonItem.createEmptyItem(actionId, 2023);
            } else if (actionId == 31) {
                return ButtonItem.createEmptyItem(actionId, 2024);
            } else if (actionId == 32) {
                return ButtonItem.createEmptyItem(actionId, 2025);
            } else {
                return ButtonItem.createFunctionItem(actionId, 2000, 1);
            }
        }
        // An unparsable value falls back to createEmptyItem(actionId, -1) for every id, not to the
        // per-id defaults above.
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        // The eight ids that have their own defaults pass false to getOrCreateCustomIcon, and
        // every other id passes true. Keep this list in step with the branches above.
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(
            !(actionId == 23 || actionId == 20 || actionId == 21 || actionId == 22 || actionId == 29 || actionId == 30 ||
              actionId == 31 || actionId == 32)
        );
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Swipe-down slot. Unset gives createFunctionItem(actionId, 2004, 0); unparsable gives
     * createEmptyItem(actionId, -1).
     */
    public final ButtonItem getSwipeDownItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeDown");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, 2004, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unset gives createFunctionItem(actionId, 2038, 0).
     */
    public final ButtonItem getSwipeDownLeftItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeDownLeft");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, 2038, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unset gives createFunctionItem(actionId, 2039, 0).
     */
    public final ButtonItem getSwipeDownRightItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeDownRight");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, 2039, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unset gives createFunctionItem(actionId, 2006, 0).
     */
    public final ButtonItem getSwipeLeftItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeLeft");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, 2006, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unset gives createFunctionItem(actionId, 2005, 0).
     */
    public final ButtonItem getSwipeRightItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeRight");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, 2005, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unlike the other swipe getters, its unset default uses -1 as the second argument, like the
     * Double and Long slots.
     */
    public final ButtonItem getSwipeUpItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeUp");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, -1, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unset gives createFunctionItem(actionId, 2036, 0).
     */
    public final ButtonItem getSwipeUpLeftItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeUpLeft");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, 2036, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Unset gives createFunctionItem(actionId, 2037, 0).
     */
    public final ButtonItem getSwipeUpRightItem(int actionId, int mode) {
        String key = StringConcat.of(actionId, "SwipeUpRight");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        String prefString = this.prefs.preferences.getString(key, "");
        if (TextUtils.isEmpty(prefString)) {
            return ButtonItem.createFunctionItem(actionId, 2037, 0);
        }
        ButtonItem buttonItem = getButtonItem(prefString);
        if (buttonItem == null) {
            buttonItem = ButtonItem.createEmptyItem(actionId, -1);
        }
        ButtonIcon customIcon = buttonItem.getOrCreateCustomIcon(true);
        if (customIcon != null && customIcon.sourceType == 1) {
            ButtonIcon icon = CrashlyticsComponent.getSecondary().getIcon(ButtonMasterUtils.appContext, customIcon.key);
            buttonItem.getCustomIcon().iconResId = icon.iconResId;
        }
        return buttonItem;
    }

    /**
     * Pairs with getDoubleItem. After clearing, that getter returns createFunctionItem(actionId,
     * -1, 0).
     */
    public final void setDouble(int actionId, int mode, ButtonItem item) {
        String key = StringConcat.of(actionId, "Double");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    /**
     * Pairs with getLongItem, whose unset default is createFunctionItem(actionId, -1, 0).
     */
    public final void setLong(int actionId, int mode, ButtonItem item) {
        String key = StringConcat.of(actionId, "Long");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    /**
     * Fixed key with no button or mode part, which getQuickSettings1Item reads back.
     */
    public final void setQuickSettings1(ButtonItem item) {
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString("QuickSettings1", "");
        } else {
            prefs.putString("QuickSettings1", JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    /**
     * Clearing with null makes getSingleItem fall back to its per-id defaults. For example, button
     * 23 then gets createFunctionItem(23, 2009, 1).
     */
    public final void setSingle(int actionId, int mode, ButtonItem item) {
        String key = StringConcat.of(actionId, "Single");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }

    /**
     * Pairs with getSwipeDownItem. After clearing, that getter returns
     * createFunctionItem(actionId, 2004, 0).
     */
    public final void setSwipeDown(int actionId, int mode, ButtonItem item) {
        String key = StringConcat.of(actionId, "SwipeDown");
        if (actionId == 1 && mode != 1) {
            key = StringFormatter.concat(mode, key, "_");
        }
        SettingsStore prefs = this.prefs;
        if (item == null) {
            prefs.putString(key, "");
        } else {
            prefs.putString(key, JsonHelper.getInstance().serializer.toJson(item));
        }
    }
}
