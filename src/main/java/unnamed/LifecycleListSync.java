/*
 * Keeps an item in a shared list in step with a lifecycle: the item is added on ON_START and
 * removed on ON_STOP. With alwaysTrack set, every event first makes sure the item is present, and
 * an ON_STOP still removes it later in the same call.
 */
package unnamed;

import java.util.List;

public final class LifecycleListSync implements LifecycleEventObserver {
    public final boolean alwaysTrack;
    public final List items;
    public final ObserverItem item;

    public LifecycleListSync(ObserverItem r, List items, boolean alwaysTrack) {
        this.alwaysTrack = alwaysTrack;
        this.items = items;
        this.item = r;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        boolean tracked = alwaysTrack;
        var items = this.items;
        var r = item;
        if (tracked == true) {
            // The contains checks keep the item from being added twice.
            if (items.contains(r) == false)
                items.add(r);
        }

        if (event == LifecycleEvent.ON_START) {
            if (items.contains(r) == false)
                items.add(r);
        }

        if (event == LifecycleEvent.ON_STOP)
            items.remove(r);
    }
}
