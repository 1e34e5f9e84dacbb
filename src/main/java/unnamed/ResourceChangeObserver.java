package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlin.Unit;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * kind selects the reaction to a change and the type that target is cast to.
 */
public final class ResourceChangeObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public ResourceChangeObserver(int i, Object obj) {
        // A null handler makes onChange run on the thread that delivers the notification.
        super(null);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            // Only kind 1 also receives changes this observer itself triggered.
            case 1:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean z) {
        switch (this.kind) {
            // kinds 1, 4, 5: copies of CursorAdapter's and two other libraries' change observers, never constructed
            default:
                super.onChange(z);
                return;
        }
    }

    public ResourceChangeObserver(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                super.onChange(z, uri);
                ActivityMediaBrowser activityMediaBrowser = (ActivityMediaBrowser) target;
                // The first change reloads at once. Changes arriving while contentChanged is
                // already true are posted to reloadScheduler instead. skipNextChange swallows
                // exactly one change but still sets contentChanged.
                boolean z2 = activityMediaBrowser.contentChanged;
                activityMediaBrowser.contentChanged = true;
                if (activityMediaBrowser.skipNextChange) {
                    activityMediaBrowser.skipNextChange = false;
                } else if (!z2) {
                    activityMediaBrowser.postUpdate();
                } else {
                    activityMediaBrowser.deferredRunner.submit(new ActivityMediaBrowserTask(activityMediaBrowser, 5));
                }
                return;
            }
            case 2: {
                ScreenshotObserver uriWatcher = (ScreenshotObserver) target;
                // Changes after the watcher is closed are ignored.
                if (!uriWatcher.closed.get()) {
                    uriWatcher.onUriChanged(uri);
                }
                return;
            }
            case 3:
                ((Channel) target).offer(Unit.INSTANCE);
                return;
            // Kinds 1, 4 and 5 reach their onChange(boolean) branch through the default
            // ContentObserver dispatch here.
            default:
                super.onChange(z, uri);
                return;
        }
    }
}
