package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Watches the media browser's lifecycle. Coming back to it after the list was shown (from an
 * editor, a share target or the settings) reloads the list, since files may have changed meanwhile.
 */
public final class ActivityMonitor implements DefaultLifecycleObserver {
    public final ActivityMediaBrowser activity;
    private boolean stopped;

    public ActivityMonitor(ActivityMediaBrowser activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stopped = true;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (stopped && activity.entries != null && !activity.deleting && !activity.awaitingPermission) {
            activity.postUpdate();
        }
        stopped = false;
    }
}
