package unnamed;

import android.net.Uri;
import android.widget.CheckBox;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import com.obvania.buttonmaster.ui.ActivityPickerAction;

import java.util.List;

/**
 * Two dialog answers. Kind 0, the icon picker's GIF battery warning accepted: stores "don't show
 * again" when ticked and copies the GIF in. Kind 1, the action picker's hide chooser: the picked
 * way of hiding becomes the item's action.
 */
public final class CombinedFlow implements PositiveButtonListener, ItemSelectionListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean multiple;

    public CombinedFlow(CheckBox checkBox, ActivityIconPicker picker, Uri fileUri, int kind) {
        this.kind = kind;
        this.first = checkBox;
        this.second = picker;
        this.third = fileUri;
        this.multiple = false;
    }

    /** Compile-only: the combined surface flow that BundleUtils' never-called buildFlow wraps. */
    public CombinedFlow(FlowSource inner, FlowScope scope, List items, int capacity) {
        throw new UnsupportedOperationException();
    }

    public CombinedFlow(List options, ButtonItem item, ActivityPickerAction action, boolean multiple) {
        this.kind = 1;
        this.first = options;
        this.second = item;
        this.third = action;
        this.multiple = multiple;
    }

    @Override
    public void onPositiveButtonClick() {
        ActivityIconPicker picker = (ActivityIconPicker) second;
        if (((CheckBox) first).isChecked()) {
            AppSettings.getInstance().store.putBoolean("GifIconBatteryWarningDlg", false);
        }
        picker.batteryWarningDialog = null;
        CoroutineLauncher.launch(LifecycleScopes.get(picker), null, null, new IconPickerLoader(picker, (Uri) third, null, 1), 3);
    }

    @Override
    public void onItemSelected(int which) {
        ActionItem option = (ActionItem) ((List) first).get(which);
        ButtonItem item = (ButtonItem) second;
        item.setCustomId(option.type);
        ((ActivityPickerAction) third).addItem(item);
    }
}
