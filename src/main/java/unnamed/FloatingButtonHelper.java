package unnamed;

import android.content.Context;
import android.content.Intent;

/** Shows or hides a floating button (by its id) while a menu of it is open. */
public final class FloatingButtonHelper {
    public static void updateButtonState(int buttonId, Context context, boolean show) {
        Intent intent = new Intent(show ? "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.SHOW_ICON"
                : "com.obvania.buttonmasterpaid.FloatingBallBuilder.action.HIDE_ICON");
        intent.putExtra("fromFbButtonId", buttonId);
        BroadcastHelper.get(context).send(intent);
    }
}
