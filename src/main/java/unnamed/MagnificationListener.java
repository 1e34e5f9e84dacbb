/*
 * Receives magnification changes from the accessibility service's controller. When the scale drops
 * to 1 or below while the shared magnifierOn flag is set, it clears the flag, cancels the
 * magnifier notification and sends an in-process menu update broadcast.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Region;

import com.obvania.buttonmasterpaid.R;

import android.app.NotificationManager;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvania.buttonmaster.service.ServiceAppAccessibility;

/**
 * Follows the magnifier the user closes by hand: back at scale 1 the magnifier counts as off, its
 * notification goes and the menus redraw.
 */
public final class MagnificationListener implements AccessibilityService.MagnificationController.OnMagnificationChangedListener {
    public final ServiceAppAccessibility service;

    public MagnificationListener(ServiceAppAccessibility service) {
        this.service = service;
    }

    @Override
    public void onMagnificationChanged(AccessibilityService.MagnificationController controller, Region region, float scale, float centerX, float centerY) {
        // Checking the flag makes the cleanup run once: later callbacks at scale 1 find
        // magnifierOn false and do nothing. Nothing here sets the flag back to true.
        if (scale <= 1f && ServiceAppAccessibility.magnifierOn) {
            ServiceAppAccessibility.magnifierOn = false;
            ((NotificationManager) service.getSystemService("notification")).cancel(R.string.lec_action_magnifier_short);
            LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED"));
        }
    }
}
