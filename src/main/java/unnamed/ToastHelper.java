package unnamed;

import android.widget.Toast;

/** One toast at a time: a new message replaces the one showing, and an empty one only clears. */
public final class ToastHelper {

    private static Toast current;

    public static void cancelToast() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public static void showToast(String message) {
        cancelToast();
        if (message != null && !message.isEmpty() && ButtonMasterUtils.appContext != null) {
            current = Toast.makeText(ButtonMasterUtils.appContext, message, Toast.LENGTH_SHORT);
            current.show();
        }
    }

    public static void show(String message) {
        showToast(message);
    }
}
