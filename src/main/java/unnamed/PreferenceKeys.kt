package unnamed

import androidx.datastore.preferences.core.Preferences

/** Compile-only shape: the two keys SetupPermissionCoroutine's mode 0 writes; nothing constructs that mode. */
object PreferenceKeys {
    val firstKey: Preferences.Key<String>
        get() = throw UnsupportedOperationException("compile-only shape")

    val secondKey: Preferences.Key<String>
        get() = throw UnsupportedOperationException("compile-only shape")
}
