package unnamed;

/**
 * Points at CameraX's stream specification (androidx.camera.core.impl.StreamSpec), which users
 * only name. Compile-only: nothing constructs it.
 */
public abstract class StreamSpec extends androidx.camera.core.impl.StreamSpec {
}
