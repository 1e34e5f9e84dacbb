package unnamed;

import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** The unlock button's own look follows the finger while it is dragged. */
public final class ButtonDragShadow extends View.DragShadowBuilder {
    public final ServiceLockTouchScreen service;

    public ButtonDragShadow(ServiceLockTouchScreen service, View button) {
        super(button);
        this.service = service;
    }
}
