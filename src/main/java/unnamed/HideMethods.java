package unnamed;

import android.content.Context;

import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hide chooser's options: hide for now (action 50), for a while (51), on the current app (52),
 * one button chosen from the enabled ones (79), and, when picking an action to store, hiding to
 * the notification (53).
 */
public final class HideMethods {
    private HideMethods() {
    }

    public static List<ActionItem> getOptions(Context context, boolean forPicker) {
        String name = context.getString(R.string.lec_title_floating_button);
        List<ActionItem> options = new ArrayList<>();
        options.add(new ActionItem(50, context.getString(R.string.lec_hide_something_temporarily, name),
                context.getString(R.string.lec_hide_something_temporarily_explain, name)));
        options.add(new ActionItem(51, context.getString(R.string.lec_hide_something_duration, name),
                context.getString(R.string.lec_hide_something_duration_explain, name)));
        options.add(new ActionItem(52, context.getString(R.string.lec_hide_floating_button_on_current_app, name),
                context.getString(R.string.lec_hide_floating_button_on_current_app_explain, name)));
        options.add(new ActionItem(79, context.getString(R.string.lec_hide_floating_button_dynamic),
                context.getString(R.string.lec_hide_floating_button_dynamic_explain, name)));
        if (forPicker) {
            options.add(new ActionItem(53, context.getString(R.string.lec_hide_floating_button_permanent, name),
                    context.getString(R.string.lec_hide_floating_button_permanent_explain, name)));
        }
        return options;
    }
}
