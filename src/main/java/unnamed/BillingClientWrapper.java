package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The client behind LazyClientProvider: the app's private store of values that only the app
 * writes (such as "ad_premium_expire_time"). create() gives null when the store cannot be opened,
 * and the provider then stays unavailable.
 */
public final class BillingClientWrapper {
    public final SharedPreferences store;

    public BillingClientWrapper(SharedPreferences store) {
        this.store = store;
    }

    public static BillingClientWrapper create(Context context) {
        try {
            return new BillingClientWrapper(context.getSharedPreferences("SecureStorage", Context.MODE_PRIVATE));
        } catch (RuntimeException e) {
            Logger2.logError("BillingClientWrapper", "Secure storage unavailable: " + e.getMessage());
            return null;
        }
    }

    public long fetch(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }
}
