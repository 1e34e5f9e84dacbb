/*
 * Casts system-service objects the caller has already fetched to their manager types; passing the
 * wrong object fails with ClassCastException.
 */
package unnamed;

import android.app.StatusBarManager;
import android.content.pm.ShortcutManager;

/** Typed views of the status-bar and shortcut system services. */
public final class StatusBarManagerHelper {

    /**
     * Does the same cast as asStatusBarManager, so either name may be used.
     */
    public static StatusBarManager getStatusBarManager(Object service) {
        return (StatusBarManager) service;
    }

    public static StatusBarManager asStatusBarManager(Object service) {
        return (StatusBarManager) service;
    }

    /**
     * Returns the class itself, not a name string, in the form Context.getSystemService(Class)
     * takes.
     */
    public static Class<ShortcutManager> getShortcutServiceName() {
        return ShortcutManager.class;
    }

    public static ShortcutManager getShortcutManager(Object service) {
        return (ShortcutManager) service;
    }
}
