package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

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

    /**
     * Opens the system panel that holds a running recording's controls: the notification list, or
     * quick settings when quickSettings is set (both through the accessibility service).
     */
    public static void showControlPanel(Context context, boolean quickSettings) {
        if (quickSettings) {
            ServiceAppAccessibility.openQuickSettings(context);
            return;
        }
        Intent intent = new Intent(context, ServiceAppAccessibility.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.NOTIFICATION");
        context.startService(intent);
    }
}
