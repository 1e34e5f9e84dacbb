/*
 * Callable whose kind, fixed at construction, picks what call returns. Kinds 1 to 4 return the
 * matching static field. Kind 0 reads c44.Y and returns null. Every other kind, negatives
 * included, builds a fresh "internal.platform" object whose V map holds a "getVersion" entry.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformCallable implements Callable {
    public final int kind;

    public PlatformCallable(int i) {
        this.kind = i;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The value is read but not returned; kind 0 always yields null.
                hd0 value = c44.Y;
                return null;
            case 1:
                return tj5.a;
            case 2:
                return uj5.a;
            case 3:
                return vj5.a;
            case 4:
                return wj5.a;
            default:
                p47 platform = new c37("internal.platform", 4);
                c37 getVersion = new c37("getVersion", 0);
                // The member is registered under the same name it was created with, so lookups by
                // "getVersion" find it.
                platform.V.put("getVersion", getVersion);
                return platform;
        }
    }

    /**
     * Shared kind-0 instance.
     */
    public static final PlatformCallable INSTANCE = new PlatformCallable(0);

    // Compile-only shapes: the measurement SDK's script runtime values (its constants and the object with named
    // members that "internal.platform" builds), obfuscated there; nothing calls this callable here.
    public interface hd0 {
    }

    public static final class c44 {
        public static hd0 Y;
    }

    public static final class tj5 {
        public static Object a;
    }

    public static final class uj5 {
        public static Object a;
    }

    public static final class vj5 {
        public static Object a;
    }

    public static final class wj5 {
        public static Object a;
    }

    public abstract static class p47 {
        public java.util.Map V;
    }

    public static final class c37 extends p47 {
        public c37(String name, int arity) {
            throw new UnsupportedOperationException();
        }
    }
}
