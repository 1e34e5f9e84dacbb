package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Joins the billing side to its readers: the billing manager registers as the updater once it is
 * built (ready), and every settled premium state is handed to the listeners.
 */
public final class PremiumStateManager {
    public interface Listener {
        void onPremiumStateUpdated(boolean sub, boolean onetime);
    }

    private static final PremiumStateManager INSTANCE = new PremiumStateManager();

    public final AtomicBoolean ready = new AtomicBoolean(false);
    public volatile StateUpdater updater;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static PremiumStateManager getInstance() {
        return INSTANCE;
    }

    public void setUpdater(StateUpdater stateUpdater) {
        updater = stateUpdater;
        ready.set(true);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(boolean sub, boolean onetime) {
        for (Listener listener : listeners) {
            listener.onPremiumStateUpdated(sub, onetime);
        }
    }
}
