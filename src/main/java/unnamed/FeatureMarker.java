/*
 * Marker interface that adds no members to javax.inject.Provider's single get method.
 */
package unnamed;

public interface FeatureMarker extends javax.inject.Provider {
}
