/*
 * Binder interface with one onFinished callback that may throw RemoteException across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onFinished() throws RemoteException;
}
