package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * The action picker's floating button chooser: the picked button (1 to 5) becomes the item's
 * target, as the toggle-one-button action (79) that reads it from argLong.
 */
public final class ChooserListener implements ItemSelectionListener {
    public final ActivityPickerAction action;
    public final ButtonItem item;
    public final String[] names;
    public final int kind;

    public ChooserListener(ActivityPickerAction action, ButtonItem item, String[] names, int kind) {
        this.action = action;
        this.item = item;
        this.names = names;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int which) {
        if (which < 0 || which >= names.length) {
            return;
        }
        item.setCustomId(79);
        item.setArgLong(which + 1);
        action.addItem(item);
    }
}
