package unnamed;

import android.content.Context;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/** Runs a hardware key's stored button as the accessibility service's other triggers do (ActivityPerformActionHelper.performAction). */
public final class ButtonLauncher {
    private ButtonLauncher() {
    }

    public static boolean launch(Context context, int fromType, ButtonItem item, long quickMenuId, String fromTitle) {
        return ActivityPerformActionHelper.performAction(context, fromType, quickMenuId, fromTitle, item, 0);
    }
}
