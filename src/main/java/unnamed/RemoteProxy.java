/*
 * Base for Binder client proxies: it keeps the remote binder, the interface descriptor and a
 * version number, and gives subclasses the building blocks for one call. A subclass gets a request
 * parcel that already holds the descriptor token from one of the new*Parcel methods, writes its
 * arguments, then passes it to a transact* helper with a transaction code. The reply helpers
 * return the reply parcel, which the caller must read and then recycle. The void helpers recycle
 * both parcels themselves, and the oneway helpers send without waiting for a reply. Every helper
 * recycles the request parcel, so a caller must not reuse it after the call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {

    /**
     * Binder that every transaction in this class is sent through; asBinder hands it out
     * unchanged.
     */
    public final IBinder remote;
    /**
     * Written as the interface token at the head of each request parcel, where the receiving side
     * checks it before reading the arguments.
     */
    public final String descriptor;
    public final int version;

    public RemoteProxy(IBinder iBinder, String descriptor, int i) {
        this.version = i;

        this.remote = iBinder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        int i = this.version;
        return this.remote;
    }

    /**
     * Either version yields a fresh pooled parcel that starts with the descriptor token; the
     * caller owns it until it is passed to a transact helper.
     */
    public Parcel newInterfaceParcel() {
        switch (this.version) {
            case 1:
                String str = this.descriptor;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(str);
                return parcel;
            default:
                String str2 = this.descriptor;
                Parcel parcel2 = Parcel.obtain();
                parcel2.writeInterfaceToken(str2);
                return parcel2;
        }
    }


    public Parcel newTokenParcel() {
        String str = this.descriptor;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(str);
        return parcel;
    }

    public Parcel newRequestParcel() {
        switch (this.version) {
            case 1:
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(this.descriptor);
                return parcel;
            default:
                Parcel parcel2 = Parcel.obtain();
                parcel2.writeInterfaceToken(this.descriptor);
                return parcel2;
        }
    }

    /**
     * Synchronous call (flags 0). readException rethrows an exception the remote side wrote into
     * the reply. On a RuntimeException, including one raised that way, the reply is recycled
     * before the rethrow. On success the reply is returned positioned after the exception header,
     * and the caller must recycle it.
     */
    public Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same steps and parcel ownership as transactForReply.
     */
    public Parcel transactForReplyQuiet(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same steps and parcel ownership as transactForReply.
     */
    public Parcel transactForReplyStrict(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same steps and parcel ownership as transactForReply.
     */
    public Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Synchronous call whose reply is only checked for a remote exception; both parcels are
     * recycled in finally whether the call succeeds or throws.
     */
    public void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }

    /**
     * Same as transactVoid, but a RemoteException goes out through rethrow, so callers need no
     * throws clause.
     */
    public void transactVoidStrict(int code, Parcel data) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, data, obtain, 0);
                obtain.readException();
            } finally {
                data.recycle();
                obtain.recycle();
            }
        } catch (RemoteException e) {
            throw rethrow(e);
        }
    }

    public void transactVoidSimple(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }

    public void transactVoidWithDone(int code, Parcel data) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(code, data, obtain, 0);
            obtain.readException();
        } finally {
            data.recycle();
            obtain.recycle();
        }
    }

    /**
     * Flag 1 is the oneway flag: no reply parcel is passed and the call returns without waiting
     * for the remote side. The request is still recycled in finally.
     */
    public void transactOneway(int code, Parcel data) {
        try {
            remote.transact(code, data, null, 1);
        } catch (RemoteException e) {
            throw rethrow(e);
        } finally {
            data.recycle();
        }
    }

    /**
     * Sends transaction code 2 oneway; any RemoteException propagates to the caller after the
     * request is recycled.
     */
    public void sendOneway(Parcel data) throws RemoteException {
        try {
            this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the checked exception leaves
        // unchanged without being declared. The RuntimeException return type lets callers write
        // "throw rethrow(e)" so the compiler treats that branch as ending there.
        throw (T) thrown;
    }
}
