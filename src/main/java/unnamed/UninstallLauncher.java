package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity;

public abstract class UninstallLauncher {
    /**
     * Shared all-null state.
     */
    public static final StateHolder EMPTY_STATE = new StateHolder(null);
    public static StateHolder currentState;

    public static void startUninstallActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, UninstallAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /** Compile-only shape of the delegate base that EmptyDelegate extends (no member of it is used). */
    public static class Delegate {
    }
}
