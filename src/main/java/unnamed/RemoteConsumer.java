/*
 * Two-argument callback whose accept may throw Android's checked RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteConsumer {
    void accept(Object t, Object u) throws RemoteException;
}
