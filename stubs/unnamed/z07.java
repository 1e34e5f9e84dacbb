package unnamed;

/**
 * Compile-only shape: CameraX's ZoomState (zoom ratio, its bounds and the linear zoom) under the short name and
 * member names ImmutableZoomState uses (a: max, b: min, c: ratio, d: linear); nothing else implements it.
 */
public interface z07 {
    float a();

    float b();

    float c();

    float d();
}
