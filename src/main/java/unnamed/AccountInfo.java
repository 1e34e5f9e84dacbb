package unnamed;

import java.util.UUID;

/** This installation's id, made once and kept in the app settings ("AccountId"). */
public final class AccountInfo {
    public static synchronized String getAccountId() {
        SettingsStore store = AppSettings.INSTANCE.store;
        String id = store.preferences.getString("AccountId", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            store.putString("AccountId", id);
        }
        return id;
    }
}
