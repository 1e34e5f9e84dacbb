package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenResult;

/**
 * The touch lock has ended: the overlay goes, the service stops, and the result screen shows how
 * long the screen was locked and how many touches it blocked.
 */
public final class UnlockHandlerTask implements Runnable {
    public final ServiceLockTouchScreen service;
    public final int kind;

    public UnlockHandlerTask(ServiceLockTouchScreen service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServiceLockTouchScreen s = service;
        long duration = s.lastActivityTime > 0 ? System.currentTimeMillis() - s.lastActivityTime : 0L;
        Intent result = new Intent(s, ActivityLockTouchScreenResult.class);
        result.putExtra("duration", duration);
        result.putExtra("blockTouchCount", (long) s.blockTouchCount);
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (s.windowManager != null) {
            WindowManagerSafeUtils.removeViewSafely(s.windowManager, s.overlayLayout);
            s.overlayLayout = null;
        }
        s.stopSelf();
        ButtonMasterUtils.launchIntent(s, result, 0);
    }
}
