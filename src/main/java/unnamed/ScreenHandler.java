/*
 * Runs the touch lock's timed steps on the main looper and holds the service only weakly, so a
 * message that arrives after the service is gone does nothing. The countdown message and the call
 * check each post themselves again one second later, so each repeats until its own end condition.
 * remainingSeconds must be set before the first countdown message is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

import java.lang.ref.WeakReference;

/**
 * The touch lock's timers. 10000: the tips go and the unlock button fades to its idle alpha.
 * 10001: the countdown's next second; at zero the lock starts. 10002: a ringing or active call
 * ends the lock (when "IncomingCall" is on); checked every second.
 */
public final class ScreenHandler extends Handler {
    public final WeakReference<ServiceLockTouchScreen> serviceRef;
    /**
     * Decremented before it is shown: starting at 3, the first tick shows 2, the second shows 1
     * and the third reaches 0 and finishes the countdown.
     */
    public int remainingSeconds;

    public ScreenHandler(ServiceLockTouchScreen service) {
        super(Looper.getMainLooper());
        this.serviceRef = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message message) {
        ServiceLockTouchScreen service = serviceRef.get();
        if (service == null) {
            return;
        }
        switch (message.what) {
            case 10000:
                if (service.tips != null) {
                    service.tips.setVisibility(View.GONE);
                }
                if (service.unblockButton != null) {
                    service.animateUnlockButtonAlpha(true);
                }
                return;
            case 10001:
                remainingSeconds--;
                // A missing countdown view also ends the countdown at once instead of failing on
                // the text view below.
                if (remainingSeconds <= 0 || service.countdownBinding == null) {
                    service.finishCountdown();
                    return;
                }
                TextView text = (TextView) service.countdownBinding.countdownText;
                text.setText(String.valueOf(remainingSeconds));
                ButtonMasterUtils.playCountAnimation(text);
                sendEmptyMessageDelayed(10001, 1000L);
                return;
            case 10002: {
                TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
                // Idle is the fallback, so a missing TelephonyManager or a SecurityException
                // counts as no call and the polling goes on.
                int state = TelephonyManager.CALL_STATE_IDLE;
                try {
                    state = telephony != null ? telephony.getCallState() : state;
                } catch (SecurityException ignored) {
                }
                if (state != TelephonyManager.CALL_STATE_IDLE) {
                    service.disableService();
                } else {
                    // With no call the check runs again in a second; after a call disables the
                    // service, nothing is posted again.
                    sendEmptyMessageDelayed(10002, 1000L);
                }
                return;
            }
            default:
        }
    }
}
