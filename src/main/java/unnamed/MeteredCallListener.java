/*
 * A CallListener whose role is fixed at construction by kind. Kind 0 wraps a remote binder in
 * either a platform Messenger or a Play services messenger-compat transport, chosen by the
 * binder's interface descriptor. Kind 1 decorates another CallListener: calls pass straight
 * through to it, but sendWithCallback first counts the outcome on the success or failure counter
 * reached through the traced call's factory. For kind 1, toString names the delegate.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;

import java.util.Objects;

public final class MeteredCallListener implements CallListener {
    public final int kind;
    public final Object target;
    public final Object transport;

    public MeteredCallListener(IBinder iBinder) throws RemoteException {
        this.kind = 0;
        // getInterfaceDescriptor can throw RemoteException, and the constructor passes that on.
        String str = iBinder.getInterfaceDescriptor();
        // Objects.equals accepts a null descriptor without throwing. A null falls through to the
        // last branch.
        if (Objects.equals(str, "android.os.IMessenger")) {
            this.target = new Messenger(iBinder);
            this.transport = null;
        } else if (Objects.equals(str, "com.google.android.gms.iid.IMessengerCompat")) {
            this.transport = new zzd(iBinder);
            this.target = null;
        } else {
            // Any other descriptor, null included, is logged with its text and rejected with a
            // RemoteException, so no half-built listener is returned.
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(str)));
            throw new RemoteException();
        }
    }

    public MeteredCallListener(TrackedCall trackedCall, CallListener callListener) {
        // For kind 1, transport holds the traced call used for counting, and target holds the
        // listener that receives every call.
        this.kind = 1;
        this.transport = trackedCall;
        this.target = callListener;
    }

    @Override
    public void sendRequest(MetadataBundle metadata) {
        ((CallListener) this.target).sendRequest(metadata);
    }

    @Override
    public void disconnect() {
        ((CallListener) this.target).disconnect();
    }

    @Override
    public void sendMessage(TaskAdapter taskFacade) {
        ((CallListener) this.target).sendMessage(taskFacade);
    }

    @Override
    public void sendWithCallback(FrameEvent frameEvent, CallOutcome outcome, MetadataBundle metadata) {
        // The counters are reached through the traced call's factory and its eventListener.
        Request request = ((WrappedFactory) ((TrackedCall) this.transport).factory).eventListener;
        // Exactly one counter is recorded per call, chosen by the event's success flag. This
        // happens before the delegate sees the event, so the count is taken even if the delegate
        // throws.
        if (frameEvent.isSuccess()) {
            ((CallMetric) request.successMetric).record();
        } else {
            ((CallMetric) request.failureMetric).record();
        }

        ((CallListener) this.target).sendWithCallback(frameEvent, outcome, metadata);
    }

    @Override
    public String toString() {
        // Kind 1 prints as the describer's output with a "delegate" field. Kind 0 uses Object's
        // default toString.
        switch (this.kind) {
            case 1: {
                StringDescriber describer = ObjectDescriber.describe(this);
                describer.addField((CallListener) this.target, "delegate");
                return describer.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /** Compile-only shape of gRPC's traced call: the transport factory that made it. */
    public static final class TrackedCall {
        public Object factory;
    }

    /** Compile-only shape of a call counter (gRPC's LongCounter). */
    public interface CallMetric {
        void record();
    }

    /** Compile-only shape of Guava's MoreObjects.toStringHelper. */
    public static final class ObjectDescriber {
        public static StringDescriber describe(Object self) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of Guava's MoreObjects.ToStringHelper, a value before its name. */
    public static final class StringDescriber {
        public StringDescriber addField(Object value, String name) {
            throw new UnsupportedOperationException();
        }
    }
}
