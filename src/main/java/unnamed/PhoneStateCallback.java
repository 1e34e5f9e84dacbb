package unnamed;

import android.os.Build;
import android.telephony.TelephonyCallback;

import androidx.annotation.RequiresApi;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * The call state from Android 12 on: the gesture controller keeps it; the touch lock ends when a
 * call rings in.
 */
@RequiresApi(Build.VERSION_CODES.S)
public final class PhoneStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final Object owner;

    public PhoneStateCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onCallStateChanged(int state) {
        LegacyPhoneStateListener.dispatch(owner, state);
    }
}
