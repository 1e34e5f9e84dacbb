package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class gc2 implements ac0 {

    public static final AtomicReference a = new AtomicReference<>();

    @Override
    public final void a(boolean background) {

        // The app map is copied under the ic2.k lock so the loop works on a fixed snapshot.
        synchronized (ic2.k) {

            ArrayList apps = new ArrayList(ic2.l.values());

            for (Object item : apps) {
                ic2 app = (ic2) item;
                if (!app.e.get()) {
                    continue;
                }

                Log.d("FirebaseApp", "Notifying background state change listeners.");
                Iterator listenerIterator = ((CopyOnWriteArrayList) app.i).iterator();

                while (listenerIterator.hasNext()) {
                    fc2 listener = (fc2) listenerIterator.next();
                    ic2 instance = listener.a;

                    // Only a switch to foreground calls c() on each listener's component. Apps
                    // whose `e` flag is unset are skipped.
                    if (!background) {
                        nk1 component = (nk1) instance.h.get();
                        component.c();
                    }
                }
            }

        }
    }
}
