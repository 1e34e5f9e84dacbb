/*
 * Runnable that forwards to one of two static notify hooks on a config proxy, picked by kind, so a
 * single class can post either notification to an executor or handler.
 */
package unnamed;

import com.obvania.config.firebase.FirebaseConfigProxy;

public final class ConfigRunnable implements Runnable {
    public final FirebaseConfigProxy configProxy;
    public final int kind;

    @Override
    public final void run() {
        // Kind 0 reports a finished fetch, and every other kind value reports a config update.
        switch (this.kind) {
            case 0:
                FirebaseConfigProxy.accessNotifyFetchComplete(this.configProxy);
                break;
            default:
                FirebaseConfigProxy.accessNotifyConfigUpdate(this.configProxy);
                break;
        }
    }

    public ConfigRunnable(FirebaseConfigProxy configProxy, int kind) {
        super();
        this.kind = kind;
        this.configProxy = configProxy;
    }
}
