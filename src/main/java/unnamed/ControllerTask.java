package unnamed;

import android.content.Context;
import android.os.PowerManager;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmasterpaid.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * The air gesture and flip cover steps. The air gesture is IN, OUT, IN, HOLD over the proximity
 * sensor: with the screen on it runs the screen-on action (task 5), with the screen off the
 * screen-off action (task 2). The flip cover: closing it (IN, HOLD with the screen on) locks after
 * the lock delay (task 4); opening it (OUT with the screen off) wakes the screen after the wake-up
 * delay (task 3). 0, 1 and 6 check again whether the cover is still closed; 7 reads the light level.
 */
public final class ControllerTask implements Runnable {
    public final AirGestureController controller;
    public final int kind;

    public ControllerTask(AirGestureController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        AirGestureController c = controller;
        Context context = c.appContext;
        switch (kind) {
            case 2:
                perform(c, new ButtonActionStore(context).getAirGestureScreenOffItem(), 2018, R.string.lec_gesture_screen_off);
                return;
            case 5:
                perform(c, new ButtonActionStore(context).getAirGestureScreenOnItem(), 2017, R.string.lec_gesture_screen_on);
                return;
            case 3:
                if (c.powerManager != null && !c.isDisplayOn()) {
                    PowerManager.WakeLock lock = c.powerManager.newWakeLock(
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "buttonmaster:flipcover");
                    lock.acquire(3000L);
                    c.wakeLock = lock;
                }
                return;
            case 4:
                if (c.sensorListener.near && c.isDisplayOn()) {
                    ServiceBackground.requestLockScreen(context);
                }
                return;
            case 7:
                Logger2.debug("AirGestureController", "light " + c.sensorListener.lux);
                return;
            default:
                if (c.sensorListener.near && c.isDisplayOn() && c.inCallGestureEnabled && c.handler != null) {
                    c.handler.removeCallbacks(c.lockTask);
                    c.handler.post(c.lockTask);
                }
        }
    }

    /** One proximity event: it moves the gestures that may run now on by a step. */
    public static void onGestureEvent(AirGestureController c, String event) {
        c.lastGesture = event;
        c.gestureLog = (c.gestureLog + " " + event).trim();
        boolean displayOn = c.isDisplayOn();
        boolean inCall = c.callState != 0;
        if (c.handler == null) {
            return;
        }
        if ((c.inCallGestureEnabled || c.callGestureEnabled) && c.powerConnected && (!inCall || c.runningInCall)
                && !stoppedInApp(c.stopInApps) && coverDark(c)) {
            if ("OUT".equals(event) && !displayOn && c.callGestureEnabled) {
                c.handler.postDelayed(c.inCallTask, AppSettings.flipCover().settings.getInt("WakeUpDelay", 500));
            }
            if (displayOn && c.inCallGestureEnabled && step(c, c.holdSequence)) {
                c.resetHoldSequence();
                c.handler.postDelayed(c.lockTask, AppSettings.flipCover().settings.getInt("LockDelay", 2000));
            }
        }
        if ("OUT".equals(event)) {
            c.handler.removeCallbacks(c.lockTask);
        }
        if (displayOn && c.screenOnGestureEnabled && (!inCall || c.lockInCall) && !stoppedInApp(c.screenOnStopApps)) {
            if (step(c, c.outSequence)) {
                c.resetPrimarySequence();
                done(c);
                c.handler.post(c.screenOnTask);
            }
        } else if (!displayOn && c.screenOffGestureEnabled && (!inCall || c.screenOffInCall)) {
            if (step(c, c.inSequence)) {
                c.resetSecondarySequence();
                done(c);
                c.handler.post(c.screenOffTask);
            }
        }
        // A gesture left unfinished for two seconds starts over.
        c.cancelGestureDelay();
        c.timeoutHandler.sendEmptyMessageDelayed(0, 2000L);
    }

    /** The reset above shows the idle step; the finished gesture stays shown until the timeout below. */
    private static void done(AirGestureController c) {
        if (c.listener != null) {
            c.listener.setMode(5);
        }
    }

    /** Consumes the expected step; a wrong step starts the sequence over. True when it is complete. */
    private static boolean step(AirGestureController c, ArrayList sequence) {
        int total = sequence == c.holdSequence ? 2 : 4;
        if (!sequence.isEmpty() && sequence.get(0).equals(c.lastGesture)) {
            sequence.remove(0);
        } else {
            restart(c, sequence);
            if (!sequence.isEmpty() && sequence.get(0).equals(c.lastGesture)) {
                sequence.remove(0);
            }
        }
        if (c.listener != null && sequence != c.holdSequence) {
            c.listener.setMode(sequence.isEmpty() ? 5 : total - sequence.size());
        }
        return sequence.isEmpty();
    }

    private static void restart(AirGestureController c, ArrayList sequence) {
        if (sequence == c.outSequence) {
            c.resetPrimarySequence();
        } else if (sequence == c.inSequence) {
            c.resetSecondarySequence();
        } else {
            c.resetHoldSequence();
        }
    }

    private static boolean stoppedInApp(Set apps) {
        return apps != null && ButtonMasterUtils.currentPackageName != null && apps.contains(ButtonMasterUtils.currentPackageName);
    }

    /** With the light sensor on, the cover counts only in the dark (below the threshold). */
    private static boolean coverDark(AirGestureController c) {
        return c.lightSensor == null || c.sensorListener.lux < 0 || c.sensorListener.lux < c.threshold;
    }

    /** The gesture's action, unless the testing screen is showing it. */
    private static void perform(AirGestureController c, ButtonItem item, int fromType, int titleRes) {
        Context context = c.appContext;
        if (AirGestureController.isAirGestureTestingForeground(context) || item == null) {
            return;
        }
        ActivityPerformActionHelper.performAction(context, fromType, 0L, context.getString(titleRes), item, 0);
    }
}
