package unnamed;

/**
 * Compile-only shape of an obfuscated library class that the left-out copies use in two roles: OkHttp's
 * request (c is its method, read by CallConnectionUser) and CameraX's capture session repository (c is its lock, d and
 * e its session sets, used by SessionCallbackTask). Nothing constructs it.
 */
public class q34 {
    public Object c;
    public Object d;
    public Object e;
}
