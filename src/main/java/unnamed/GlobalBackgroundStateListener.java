/*
 * Reacts to the app moving between background and foreground by walking every registered app
 * instance. It takes the class-wide lock ic2.k and works on a copy of the instance map's values.
 * Instances whose atomic flag e is false are skipped. For each remaining instance, every listener
 * in its list is visited, and only on a move to the foreground (background == false) is the
 * component from the listener's own app provider asked to run c().
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class GlobalBackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {

    public static final AtomicReference INSTANCE = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean background) {

        // Holding ic2.k keeps the instance map from changing on other threads while its values are
        // copied and the listeners run.
        synchronized (ic2.k) {

            // The loop walks a copy. The monitor is reentrant, so code on this same thread that
            // adds or removes instances during a callback can't break this iteration.
            ArrayList apps = new ArrayList(ic2.l.values());

            for (Object item : apps) {
                ic2 app = (ic2) item;
                if (!app.e.get()) {
                    continue;
                }

                Log.d("FirebaseApp", "Notifying background state change listeners.");
                // A CopyOnWriteArrayList iterator reads a snapshot, so listeners added or removed
                // while this loop runs don't affect it.
                Iterator listenerIterator = ((CopyOnWriteArrayList) app.i).iterator();

                while (listenerIterator.hasNext()) {
                    fc2 listener = (fc2) listenerIterator.next();
                    // The component comes from the listener's own app (listener.a), not from the
                    // loop's app. The two can differ.
                    ic2 instance = listener.a;

                    // A move to the background only produces the log line. Nothing is called.
                    if (!background) {
                        nk1 component = (nk1) instance.h.get();
                        component.c();
                    }
                }
            }

        }
    }

    // Compile-only shapes: FirebaseApp (its instance lock and map, its deleted flag, background listeners and lazy
    // data collection component), its listener and the component (obfuscated in Firebase) under their short
    // names; nothing registers this listener here.
    public abstract static class ic2 {
        public static Object k;
        public static java.util.Map l;
        public java.util.concurrent.atomic.AtomicBoolean e;
        public java.util.List i;
        public javax.inject.Provider h;
    }

    public abstract static class fc2 {
        public ic2 a;
    }

    public interface nk1 {
        void c();
    }
}
