package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Shows or hides the running floating buttons through their HIDE_ICON/SHOW_ICON broadcasts. */
public final class FloatingButtonManager {
    /** Hides (isHidden) or shows again floating button number buttonId. */
    public static void applyButtonState(int buttonId, Context context, boolean isHidden) {
        Context target = context != null ? context : ButtonMasterUtils.appContext;
        Intent intent = new Intent(isHidden ? "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_ICON"
                : "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_ICON");
        intent.putExtra("fromFbButtonId", buttonId);
        LocalBroadcastManager.getInstance(target).sendBroadcast(intent);
    }

    /** Every enabled floating button is shown or hidden. */
    public static void setShown(Context context, boolean shown) {
        FloatingButtonUtils.updateAllFloatingButtons(context, !shown);
    }
}
