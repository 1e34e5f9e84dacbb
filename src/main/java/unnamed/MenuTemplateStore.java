package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * The saved menu templates: a JSON list of MenuTemplate under "TemplateList" in the "MenuTemplates" preferences.
 * Each template is a menu of its own id, with the settings and theme of the menu it was saved from.
 */
public final class MenuTemplateStore {
    public static final Gson serializer = new Gson();

    public static ArrayList<MenuTemplate> loadTemplates() {
        String json = ButtonMasterUtils.appContext.getSharedPreferences("MenuTemplates", Context.MODE_PRIVATE).getString("TemplateList", "");
        ArrayList<MenuTemplate> templates = json.isEmpty() ? null : serializer.fromJson(json, new TypeToken<ArrayList<MenuTemplate>>() { }.getType());
        return templates == null ? new ArrayList<>() : templates;
    }

    public static ArrayList<MenuTemplate> loadAll() {
        return loadTemplates();
    }

    /** The menu ids that the folders of a page's item list carry. */
    public static void collectReferencedIds(String menuSet, java.util.Collection ids) {
        MenuList list = serializer.fromJson(menuSet, MenuList.class);
        if (list != null) {
            for (Object entry : list.getItems()) {
                if (entry != null && ((ButtonItem) entry).getActionType() == 4) {
                    ids.add(((ButtonItem) entry).getId());
                }
            }
        }
    }

    public static ArrayList<MenuTemplate> load() {
        return loadTemplates();
    }

    /** A new menu id from the quick-menu counter, so a template never shares an id with a menu. */
    public static long newTemplateId() {
        return AppSettings.getInstance().nextItemId();
    }

    /**
     * A page's item list for the copy: each folder (an item of action type 4, which carries its menu's id) gets a
     * new id, the same for every page through idMap, with the folder's settings and theme copied to it.
     */
    public static String remapMenuSet(String menuSet, Map idMap) {
        MenuList list = serializer.fromJson(menuSet, MenuList.class);
        if (list == null) {
            return menuSet;
        }
        for (Object entry : list.getItems()) {
            ButtonItem item = (ButtonItem) entry;
            if (item == null || item.getActionType() != 4) {
                continue;
            }
            String oldId = String.valueOf(item.getId());
            String newId = (String) idMap.get(oldId);
            if (newId == null) {
                newId = String.valueOf(newTemplateId());
                idMap.put(oldId, newId);
                copyPreferences(MenuLayoutSettings.createSettings(item.getId()).preferences, MenuLayoutSettings.createSettings(Long.parseLong(newId)).preferences);
                copyPreferences(ThemeSettings.getPrefs(item.getId()).preferences, ThemeSettings.getPrefs(Long.parseLong(newId)).preferences);
            }
            item.setId(Long.parseLong(newId));
        }
        return serializer.toJson(list);
    }

    public static void putValue(SharedPreferences.Editor edit, String key, Object value) {
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            edit.putStringSet(key, (Set<String>) value);
        }
    }

    /** The target is cleared and gets every value of the source. */
    public static void copyPreferences(SharedPreferences source, SharedPreferences target) {
        SharedPreferences.Editor edit = target.edit();
        edit.clear();
        for (Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            putValue(edit, entry.getKey(), entry.getValue());
        }
        edit.apply();
    }
}
