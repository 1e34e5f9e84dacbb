/*
 * Wraps a non-null object in an implementation picked by platform level: WrapperImplApi31 from API
 * 31 on, WrapperImpl below that. Equality is decided by the implementations, while the hash and
 * the string come from the wrapped value.
 */
package unnamed;

import android.os.Build;

public final class ObjectWrapper {
    public final WrapperImpl impl;

    public ObjectWrapper(WrapperImpl impl) {
        this.impl = impl;
    }

    public static ObjectWrapper wrap(Object obj) {
        // A null object gives a null result, not a wrapper around null.
        if (obj == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new ObjectWrapper(new WrapperImplApi31(obj));
        }
        return new ObjectWrapper(new WrapperImpl(obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectWrapper)) return false;
        return impl.equals(((ObjectWrapper)obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.value.toString();
    }
}
