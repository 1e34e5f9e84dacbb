package unnamed

import androidx.datastore.preferences.core.Preferences

/** Compile-only shape: the store SetupPermissionCoroutine's mode 0 writes into; nothing constructs that mode. */
interface PreferenceEditor {
    fun put(key: Preferences.Key<String>, value: String)
}
