package unnamed;

import android.content.Context;
import android.content.Intent;

/** Run a moment after a switch changed: menus redraw their on/off states. */
public final class ContextTask implements Runnable {

    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(new Intent("com.obvania.buttonmasterpaid.MenuBuilder.action.MENU_UI_UPDATED"));
    }
}
