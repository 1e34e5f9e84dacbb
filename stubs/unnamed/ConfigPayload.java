package unnamed;

/**
 * Points at CameraX's use case configuration (androidx.camera.core.impl.UseCaseConfig), which users
 * only name. Compile-only.
 */
public interface ConfigPayload extends androidx.camera.core.impl.UseCaseConfig {
}
