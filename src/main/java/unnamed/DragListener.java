/*
 * Reacts to drag events on the unlock region. While the dragged button hovers over the target, the
 * target is scaled up. A drop ends the lock. A drag that finishes without a drop puts the lock
 * screen back. The service passed in is both the target of the unlock action and the holder of the
 * lock state and button that the reset restores.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * The unlock region: the unlock button dropped on it ends the touch lock; dropped elsewhere, the
 * lock screen returns to its plain state.
 */
public final class DragListener implements View.OnDragListener {
    public final ServiceLockTouchScreen service;

    public DragListener(ServiceLockTouchScreen service) {
        this.service = service;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                view.setScaleX(1.2f);
                view.setScaleY(1.2f);
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                view.setScaleX(1f);
                view.setScaleY(1f);
                return true;
            case DragEvent.ACTION_DROP:
                service.disableService();
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // getResult is false when no listener handled ACTION_DROP. The reset also needs
                // lockState 2, so in any other lock state the button and layout flags are left as
                // they are.
                if (!event.getResult() && service.lockState == 2) {
                    view.clearAnimation();
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    service.unblockButton.setVisibility(View.VISIBLE);
                    service.layoutUpdating = false;
                    service.refreshLockUi();
                }
                return true;
            default:
                return true;
        }
    }
}
