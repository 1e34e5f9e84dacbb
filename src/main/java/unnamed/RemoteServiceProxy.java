/*
 * Binder proxy whose onFinished sends a newly built interface parcel one-way through the
 * RemoteProxy set up with binder, descriptor and code.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteServiceProxy extends RemoteProxy implements ServiceCallback {
    @Override
    public final void onFinished() throws RemoteException {
        sendOneway(newInterfaceParcel());
    }

    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
