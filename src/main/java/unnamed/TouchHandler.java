/*
 * Touch listener whose kind chooses among three behaviours, casting target to the matching owner
 * on each event. Kind 0 clears focus from a colour picker's focused field and hides the soft
 * keyboard when another view is touched. Kind 1 dismisses an in-app message on a touch outside its
 * window, first telling the dismiss listener. Any other kind arms a delayed popup dismissal on a
 * press inside the popup and cancels it on release, never consuming the event.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

public final class TouchHandler implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch; 0 and 1 have their own branches, and every other value takes
     * the popup branch.
     */
    public final int kind;
    /**
     * Must be the owner type that matches kind, or the cast in onTouch throws ClassCastException.
     */
    public final Object target;

    public TouchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled;
        switch (this.kind) {
            case 0: {
                ColorPickerDialog dialog = (ColorPickerDialog) this.target;
                handled = false;
                // Touches on the focused view itself are left alone; the event is consumed only
                // when focus is actually cleared.
                if (view != dialog.focusedView && dialog.focusedView.hasFocus()) {
                    dialog.focusedView.clearFocus();
                    // "input_method" is the Context service name of InputMethodManager; flags 0
                    // hides the keyboard without extra conditions.
                    InputMethodManager imm = (InputMethodManager) dialog.getActivity().getSystemService("input_method");
                    imm.hideSoftInputFromWindow(dialog.focusedView.getWindowToken(), 0);
                    dialog.focusedView.clearFocus();
                    handled = true;
                }
                break;
            }
            case 1: {
                InAppHolder holder = (InAppHolder) this.target;
                InAppController controller = holder.controller;
                handled = false;
                // Any other action falls through unconsumed.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    DismissListener dismissListener = controller.dismissListener;
                    if (dismissListener != null) {
                        ((ListenerAdapter) dismissListener).onDismiss(DismissType.UNKNOWN_DISMISS_TYPE);
                    }
                    Activity activity = holder.activity;
                    TraceLogger.log("Dismissing fiam");
                    controller.dismiss(activity);
                    // Dropping both references leaves the controller with nothing displayed, so a
                    // later outside touch finds no listener to notify.
                    controller.displayedView = null;
                    controller.dismissListener = null;
                    handled = true;
                }
                break;
            }
            default: {
                PopupHolder popupHolder = (PopupHolder) this.target;
                DismissTask dismissTask = popupHolder.dismissTask;
                Handler handler = popupHolder.handler;
                PopupWindow popup = popupHolder.popup;

                int action = event.getAction();
                // Coordinates are relative to the touched view and truncated to whole pixels.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The bounds check uses the popup's size; e.g. with a 200 by 100 popup, a press at
                // (50, 80) arms the task and one at (250, 80) does not.
                if (action == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing() &&
                        x >= 0 && x < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                    // A press held for 250 ms lets the task run, while an earlier ACTION_UP
                    // removes it.
                    handler.postDelayed(dismissTask, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(dismissTask);
                }
                // Returning false lets the view keep handling the same events.
                return false;
            }
        }
        return handled;
    }

    // Compile-only shapes: the owners of kinds 0 to 2 (a colour picker dialog fragment, Firebase In-App
    // Messaging Display's window holder and controller with its display callbacks, which shadow the
    // app's ListenerAdapter in this file, and a popup holder) and what they hold; nothing constructs them.
    public abstract static class ColorPickerDialog {
        /**
         * The view whose focus kind 0 clears.
         */
        public View focusedView;

        public abstract Activity getActivity();
    }

    public static final class InAppHolder {
        public InAppController controller;
        public Activity activity;
    }

    public abstract static class InAppController {
        public DismissListener dismissListener;
        /**
         * Set to null by kind 1 after the dismissal.
         */
        public Object displayedView;

        public abstract void dismiss(Activity activity);
    }

    public interface ListenerAdapter {
        void onDismiss(DismissType type);
    }

    public enum DismissType {
        UNKNOWN_DISMISS_TYPE
    }

    public static final class TraceLogger {
        static void log(String message) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class PopupHolder {
        public DismissTask dismissTask;
        public Handler handler;
        public PopupWindow popup;
    }

    public interface DismissTask extends Runnable {
    }
}
