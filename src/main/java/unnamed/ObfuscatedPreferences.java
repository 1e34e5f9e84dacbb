package unnamed;

import android.content.SharedPreferences;

/**
 * SharedPreferences whose values are stored through the licence obfuscator (bound to the package,
 * the installation id and the salt). A value that doesn't read back gives the default. Writes
 * collect in one editor until commit.
 */
public final class ObfuscatedPreferences {
    public final SharedPreferences preferences;
    public final LicenseObfuscator obfuscator;
    public SharedPreferences.Editor editor;

    public ObfuscatedPreferences(SharedPreferences preferences, LicenseObfuscator obfuscator) {
        this.preferences = preferences;
        this.obfuscator = obfuscator;
    }

    public void putString(String key, String value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, obfuscator.obfuscate(value, key));
    }

    public String getString(String key, String defaultValue) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            return obfuscator.unobfuscate(stored, key);
        } catch (RuntimeException e) {
            Logger2.warn("ObfuscatedPreferences", "Stored value of " + key + " does not read back");
            return defaultValue;
        }
    }

    public void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
