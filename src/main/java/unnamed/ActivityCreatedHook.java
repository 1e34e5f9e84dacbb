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
}
