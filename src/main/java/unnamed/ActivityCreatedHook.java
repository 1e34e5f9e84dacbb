package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedHook extends EmptyActivityCallbacks
{
    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle) {
        final int defaultFlags = ActivityFlags.DEFAULT;
        // Applies ActivityHelper to every activity as it is created; the saved-state bundle is
        // ignored.
        ActivityHelper.apply(activity);
    }

    // Compile-only shapes of Material's dynamic-colour internals that this never-registered hook names
    // (the default theme overlay and the per-activity apply); nothing registers it, and they throw.
    public abstract static class ActivityFlags {
        public static int DEFAULT;
    }

    public abstract static class ActivityHelper {
        static void apply(Activity activity) {
            throw new UnsupportedOperationException();
        }
    }
}
