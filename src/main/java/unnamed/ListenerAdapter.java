/*
 * Multi-purpose listener whose kind and position, fixed at construction, choose what a selection
 * does. With kind 0, a pick in a ButtonSettings refresh-rate row stores a new frequency and pushes
 * the update to the floating button. Any other kind treats the pick as a menu display position in
 * ActivityMenuEditor. The second constructor fixes kind 3 for g(), which forwards the stored item
 * to a handler one slot after position. deleteIcon ignores kind and removes a user icon from disk,
 * from the saved icon set, from the fragment's list and, through a local broadcast, from other
 * listeners.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.MenuPositioningActivity;
import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.util.ArrayList;

public final class ListenerAdapter implements ItemChangeListener {
    public final int kind;
    public final int position;
    public final Object data;
    public final Object target;

    /**
     * Kind 0 expects a Counter target with ActivityButtonSettings data. Other kinds expect a
     * MenuPositionPicker with an ArrayList of labels. deleteIcon ignores kind and expects an
     * IconCategoryFragment with a ButtonIcon.
     */
    public ListenerAdapter(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.position = i;
        this.data = obj2;
    }

    /**
     * Always kind 3; this form is the one g() expects, with owner and item in target and data.
     */
    public ListenerAdapter(g3 owner, pa0 item, int i) {
        this.kind = 3;
        this.target = owner;
        this.position = i;
        this.data = item;
    }

    public Object g() {
        g3 owner = (g3) this.target;
        pa0 item = (pa0) this.data;
        nj1 handler = (nj1) owner.e;
        // Inserts one past the stored position; position 0 passes 1. g() always returns null.
        handler.I(item, this.position + 1, false);
        return null;
    }

    @Override
    public void onItemChanged(int itemId) {
        switch (this.kind) {
            case 0:
                Counter current = (Counter) this.target;
                ActivityButtonSettings settings = (ActivityButtonSettings) this.data;
                int i = ActivityButtonSettings.DEFAULT_MODE;
                // Picking the value already shown changes nothing.
                if (itemId != current.value) {
                    // Item 1 gives 1 * 1000 = 1000; any other item gives 5 * 1000 = 5000.
                    long newFrequency = (((long) (itemId == 1 ? 1 : 5)) * 1000);
                    // Row 15 stores memory frequency and row 16 stores network-speed frequency;
                    // other rows store nothing but still send the update and redraw.
                    if (this.position == 15) {
                        AppState prefs = settings.prefs;
                        if (prefs != null) {
                            prefs.store.putLong("MemoryFrequency", newFrequency);
                        }
                    }
                    if (this.position == 16) {
                        AppState prefs = settings.prefs;
                        if (prefs != null) {
                            prefs.store.putLong("NetworkSpeedFrequency", newFrequency);
                        }
                    }
                    // The button is told to reload its settings after the stored value changes,
                    // then the row is redrawn for the same position.
                    FloatingButtonUtils.sendUpdateButtonSettings(settings.buttonId, 0);
                    settings.setupRefreshRateRow(this.position);
                }
                return;
            default:
                MenuEditorClickListener picker = (MenuEditorClickListener) this.target;
                ArrayList arrayList = (ArrayList) this.data;
                ActivityMenuEditor editor = picker.editor;

                // Item 2 is handled before the position comparison, so it opens the custom picker
                // even when it matches the current position.
                if (itemId == 2) {
                    // Without premium, only a locked-feature event is logged and no screen opens.
                    if (!editor.isPremiumEnabled()) {
                        String label = editor.getString(R.string.lec_menu_position_custom);
                        int i3 = PremiumActivity.DEFAULT_TAB;
                        AnalyticsLogger.reportLockedFeature(editor, "menu_custom_pos", label);
                    } else {
                        // The positioning screen receives the menu id, folder flag and menu type,
                        // and its result returns through resultLauncher.
                        Intent intent = new Intent(editor, MenuPositioningActivity.class);
                        intent.putExtra("id", editor.menuId);
                        intent.putExtra("folder", editor.isFolder);
                        intent.putExtra("extra_from_type", editor.menuType);
                        editor.resultLauncher.launch(intent);
                    }
                } else if (this.position != itemId) {
                    // itemId indexes the label list directly, so it must be within that list's
                    // bounds.
                    String str = (String) arrayList.get(itemId);
                    ((TextView) editor.binding.positionRow.summary).setText(str);
                    if (itemId == 0) {
                        editor.menuSettings.setDisplayPosition(0);
                    }
                    if (itemId == 1) {
                        editor.menuSettings.setDisplayPosition(1);
                    }
                    if (itemId == 3) {
                        editor.menuSettings.setDisplayPosition(3);
                    }
                    if (itemId == 4) {
                        editor.menuSettings.setDisplayPosition(4);
                    }
                    if (itemId == 5) {
                        editor.menuSettings.setDisplayPosition(5);
                    }
                    if (itemId == 6) {
                        editor.menuSettings.setDisplayPosition(6);
                    }
                    // Item 7 stores display position 2, since item 2 opens the custom picker
                    // instead.
                    if (itemId == 7) {
                        editor.menuSettings.setDisplayPosition(2);
                    }
                }
                return;
        }
    }

    public void deleteIcon() {
        ActivityIconPicker.IconCategoryFragment fragment = (ActivityIconPicker.IconCategoryFragment) this.target;
        ButtonIcon buttonIcon = (ButtonIcon) this.data;
        int i = this.position;
        Context context = fragment.requireContext();
        context.getClass();
        String str = null;
        // Types 3, 4 and 102 use the custom icon path, and 105 uses the GIF path. Any other type
        // leaves the path null, and nothing is removed.
        switch (buttonIcon.sourceType) {
            case 3:
                str = ButtonMasterUtils.getCustomIconPath(context, buttonIcon.key);
                break;
            case 4:
            case 102:
                str = ButtonMasterUtils.getCustomIconPath(context, buttonIcon.key);
                break;
            case 105:
                str = ButtonMasterUtils.getCustomGifIconPath(context, buttonIcon.key);
                break;
        }
        if (str != null) {
            // The set, list and broadcast below are updated whatever the delete call reports.
            new File(str).delete();
            ArrayList<Integer> arrayList = ButtonMasterUtils.getUserIconSet();
            // Boxing the key makes this remove by value; passing an int would remove by index.
            arrayList.remove(Integer.valueOf(buttonIcon.key));
            ButtonMasterUtils.saveUserIconSet(arrayList);
            IconListAdapter adapter = fragment.adapter;
            // The bounds check skips the list update when the stored position no longer fits the
            // adapter's list.
            if (adapter != null && i >= 0 && i < adapter.items.size()) {
                adapter.items.remove(i);
                adapter.notifyItemRangeRemoved(i, 1);
            }
            LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(fragment.requireContext());
            // Other in-process receivers learn which icon key was removed.
            Intent intent = new Intent("com.obvania.base.action.NOTIFY_USER_ICON_REMOVED");
            intent.putExtra("iconKey", buttonIcon.key);
            broadcaster.sendBroadcast(intent);
        }
    }

    // Shapes of what the never-constructed kind 3 names: a library list's internals under their
    // obfuscated names (owner g3, item pa0, handler nj1). Nothing creates them; a member with no
    // real counterpart answers UnsupportedOperationException.
    public static final class g3 {
        public Object e;
    }

    public static final class pa0 {
    }

    public interface nj1 {
        void I(pa0 item, int position, boolean animate);
    }
}
