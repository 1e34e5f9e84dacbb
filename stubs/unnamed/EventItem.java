package unnamed;

/**
 * Compile-only shape of CameraX's session configuration (androidx.camera.core.impl.SessionConfig,
 * which is final): users only name it, as what a use case's session runs with.
 */
public interface EventItem {
}
