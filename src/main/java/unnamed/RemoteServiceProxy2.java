/*
 * Client-side Binder proxy with two calls that send the same argument layout and differ only in
 * transaction code: 2 for queryLocalService and 3 for queryRemoteService. Each call writes two
 * interface values, a string and an int into a request parcel. It then sends the parcel and reads
 * one strong binder back, which it turns into a RemoteObject.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy2 extends RemoteProxy {
    public RemoteServiceProxy2(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    public final RemoteObject queryLocalService(RemoteObjectStub wrapper, String name, int i, RemoteObjectStub extraWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The write order (interface, name, int, interface) has to match the order in which the
        // receiving side reads them.
        ParcelWriter.writeInterface(newRequestParcel, wrapper);
        newRequestParcel.writeString(name);
        newRequestParcel.writeInt(i);
        ParcelWriter.writeInterface(newRequestParcel, extraWrapper);
        Parcel transactForReplyQuiet = transactForReplyQuiet(2, newRequestParcel);
        // The reply binder is converted before the reply parcel is recycled, since a recycled
        // parcel must not be read.
        RemoteObject result = RemoteObjectStub.asInterface(transactForReplyQuiet.readStrongBinder());
        transactForReplyQuiet.recycle();
        return result;
    }

    public final RemoteObject queryRemoteService(RemoteObjectStub wrapper, String name, int i, RemoteObjectStub extraWrapper) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelWriter.writeInterface(newRequestParcel, wrapper);
        newRequestParcel.writeString(name);
        newRequestParcel.writeInt(i);
        ParcelWriter.writeInterface(newRequestParcel, extraWrapper);
        // Code 3 is the only difference from queryLocalService.
        Parcel transactForReplyQuiet = transactForReplyQuiet(3, newRequestParcel);
        RemoteObject result = RemoteObjectStub.asInterface(transactForReplyQuiet.readStrongBinder());
        transactForReplyQuiet.recycle();
        return result;
    }

    // Compile-only shapes: Play services' object wrapper interface and its stub (IObjectWrapper and
    // IObjectWrapper.Stub under the shrunk client's names) and its parcel helper; nothing constructs
    // this proxy.
    public interface RemoteObject {
    }

    public abstract static class RemoteObjectStub {
        static RemoteObject asInterface(IBinder binder) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ParcelWriter {
        static void writeInterface(Parcel parcel, Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
