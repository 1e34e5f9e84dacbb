/*
 * One listener per gesture row, holding that row's action id, current item and mode. A click
 * either sends the user to the premium screen or launches the activity's shortcutPicker with an
 * intent built by AnalyticsLogger.createPickerIntent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmasterpaid.R;

/**
 * Click on a gesture row: opens the action picker for the row's action id, with the row's item as
 * the default. Mode 0 rows are premium-only: without premium the premium screen opens instead.
 */
public final class ButtonActionClickListener implements View.OnClickListener {
    public final ActivityButtonSettings activity;
    public final int actionId;
    public final ButtonItem item;
    public final int mode;

    public ButtonActionClickListener(ActivityButtonSettings activity, int actionId, ButtonItem item, int mode) {
        this.activity = activity;
        this.actionId = actionId;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ActivityButtonSettings settings = activity;
        if (mode == 0 && !settings.isPremiumState()) {
            try {
                Intent intent = new Intent(settings, PremiumActivity.class);
                // REORDER_TO_FRONT brings an existing premium screen forward instead of stacking a
                // second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("KEY_IS_COFFEE_MODE", false);
                intent.putExtra("KEY_SOURCE_NAME", "button_action");
                settings.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // A missing premium activity gives a toast instead of an exception escaping the
                // click.
                ButtonMasterUtils.showShortToast(settings, settings.getString(R.string.lec_msg_not_support_function));
            }
            return;
        }
        // Reached for rows whose mode is not 0, or when premium is held. The screen's type, the
        // row's action id and the row's item as default go into the picker intent.
        settings.shortcutPicker.launch(AnalyticsLogger.createPickerIntent(settings, settings.type, actionId, 4000, item, -1L));
    }
}
