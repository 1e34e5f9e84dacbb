/*
 * A UninstallLauncher.Delegate that adds no members of its own.
 */
package unnamed;

public final class EmptyDelegate extends UninstallLauncher.Delegate {
}
