/*
 * Uses a non-empty custom name from the physical-button settings if there is one. Otherwise it
 * turns KeyEvent's constant name into words, and it always appends the key code in parentheses.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

/** A hardware key's name: the one given to it, else the system's, e.g. "Camera (27)". */
public final class KeyNames {

    public static String getKeyLabel(Context context, int keyCode) {
        String custom = AppPreferences.getPhysicalButtonInstance().getCustomName(keyCode);
        if (!TextUtils.isEmpty(custom)) {
            return custom;
        }
        String name = KeyEvent.keyCodeToString(keyCode);
        // keyCodeToString gives a bare number for codes without a constant, and that text is kept
        // as it is.
        if (name.startsWith("KEYCODE_")) {
            // For example, KEYCODE_MEDIA_PLAY_PAUSE becomes "Media Play Pause". Locale.US keeps
            // the lower-casing independent of the device locale.
            String[] words = name.substring("KEYCODE_".length()).toLowerCase(java.util.Locale.US).split("_");
            StringBuilder label = new StringBuilder();
            for (String word : words) {
                // Empty pieces left by doubled or trailing underscores are skipped, so no stray
                // spaces appear.
                if (word.isEmpty()) {
                    continue;
                }
                if (label.length() > 0) {
                    label.append(' ');
                }
                label.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            name = label.toString();
        }
        return name + " (" + keyCode + ")";
    }
}
