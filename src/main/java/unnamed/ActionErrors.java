package unnamed;

import android.content.Context;

import com.obvania.buttonmasterpaid.R;

/** The message shown when the system refuses one of the accessibility service's actions. */
public final class ActionErrors {

    /** Shows "not supported" with the action's name, for example "Not supported: Back". */
    public static void showError(Context context, int actionNameRes) {
        ButtonMasterUtils.showLongToastMessage(context,
                context.getString(R.string.lec_msg_not_support_function) + ": " + context.getString(actionNameRes));
    }
}
