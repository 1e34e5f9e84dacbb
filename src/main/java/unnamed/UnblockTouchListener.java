/*
 * Follows one press of the unlock button through the lock service's shared fields. Down records
 * the raw start point and the time, a move crosses into dragging at most once, and up or cancel
 * ends the drag and restarts the tips timeout.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * The unlock button: pressing it shows it fully; moving it past the touch slop starts dragging it
 * towards the unlock region.
 */
public final class UnblockTouchListener implements View.OnTouchListener {
    public final ServiceLockTouchScreen service;

    public UnblockTouchListener(ServiceLockTouchScreen service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ServiceLockTouchScreen s = service;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so the distance stays correct even
                // while the button itself moves.
                s.startOffsetX = event.getRawX();
                s.startOffsetY = event.getRawY();
                s.isDragging = false;
                s.lastEventTime = System.currentTimeMillis();
                s.animateUnlockButtonAlpha(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Distance from the start point: a move of 3 by 4 pixels is 5. Dragging starts
                // only beyond touchSlop, and the isDragging check keeps startDragging from running
                // twice in one press.
                if (!s.isDragging && Math.hypot(event.getRawX() - s.startOffsetX, event.getRawY() - s.startOffsetY) > s.touchSlop) {
                    s.isDragging = true;
                    ServiceLockTouchScreen.startDragging(s);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                s.isDragging = false;
                s.scheduleTipsTimeout();
                return true;
            // Other actions, such as a second pointer going down, are not consumed.
            default:
                return false;
        }
    }
}
