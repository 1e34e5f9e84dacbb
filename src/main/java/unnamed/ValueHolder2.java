/*
 * Holds one UninstallLauncher, fixed at construction since the field is final.
 */
package unnamed;

public final class ValueHolder2 {
    public final UninstallLauncher launcher;

    public ValueHolder2(UninstallLauncher uninstallLauncher) {
        this.launcher = uninstallLauncher;
    }
}
