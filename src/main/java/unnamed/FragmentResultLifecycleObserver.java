package unnamed;

import androidx.lifecycle.Lifecycle;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.Map;

public final class FragmentResultLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final FragmentManager fragmentManager;
    public final String requestKey;
    public final bp2 listener;
    public final Lifecycle lifecycle;

    public FragmentResultLifecycleObserver(FragmentManager fragmentManager, String requestKey, bp2 listener, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.requestKey = requestKey;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        FragmentManager fragmentManager = this.fragmentManager;
        Map map = fragmentManager.k;
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        String str = this.requestKey;
        // A result stored for this key is delivered on ON_START and then removed, so it is never
        // delivered twice.
        if (event == startEvent) {
            Bundle bundle = (Bundle) map.get(str);
            if (bundle != null) {
                this.listener.b(str, bundle);
                map.remove(str);
                // Level 2 is verbose.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Clearing fragment result with key ".concat(str));
                }
            }
        }
        // On destroy the observer and this key's listener are removed.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.lifecycle.removeObserver(this);
            fragmentManager.l.remove(str);
        }
    }

    // Compile-only shapes of fragment's internals that this copy of FragmentManager's lifecycle-aware result
    // listener names: the manager with its private stored results (k) and result listeners (l), under which
    // name this class sees it, and the listener (FragmentResultListener's onFragmentResult as b); nothing
    // constructs this copy.
    public abstract static class FragmentManager extends androidx.fragment.app.FragmentManager {
        public Map k;
        public Map l;
    }

    public interface bp2 {
        void b(String requestKey, Bundle result);
    }
}
