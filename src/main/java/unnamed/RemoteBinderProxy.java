/*
 * Sends binder transactions to a remote IBinder and returns the reply. transactAndRead always
 * recycles the request parcel. On success it hands back the reply parcel, which the caller then
 * owns and must recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemoteBinderProxy implements BinderService, IInterface {

    public RemoteBinderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel transactAndRead(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                Parcel _reply = obtain;
                IBinder _binder = this.binder;
                // Flags 0 makes this a two-way call that blocks until the reply arrives.
                _binder.transact(i, parcel, _reply, 0);
                // readException rethrows, on this side, an exception that the remote side wrote
                // into the reply.
                _reply.readException();
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable th) {
            // Checked exceptions such as RemoteException from transact pass through unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final IBinder binder;
}
