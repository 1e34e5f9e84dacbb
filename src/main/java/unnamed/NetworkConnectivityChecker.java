/*
 * Reports whether the device has a usable network connection. On API level 29 and above it checks
 * the active network's capabilities; below that it queries the older NetworkInfo.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkConnectivityChecker {

    public final Context context;

    public NetworkConnectivityChecker(Context context) {
        this.context = context;
    }

    public final boolean isNetworkAvailable() {
        Context ctx = this.context;
        Object systemService = ctx.getApplicationContext().getSystemService("connectivity");
        // Throws NullPointerException when no connectivity service is returned, on every API
        // level.
        systemService.getClass();
        ConnectivityManager cm = (ConnectivityManager) systemService;

        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager cm2 = ctx.getSystemService(ConnectivityManager.class);
            if (cm2 == null) {
                return false;
            }

            Network activeNetwork = cm2.getActiveNetwork();
            NetworkCapabilities capabilities = cm2.getNetworkCapabilities(activeNetwork);

            // Capability 12 is NET_CAPABILITY_INTERNET and 16 is NET_CAPABILITY_VALIDATED. The
            // network counts as available only when both are present.
            if (capabilities == null || !capabilities.hasCapability(12) || !capabilities.hasCapability(16)) {
                return false;
            }
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return false;
            }
        }

        return true;
    }
}
