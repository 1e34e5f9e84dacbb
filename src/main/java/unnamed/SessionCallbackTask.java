/*
 * Runnable that reports capture-session events from one session to its callbacks, passing
 * nextSession as the argument. Kind 0 first removes the session from both of its repository's sets
 * while holding the repository lock c, then calls the session's own g and, when its callback field
 * g is set, the state callback's c. Any other kind calls only the state callback's g.
 */
package unnamed;

import java.util.Objects;

import java.util.LinkedHashSet;

public final class SessionCallbackTask implements Runnable {
    public final int kind;
    public final u76 session;
    public final u76 nextSession;

    public SessionCallbackTask(u76 listener, u76 listener2, int i) {
        this.kind = i;
        this.session = listener;
        this.nextSession = listener2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                u76 listener = this.session;
                u76 listener2 = this.nextSession;
                q34 repository = listener.b;
                // The lock covers only the two set removals; the callbacks that follow run outside
                // it.
                synchronized (repository.c) {
                    ((LinkedHashSet) repository.d).remove(listener);
                    ((LinkedHashSet) repository.e).remove(listener);
                }
                listener.g(listener2);
                if (listener.g != null) {
                    // Fails with NullPointerException before the call if the state callback is
                    // missing.
                    Objects.requireNonNull(listener.f);
                    listener.f.c(listener2);
                    return;
                } else {
                    // With no g set, the close is only logged and the state callback is not
                    // called.
                    mt7.h("SyncCaptureSessionBase", "[" + listener + "] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.");
                    return;
                }
            default:
                u76 listener3 = this.session;
                u76 listener4 = this.nextSession;
                // Same null guard as above before forwarding to the callback's g.
                Objects.requireNonNull(listener3.f);
                listener3.f.g(listener4);
                return;
        }
    }

    // Compile-only shapes: CameraX's capture session (u76: its repository b, its state callback f and the callback g)
    // and its logger (mt7.h); nothing constructs this task.
    public static final class u76 {
        public q34 b;
        public StateCallback f;
        public Object g;

        public void g(u76 session) {
            throw new UnsupportedOperationException();
        }
    }

    public interface StateCallback {
        void c(u76 session);

        void g(u76 session);
    }

    public static final class mt7 {
        public static void h(String tag, String message) {
            throw new UnsupportedOperationException();
        }
    }
}
