/*
 * Adapts Android's ContentObserver to several unrelated targets, with kind choosing what a change
 * notification does. Kinds 0, 2 and 3 react in the Uri variant of onChange, and kinds 1, 4 and 5
 * in the boolean variant. Other kinds fall through to the platform defaults; for the Uri variant,
 * that default calls the boolean variant, which is how kinds 1, 4 and 5 are reached.
 */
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

public final class ResourceChangeObserver extends ContentObserver {
    public final int kind;
    public final Object target;

    public ResourceChangeObserver(int i, Object obj) {
        // Passes a null Handler, so change callbacks are not posted through a handler.
        super(null);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Only kind 1 also receives changes that this observer's own process caused.
        switch (this.kind) {
            case 1:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean z) {
        switch (this.kind) {
            case 1: {
                CursorSource cursorSource = (CursorSource) this.target;
                if (cursorSource.autoRequery) {
                    Cursor cursor = cursorSource.cursor;
                    // Requeries only while auto-requery is on and the cursor is open, and records
                    // whether the requery succeeded as dataValid.
                    if (cursor != null && !cursor.isClosed()) {
                        cursorSource.dataValid = cursorSource.cursor.requery();
                    }
                }
                return;
            }
            case 4:
                ((AtomicBoolean) ((FlagHolder) this.target).flag).set(true);
                return;
            case 5: {
                ObserverGroup observerGroup = (ObserverGroup) this.target;
                // Clears the pending value and runs the task while holding the group's lock.
                synchronized (observerGroup.lock) {
                    observerGroup.pending = null;
                    observerGroup.task.run();
                }
                synchronized (observerGroup) {
                    Iterator it = observerGroup.listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            }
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
                // The previous flag is read before the flag is set. A pending skip is consumed
                // without an update; otherwise the first change posts an update, and later ones
                // while the flag stays set go to deferredRunner.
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
                // Changes arriving after the watcher is closed are dropped.
                if (!uriWatcher.closed.get()) {
                    uriWatcher.onUriChanged(uri);
                }
                return;
            }
            case 3:
                ((Channel) target).offer(Unit.INSTANCE);
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }

    public ResourceChangeObserver(CursorSource cursorSource) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.kind = 1;
        this.target = cursorSource;
    }

    // Shapes of what the never-constructed kinds 1, 4 and 5 name: CursorAdapter's cursor state, a
    // change flag holder and an observer group with its pending task, private to their libraries.
    // Inside this class FlagHolder is this shape, not the app's class of that name. Compile-only:
    // nothing creates them.
    public static final class CursorSource {
        public boolean autoRequery;
        public Cursor cursor;
        public boolean dataValid;
    }

    public static final class FlagHolder {
        public Object flag;
    }

    public static final class ObserverGroup {
        public final Object lock = new Object();
        public Object pending;
        public Runnable task;
        public java.util.List listeners;
    }
}
