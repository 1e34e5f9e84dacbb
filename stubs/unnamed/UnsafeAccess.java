package unnamed;

import sun.misc.Unsafe;

/**
 * Compile-only shape of a library's holder of sun.misc.Unsafe (such as kotlinx's and protobuf's
 * Unsafe utilities), which its users read under two names. Nothing sets them here.
 */
public abstract class UnsafeAccess {
    public static Unsafe UNSAFE;
    public static Unsafe unsafe;
}
