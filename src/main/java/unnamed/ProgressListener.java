/*
 * Marker type that adds no methods beyond those of ObserverBase2.
 */
package unnamed;

public interface ProgressListener extends ObserverBase2 {
}
