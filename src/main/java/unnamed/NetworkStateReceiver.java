/*
 * Reports whether the device has a usable network right now. On API 29 and above it reads the
 * active network's capabilities and needs both INTERNET and VALIDATED. Below that it falls back to
 * the connected flag of NetworkInfo. A null context, a missing service on the newer path, no
 * capabilities or no active network info all count as offline.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.concurrent.locks.ReentrantLock;

public abstract class NetworkStateReceiver extends BroadcastReceiver {
    static {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        new ReentrantLock();
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        // This service handle is used only on the pre-29 path. The API 29+ branch looks the
        // service up again by class.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager connectivityManager2 = context.getSystemService(ConnectivityManager.class);
            if (connectivityManager2 == null) {
                return false;
            }

            Network activeNetwork = connectivityManager2.getActiveNetwork();
            NetworkCapabilities networkCapabilities;
            // With no active network, this lookup yields null capabilities, which the next check
            // reports as offline.
            networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork);

            if (networkCapabilities == null) {
                return false;
            }

            boolean capabilityValidated = false;

            // INTERNET alone is not enough. VALIDATED means the system confirmed that the
            // connection actually reaches the internet, so a network that only claims internet
            // access gives false.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    capabilityValidated = true;
                }
            }
            return capabilityValidated;
        }
        
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Below API 29, the device counts as connected only when active network info exists and
        // reports isConnected.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}
