package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** kotlinx.coroutines' Channel() factory under the name the code uses, with Kotlin's default-argument mask. */
public final class ChannelFactory {
    public static Channel createChannel(int capacity, int overflow, Function1 onUndeliveredElement, int defaults) {
        return ChannelKt.Channel((defaults & 1) != 0 ? Channel.RENDEZVOUS : capacity,
                (defaults & 2) != 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[overflow],
                (defaults & 4) != 0 ? null : onUndeliveredElement);
    }

    /** Compile-only: the registration step that DefaultSettingsHolder's never-loaded protobuf copy runs first. */
    public static void register(Object registry) {
        throw new UnsupportedOperationException();
    }

    /**
     * Compile-only: the channel that the never-called copies of Compose's global snapshot manager
     * (ViewCompositionHelper) and Room's invalidation flow (FlowHolder) create, each as its own type; throws.
     */
    public static <T> T create(int capacity, int flags, Object option) {
        throw new UnsupportedOperationException();
    }
}
