/*
 * Callback registry for Room's multi-instance invalidation service; when a registered client's
 * process dies, it drops that client's name from the service.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList
extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        super();
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        // The registration cookie must be the client's Integer id, since it is cast before
        // removal; any other cookie type throws ClassCastException here.
        this.service.getClientNames$room_runtime().remove((Integer) cookie);
    }
}
