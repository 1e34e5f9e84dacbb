package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.core.content.ContextCompat;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

/** Starts the floating-ball service (the overlay buttons and the edge strips) or asks it to reload. */
public final class BallLauncher {
    private BallLauncher() {
    }

    /**
     * Sends ENABLE_SERVICE with the intro flag, the intro's start point and whether the edge strips
     * must come up whatever the stored state; resultReceiver hears RESULT_OK once it is handled.
     */
    public static void launch(Context context, ResultReceiver resultReceiver, boolean isIntro, int initialX, int initialY, boolean forceEdge) {
        if (context == null) return;
        Intent intent = new Intent(context, ServiceFloatingBall.class);
        intent.setAction("com.obvania.buttonmasterpaid.ServiceFloatingBall.action.ENABLE_SERVICE");
        intent.putExtra("resultReceiver", resultReceiver);
        intent.putExtra("intro", isIntro);
        intent.putExtra("initialX", initialX);
        intent.putExtra("initialY", initialY);
        intent.putExtra("arg_force_edge_enabled", forceEdge);
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (RuntimeException e) {
            launchFallback(context, resultReceiver, isIntro, initialX, initialY);
        }
    }

    public static void start(Context context, ResultReceiver resultReceiver, boolean isIntro, int initialX, int initialY, boolean forceEdge) {
        launch(context, resultReceiver, isIntro, initialX, initialY, forceEdge);
    }

    /**
     * When the system refuses a start from the background, the user is asked by a notification to
     * open the floating-button screen, which starts the service from the foreground.
     */
    public static void launchFallback(Context context, ResultReceiver resultReceiver, boolean isIntro, int initialX, int initialY) {
        Context ctx = context != null ? context.getApplicationContext() : ButtonMasterUtils.appContext;
        if (ctx == null) return;
        Intent intent = new Intent(ctx, com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings.class);
        AppContext.postStartServiceNotification(ctx, com.obvania.buttonmasterpaid.R.string.lec_title_floating_button,
                ctx.getString(com.obvania.buttonmasterpaid.R.string.lec_title_floating_button), intent, false);
    }

    /** A running service reloads its buttons and edge strips (RESET_DATA). */
    public static void refresh() {
        FloatingButtonUtils.resetFloatingData(ButtonMasterUtils.appContext);
    }
}
