/*
 * Records on the helper activity where the edited item lives: source type, quick menu id, page,
 * item index and slot. It then opens ActivityCustomTextSettings with the item, for request code
 * 10086. The position is kept on the activity rather than in the intent, so it is written before
 * the launch and the next click overwrites it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/**
 * The custom text screen's edit button: remembers where the item is stored and opens its settings;
 * the result (request 10086) is saved back by ActivityPerformActionHelper.onActivityResult.
 */
public final class EditButtonClickListener implements View.OnClickListener {
    public final ActivityPerformActionHelper activity;
    public final int fromType;
    public final long quickMenuId;
    public final int fromPageIndex;
    public final int fromItemIndex;
    public final int fromSlot;
    public final ButtonItem item;

    public EditButtonClickListener(ActivityPerformActionHelper activity, int fromType, long quickMenuId, int fromPageIndex, int fromItemIndex, int fromSlot, ButtonItem item) {
        this.activity = activity;
        this.fromType = fromType;
        this.quickMenuId = quickMenuId;
        this.fromPageIndex = fromPageIndex;
        this.fromItemIndex = fromItemIndex;
        this.fromSlot = fromSlot;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // These five assignments must come before startActivityForResult so the position is in
        // place when the result arrives.
        activity.fromType = fromType;
        activity.quickMenuId = quickMenuId;
        activity.fromPageIndex = fromPageIndex;
        activity.fromItemIndex = fromItemIndex;
        activity.fromSlot = fromSlot;
        Intent intent = new Intent(activity, ActivityCustomTextSettings.class);
        // The item travels as an extra, so the settings screen works on its own copy received from
        // the intent.
        intent.putExtra("extra_button_item", item);
        activity.startActivityForResult(intent, 10086);
    }
}
