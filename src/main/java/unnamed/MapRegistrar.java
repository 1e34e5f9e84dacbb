/*
 * Singleton consumer whose accept always throws the exception that CameraStateUtils builds from
 * its first argument. Loading the class registers a ProtoMessage mapping built from an
 * ArgumentFactory with index 2.
 */
package unnamed;

import java.util.HashMap;

public final class MapRegistrar implements BiConsumerCompat {

    public static final MapRegistrar INSTANCE = new MapRegistrar();

    static {
        HashMap m = ProtoBuilder.singletonMap(ProtoMessage.class, new ArgumentFactory(1));
        int i = 2 ^ 2;
        ProtoBuilder.register(ProtoBuilder.singletonMap(ProtoMessage.class, ProtoBuilder.withIndex(m, 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw CameraStateUtils.exceptionFor(first);
    }

}
