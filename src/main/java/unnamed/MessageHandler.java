package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A QuickMenu's main-thread messages: 5 closes the menu after the idle time. */
public final class MessageHandler extends Handler {
    public final QuickMenu menu;

    public MessageHandler(QuickMenu menu) {
        super(Looper.getMainLooper());
        this.menu = menu;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5 && !menu.animateHide(false)) {
            menu.close(false);
        }
    }
}
