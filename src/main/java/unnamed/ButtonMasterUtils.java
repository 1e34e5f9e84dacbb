package unnamed;

import android.content.Context;

public final class ButtonMasterUtils {

    /** The application context, set as early as the application or a screen attaches. */
    public static Context appContext;
}
