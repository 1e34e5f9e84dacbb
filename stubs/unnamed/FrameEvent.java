package unnamed;

import java.util.List;

/**
 * Compile-only shape of gRPC's call status (io.grpc.Status, not on the class path): a code with
 * an optional description and cause. Only never-constructed copies of gRPC internals name it
 * (MeteredCallListener, SessionCleanupTask, TypeSwitchHandler, FrameCounterListener, LenientFormatHelper,
 * SyncContextExceptionHandler); nothing constructs it and its bodies throw.
 */
public final class FrameEvent {
    public static FrameEvent OK;
    public static FrameEvent UNKNOWN;
    /** The statuses in code order. */
    public static List<FrameEvent> ALL;

    public Code code;

    private FrameEvent() {
        throw new UnsupportedOperationException();
    }

    /** The internal-error status caused by error. */
    public static FrameEvent of(Throwable error) {
        throw new UnsupportedOperationException();
    }

    public boolean isSuccess() {
        throw new UnsupportedOperationException();
    }

    public FrameEvent withDescription(String description) {
        throw new UnsupportedOperationException();
    }

    public FrameEvent withMessage(String message) {
        throw new UnsupportedOperationException();
    }

    /** The status as an exception to throw. */
    public RuntimeException build() {
        throw new UnsupportedOperationException();
    }

    /** A status code; bytes is its ASCII form on the wire. */
    public static final class Code {
        public byte[] bytes;
    }
}
