/*
 * Checks whether any device connected over one Bluetooth profile has an address in a
 * caller-supplied set, and reports the result through shared atomic flags and a countdown latch.
 * The caller passes in the handled and found flags, the address set, the adapter and the latch.
 * The handled flag lets only the first callback to arrive inspect devices. A connect callback
 * always closes its proxy and counts the latch down, while a disconnect counts down only if
 * nothing has claimed the check yet.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {
    public final int mode;
    /**
     * Shared with the caller and claimed by whichever callback runs first; only that callback
     * looks at connected devices.
     */
    public final AtomicBoolean handled;
    public final Set addresses;
    /**
     * Set to true once a connected device's address matches an entry in addresses; nothing here
     * resets it.
     */
    public final AtomicBoolean found;
    public final BluetoothAdapter adapter;
    /**
     * The caller waits on this latch. It is counted down by every connect callback that gets past
     * the null check, and by a disconnect that arrives first.
     */
    public final CountDownLatch latch;

    public BluetoothProfileListener(AtomicBoolean handled, Set addresses, AtomicBoolean found, BluetoothAdapter adapter, CountDownLatch latch, int mode) {
        this.mode = mode;
        this.handled = handled;
        this.addresses = addresses;
        this.found = found;
        this.adapter = adapter;
        this.latch = latch;
    }

    @Override
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        // Mode 0 looks for A2DP (profile 2), otherwise HEADSET (profile 1)
        switch (this.mode) {
            case 0:
                // Throws NullPointerException on a null proxy before the try block, so neither
                // closeProfileProxy nor countDown runs in that case.
                bluetoothProfile.getClass();
                try {
                    // getAndSet runs before the profile check, so a callback for another profile
                    // id still claims the check. A later callback then goes straight to the
                    // finally block: for example, after a disconnect has run, this connect only
                    // closes the proxy and counts down.
                    if (!this.handled.getAndSet(true) && i == 2) {
                        List<BluetoothDevice> connected = bluetoothProfile.getConnectedDevices();
                        if (!connected.isEmpty()) {
                            for (BluetoothDevice bd : connected) {
                                String addr = bd.getAddress();
                                for (String target : (Set<String>) this.addresses) {
                                    // A null or empty address never matches; otherwise it is
                                    // compared with each target through NullChecks.areEqual.
                                    if (!TextUtils.isEmpty(addr) && NullChecks.areEqual(addr, target)) {
                                        this.found.set(true);
                                        // break leaves only the inner loop; the found check below
                                        // then returns, and the finally block still closes the
                                        // proxy and releases the latch.
                                        break;
                                    }
                                }
                                if (this.found.get()) return;
                            }
                        }
                    }
                } catch (SecurityException e) {
                    RelativeLayout.LayoutParams params = FloatingBallController.LAYOUT_PARAMS;
                    AppLog.error("xf2", "hasConnectedBT A2DP SecurityException: " + e.getMessage());
                } finally {
                    try {
                        // Runs on every exit from the try, including the early return after a
                        // match, so the proxy is never left open by this callback.
                        this.adapter.closeProfileProxy(i, bluetoothProfile);
                    } catch (Exception e) {
                        RelativeLayout.LayoutParams params = FloatingBallController.LAYOUT_PARAMS;
                        LogUtils.logError("hasConnectedBT closeProfileProxy A2DP failed: ", e.getMessage(), "xf2");
                    }
                    // Counted down even when this callback lost the claim, so a waiting caller is
                    // released by each connect callback.
                    this.latch.countDown();
                }
                break;
            default:
                bluetoothProfile.getClass();
                try {
                    // Claims the check just as in mode 0, but only a callback for profile id 1
                    // goes on to inspect devices.
                    if (!this.handled.getAndSet(true) && i == 1) {
                        List<BluetoothDevice> connected = bluetoothProfile.getConnectedDevices();
                        if (!connected.isEmpty()) {
                            for (BluetoothDevice bd : connected) {
                                String addr = bd.getAddress();
                                for (String target : (Set<String>) this.addresses) {
                                    if (!TextUtils.isEmpty(addr) && NullChecks.areEqual(addr, target)) {
                                        this.found.set(true);
                                        break;
                                    }
                                }
                                if (this.found.get()) return;
                            }
                        }
                    }
                } catch (SecurityException e) {
                    RelativeLayout.LayoutParams params = FloatingBallController.LAYOUT_PARAMS;
                    AppLog.error("xf2", "hasConnectedBT HEADSET SecurityException: " + e.getMessage());
                } finally {
                    try {
                        this.adapter.closeProfileProxy(i, bluetoothProfile);
                    } catch (Exception e) {
                        RelativeLayout.LayoutParams params = FloatingBallController.LAYOUT_PARAMS;
                        LogUtils.logError("hasConnectedBT closeProfileProxy HEADSET failed: ", e.getMessage(), "xf2");
                    }
                    this.latch.countDown();
                }
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(int i) {
        switch (this.mode) {
            case 0:
                // Releases the latch only if no callback has claimed the check yet; found is not
                // touched, so the caller sees no match.
                if (!this.handled.getAndSet(true)) this.latch.countDown();
                break;
            default:
                if (!this.handled.getAndSet(true)) this.latch.countDown();
                break;
        }
    }
}
