/*
 * Adds nothing to ObserverBase2 and only gives that interface another type name.
 */
package unnamed;

public interface SharedMarker extends ObserverBase2 {
}
