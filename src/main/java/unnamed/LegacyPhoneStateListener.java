/*
 * Forwards each call state change from the pre-Android 12 PhoneStateListener API to a static
 * dispatch on the owner object.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** The call state before Android 12, handled as PhoneStateCallback does. */
public final class LegacyPhoneStateListener extends PhoneStateListener {
    public final Object owner;

    public LegacyPhoneStateListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        // The phone number is dropped; only the state is passed on.
        dispatch(owner, state);
    }

    /**
     * An AirGestureController stores every state, a ServiceLockTouchScreen reacts only to ringing
     * by disabling itself, and any other owner is ignored.
     */
    public static void dispatch(Object owner, int state) {
        if (owner instanceof AirGestureController) {
            ((AirGestureController) owner).callState = state;
        } else if (owner instanceof ServiceLockTouchScreen && state == TelephonyManager.CALL_STATE_RINGING) {
            ((ServiceLockTouchScreen) owner).disableService();
        }
    }
}
